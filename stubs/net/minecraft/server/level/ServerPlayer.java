// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl connection;
	private final PlayerAdvancements advancements = new PlayerAdvancements();
	public ServerPlayer(ServerLevel level) { super(level); }
	public PlayerAdvancements getAdvancements() { return advancements; }
	public ServerLevel level() { return (ServerLevel) super.level(); }
	public void setServerLevel(ServerLevel level) { setLevel(level); }
	protected ItemCooldowns createItemCooldowns() { return new ServerItemCooldowns(this); }

	public void tick() {
		getCooldowns().tick();
		super.tick();
	}
	public void die(DamageSource source) { super.die(source); }
	public void addAdditionalSaveData(ValueOutput output) { super.addAdditionalSaveData(output); }
	public void readAdditionalSaveData(ValueInput input) { super.readAdditionalSaveData(input); }
}
