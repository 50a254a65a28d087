// Stand-in for Minecraft's ClientboundCooldownPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.resources.*;

public record ClientboundCooldownPacket(Identifier cooldownGroup, int duration) {
}
