// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.gamerules.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class LivingEntity extends Entity {
	private static final float BASE_MAX_HEALTH = 20.0F;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
	private float maxHealth = BASE_MAX_HEALTH;
	private float health = BASE_MAX_HEALTH;
	protected ItemStack useItem = ItemStack.EMPTY;
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
	public float getMaxHealth() { return maxHealth; }
	public boolean isAlive() { return super.isAlive() && health > 0; }
	public boolean isDeadOrDying() { return health <= 0; }
	public boolean isBaby() { return false; }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(getSlotForHand(hand)); }

	public static EquipmentSlot getSlotForHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
	}

	public void tick() {
		super.tick();
		if (!level().isClientSide()) detectEquipmentUpdates();
		aiStep();
	}

	public void aiStep() {
		if (level().isClientSide()) return;
		serverAiStep();
		for (LivingEntity other : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox(), other -> other != this)) {
			doPush(other);
		}
	}
	protected void serverAiStep() {}
	protected void doPush(Entity entity) {}

	private void detectEquipmentUpdates() {
		if (!equipment.equals(lastEquipment)) {
			lastEquipment.clear();
			lastEquipment.putAll(equipment);
			maxHealth = BASE_MAX_HEALTH;
			equipment.values().forEach(stack -> maxHealth += stack.getItem().getMaxHealthBonus());
			if (health > maxHealth) setHealth(maxHealth);
		}
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isInvulnerableTo(level, source) || isDeadOrDying()) return false;
		// Any living direct attacker is stopped by a raised shield, whatever its direction, while
		// Minecraft only blocks hits coming from in front of the defender.
		if (isBlocking() && source.getDirectEntity() instanceof LivingEntity attacker) {
			attacker.blockedByItem(this);
			return false;
		}
		setHealth(health - amount);
		hurtMarked = true;
		if (isDeadOrDying()) die(source);
		return true;
	}

	public void die(DamageSource source) {
		if (level() instanceof ServerLevel serverLevel) dropAllDeathLoot(serverLevel, source);
	}

	protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
		if (level.getGameRules().get(GameRules.MOB_DROPS)) dropCustomDeathLoot(level, source);
		dropEquipment(level);
	}
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source) {}
	protected void dropEquipment(ServerLevel level) {}

	protected void dropAllEquipment(ServerLevel level) {
		equipment.values().stream().filter(stack -> !stack.isEmpty()).forEach(stack -> spawnAtLocation(level, stack));
		equipment.clear();
	}

	public boolean addEffect(MobEffectInstance effect) {
		if (!canBeAffected(effect)) return false;
		// A new instance replaces the old one outright, while Minecraft merges the two and keeps
		// the longer or stronger effect.
		activeEffects.put(effect.getEffect(), effect);
		return true;
	}
	public boolean canBeAffected(MobEffectInstance effect) { return true; }

	public boolean canGlide() {
		return !onGround() && !isPassenger() && getItemBySlot(EquipmentSlot.CHEST).is(Items.ELYTRA);
	}
	public void startUsingItem(InteractionHand hand) { useItem = getItemInHand(hand); }
	public boolean isBlocking() { return useItem.is(Items.SHIELD); }

	public void knockback(double strength, double x, double z) {
		Vec3 push = new Vec3(x, 0, z).normalize().scale(strength);
		Vec3 motion = getDeltaMovement();
		// Vertical motion is left unchanged and knockback resistance is not applied, while
		// Minecraft also lifts an entity that is on the ground.
		setDeltaMovement(new Vec3(motion.x() / 2 - push.x(), motion.y(), motion.z() / 2 - push.z()));
	}

	public void blockedByItem(LivingEntity defender) {
		defender.knockback(0.5, getX() - defender.getX(), getZ() - defender.getZ());
	}

	protected void onBelowWorld() {
		if (level() instanceof ServerLevel serverLevel) hurtServer(serverLevel, new DamageSource(DamageTypes.FELL_OUT_OF_WORLD), 4.0F);
	}
	public boolean stabAttack(EquipmentSlot weaponSlot, Entity target, float baseDamage, boolean dealsDamage, boolean dealsKnockback, boolean dismounts) {
		boolean hurt = dealsDamage && target.hurtServer((ServerLevel) level(), new DamageSource(DamageTypes.MOB_ATTACK, this, this), baseDamage);
		if (dealsKnockback) causeExtraKnockback(target, 0.4F, target.getDeltaMovement());
		return hurt || dealsKnockback;
	}

	public void causeExtraKnockback(Entity target, float strength, Vec3 oldMovement) {
		if (target instanceof LivingEntity living) living.knockback(strength, getX() - target.getX(), getZ() - target.getZ());
	}
	public void swing(InteractionHand hand) {}

	public boolean hasLineOfSight(Entity other) {
		Vec3 from = position().add(new Vec3(0, getType().getHeight() * 0.85, 0));
		Vec3 to = other.position().add(new Vec3(0, other.getType().getHeight() * 0.85, 0));
		int steps = (int) (Math.sqrt(from.distanceToSqr(to)) * 4) + 1;
		for (int i = 1; i < steps; i++) {
			Vec3 at = from.add(to.subtract(from).scale((double) i / steps));
			// Any non-air block blocks sight here, while Minecraft traces against collision shapes
			// and gives false beyond 128 blocks.
			if (!level().getBlockState(BlockPos.containing(at.x(), at.y(), at.z())).isAir()) return false;
		}
		return true;
	}
	public void addAdditionalSaveData(ValueOutput output) { output.putFloat("Health", health); }
	public void readAdditionalSaveData(ValueInput input) { setHealth(input.getFloatOr("Health", getMaxHealth())); }
}
