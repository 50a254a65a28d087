// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class CommandSourceStack {
	private final CommandSource source;
	private final MinecraftServer server;
	private final Entity entity;

	public CommandSourceStack(CommandSource source, MinecraftServer server, Entity entity) {
		this.source = source;
		this.server = server;
		this.entity = entity;
	}
	public boolean isPlayer() { return entity instanceof ServerPlayer; }
	public MinecraftServer getServer() { return server; }
	/**
	 * broadcastToAdmins is ignored, and there is no silent or acceptsSuccess check, unlike
	 * Minecraft.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { source.sendSystemMessage(message.get()); }
	public void sendFailure(Component message) { source.sendSystemMessage(message); }
}
