/*
 * Wraps the consumer that entityInside hands to the effect applier to lower a layered cauldron's
 * fill level. The wrapper runs later, when the applier's queued effects are applied, and only then
 * decides whether to pass the entity on to the original consumer.
 */
package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LayeredCauldronBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(LayeredCauldronBlock.class)
public abstract class LayeredCauldronBlockMixin {
    /** With mob griefing off, only players lower a cauldron by putting their fire out in it. */
    @ModifyArg(method = "entityInside", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/InsideBlockEffectApplier;runBefore(Lnet/minecraft/world/entity/InsideBlockEffectType;Ljava/util/function/Consumer;)V"),
            index = 1)
    private Consumer<Entity> longstandingfixes$followMobGriefing(Consumer<Entity> lowerFillLevel,
            @Local(argsOnly = true) Level level, @Local(argsOnly = true) BlockPos pos) {
        // The lambda captures the level and position of this entityInside call, so its checks
        // refer to this cauldron even though it runs after the call has returned.
        return entity -> {
            // The original consumer runs when the fix is off, when the entity is a player, when
            // the position is in VANILLA_BLOCKS, or when mob griefing is allowed. The ServerLevel
            // cast is reached only for a non-player while the fix applies. When the consumer is
            // skipped, only the fill change is lost, and the test still sees the fire put out.
            if (!LongStandingFixes.cauldronMobGriefing || entity instanceof Player
                    || LongStandingFixes.VANILLA_BLOCKS.contains(pos) || LongStandingFixes.mobGriefing((ServerLevel) level)) {
                lowerFillLevel.accept(entity);
            }
        };
    }
}
