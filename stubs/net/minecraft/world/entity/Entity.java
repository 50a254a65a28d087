// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.scores.*;

public abstract class Entity {
	private final EntityType<?> type;
	private Level level;
	private final UUID uuid = UUID.randomUUID();
	private final List<Entity> passengers = new ArrayList<>();
	private Entity vehicle;
	private double x, y, z;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean onGround;
	private int remainingFireTicks;
	private PlayerTeam team;
	private RemovalReason removalReason;
	protected final RandomSource random = RandomSource.create();
	public boolean wasTouchingWater;
	public boolean hurtMarked;
	public int tickCount;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	protected void setLevel(Level level) { this.level = level; }
	public UUID getUUID() { return uuid; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public Vec3 position() { return new Vec3(x, y, z); }
	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }
	public void push(Vec3 impulse) { setDeltaMovement(deltaMovement.add(impulse)); }
	public boolean onGround() { return onGround; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	public boolean isOnFire() { return remainingFireTicks > 0; }
	public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
	public void clearFire() { remainingFireTicks = 0; }
	public boolean isInWater() { return wasTouchingWater; }

	public AABB getBoundingBox() {
		double half = type.getWidth() / 2;
		return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
	}
	public double distanceToSqr(Entity other) { return position().distanceToSqr(other.position()); }
	public RandomSource getRandom() { return random; }
	public boolean isAlive() { return removalReason == null; }
	public boolean isRemoved() { return removalReason != null; }
	public void remove(RemovalReason reason) { this.removalReason = reason; }
	public void discard() { remove(RemovalReason.DISCARDED); }

	/**
	 * This only counts the tick and checks for falling out of the world, while Minecraft's base
	 * tick also burns down fire ticks and updates fluid state.
	 */
	public void tick() {
		tickCount++;
		checkBelowWorld();
	}

	public void checkBelowWorld() {
		if (y < level.getMinY() - 64) onBelowWorld();
	}
	protected void onBelowWorld() { discard(); }
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
	public boolean isInvulnerableTo(ServerLevel level, DamageSource source) { return false; }
	public boolean ignoreExplosion(Explosion explosion) { return false; }
	public boolean isSpectator() { return false; }
	public PlayerTeam getTeam() { return team; }
	public void setTeam(PlayerTeam team) { this.team = team; }
	public boolean isAlliedTo(Entity other) { return team != null && team == other.getTeam(); }

	/**
	 * This always attaches, without leaving a current vehicle or checking that the ride is
	 * allowed, unlike Minecraft's startRiding.
	 */
	public boolean startRiding(Entity vehicle) {
		this.vehicle = vehicle;
		return vehicle.passengers.add(this);
	}
	public boolean isPassenger() { return vehicle != null; }
	public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
	public LivingEntity getControllingPassenger() { return null; }

	/**
	 * An empty stack still spawns an item here, while Minecraft returns null for it and also sets
	 * a pickup delay.
	 */
	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.addFreshEntity(item);
		return item;
	}
	public boolean mayInteract(ServerLevel level, BlockPos pos) { return true; }
	public void addAdditionalSaveData(ValueOutput output) {}
	public void readAdditionalSaveData(ValueInput input) {}
	public enum RemovalReason { KILLED, DISCARDED }
}
