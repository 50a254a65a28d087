// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl connection;
	public ServerPlayer(ServerLevel level) { super(level); }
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
