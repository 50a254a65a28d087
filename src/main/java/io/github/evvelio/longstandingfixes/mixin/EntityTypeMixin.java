package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.world.entity.EntityType;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(EntityType.class)
public abstract class EntityTypeMixin {
    /** An entity id that names no entity type is logged once, not each time a spawner builds its entity; create warns in a lambda. */
    @WrapWithCondition(method = "/^lambda\\$create\\$\\d+$/",
            at = @At(value = "INVOKE", target = "Lorg/slf4j/Logger;warn(Ljava/lang/String;Ljava/lang/Object;)V"))
    private static boolean longstandingfixes$logBrokenNamesOnce(Logger logger, String message, Object id) {
        // With the fix off, every warning passes. String.valueOf turns a null id into the text
        // "null", so firstWarning always gets a non-null key.
        return !LongStandingFixes.spawnerLogSpam || LongStandingFixes.firstWarning(String.valueOf(id));
    }
}
