/*
 * Adds two optional iron golem behaviours on the server. After each AI step, a golem that is
 * offering a flower draws the nearest baby villager toward it. When that baby is close, the offer
 * may end. Separately, when a golem is pushed, the call that would make the pusher its target is
 * skipped if the pusher is an ally. Each behaviour checks its own LongStandingFixes flag and
 * leaves golems listed in VANILLA_ENTITIES unchanged.
 */
package io.github.evvelio.longstandingfixes.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import java.util.Comparator;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.npc.villager.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** While a golem is offering a flower, the nearest baby villager within 8 blocks
 * looks at it and walks over; once close, it now and then takes the flower
 * from the golem. */
@Mixin(IronGolem.class)
public abstract class IronGolemMixin {

    /**
     * Runs at the end of aiStep, so it adds to the golem's own behaviour for the tick rather than
     * replacing it.
     */
    @Inject(method = "aiStep", at = @At("TAIL"))
    private void longstandingfixes$babyTakesPoppy(CallbackInfo ci) {
        IronGolem self = (IronGolem) (Object) this;
        // The cheap checks come first. The tickCount test limits the villager search to one tick
        // in five.
        if (!LongStandingFixes.golemPoppy || self.level().isClientSide()
                || self.getOfferFlowerTick() <= 0 || self.tickCount % 5 != 0)
            return;
        if (LongStandingFixes.VANILLA_ENTITIES.contains(self.getUUID())) return;
        // Searches an 8-block margin around the golem's box for babies only, and takes the one
        // with the smallest squared distance. An empty list gives null.
        Villager baby = self.level().getEntitiesOfClass(Villager.class,
                        self.getBoundingBox().inflate(8.0), AgeableMob::isBaby).stream()
                .min(Comparator.comparingDouble(self::distanceToSqr)).orElse(null);
        if (baby == null) return;
        Brain<Villager> brain = baby.getBrain();
        brain.setMemory(MemoryModuleType.LOOK_TARGET, new EntityTracker(self, true));
        // 6.25 is 2.5 squared, so the baby walks over until it is within 2.5 blocks. A baby at 3
        // blocks (9 > 6.25) gets a walk target at speed 0.5, stopping within 1 block.
        if (baby.distanceToSqr(self) > 6.25D) {
            brain.setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(self, 0.5F, 1));
        } else if (self.getRandom().nextInt(4) == 0) {
            // Once the baby is close, this has a 1 in 4 chance on each fifth tick, so the offer
            // ends after about 20 ticks on average.
            self.offerFlower(false);
        }
    }

    /** Golems pushed by an allied entity don't make it their target. */
    @WrapOperation(method = {"doPush"},
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/animal/golem/IronGolem;setTarget(Lnet/minecraft/world/entity/LivingEntity;)V"))
    private void longstandingfixes$sparesTeammates(IronGolem golem, LivingEntity target, Operation<Void> original) {
        // Only a non-null ally of a golem not listed in VANILLA_ENTITIES skips setTarget. Every
        // other case reaches the wrapped call unchanged.
        if (LongStandingFixes.golemsSpareTeammates && target != null
                && golem.isAlliedTo(target)
                && !LongStandingFixes.VANILLA_ENTITIES.contains(golem.getUUID()))
            return;
        original.call(golem, target);
    }
}
