// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
	private final ItemCooldowns cooldowns = createItemCooldowns();
	private GameType gameMode = GameType.SURVIVAL;
	protected Player(Level level) { super(EntityType.PLAYER, level); }
	protected ItemCooldowns createItemCooldowns() { return new ItemCooldowns(); }
	public ItemCooldowns getCooldowns() { return cooldowns; }

	public boolean setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
		return true;
	}
	/**
	 * Only deflects projectiles here; Minecraft's attack also damages other targets.
	 */
	public void attack(Entity target) {
		if (target instanceof Projectile projectile) projectile.deflect(this, this, true);
	}
	public boolean isCreative() { return gameMode == GameType.CREATIVE; }
	public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

	/**
	 * Minecraft also grants invulnerability from player abilities.
	 */
	public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
		return isSpectator() && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
	}
	protected void dropEquipment(ServerLevel level) { dropAllEquipment(level); }
}
