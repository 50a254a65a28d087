// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.sensing.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector();
	private final Sensing sensing = new Sensing(this);
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		registerGoals();
	}
	protected void registerGoals() {}
	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }
	public Sensing getSensing() { return sensing; }
	public InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }
	protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public LivingEntity getControllingPassenger() { return getFirstPassenger() instanceof Mob mob ? mob : null; }
	protected void serverAiStep() { updateControlFlags(); }

	protected void updateControlFlags() {
		boolean notControlled = !(getControllingPassenger() instanceof Mob);
		goalSelector.setControlFlag(Goal.Flag.MOVE, notControlled);
		goalSelector.setControlFlag(Goal.Flag.JUMP, notControlled);
		goalSelector.setControlFlag(Goal.Flag.LOOK, notControlled);
	}

	public boolean isWithinMeleeAttackRange(LivingEntity target) {
		return getBoundingBox().inflate(0.8, 0, 0.8).intersects(target.getBoundingBox());
	}

	public boolean doHurtTarget(ServerLevel level, Entity target) {
		// Deals a fixed 3 damage as a mob attack in this stub, whereas Minecraft's Mob takes the
		// amount from its attack damage attribute and adds knockback.
		return target.hurtServer(level, new DamageSource(DamageTypes.MOB_ATTACK, this, this), 3.0F);
	}
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source) { dropAllEquipment(level); }
}
