// Stand-in for Minecraft's Services.
package net.minecraft.server;

import net.minecraft.server.players.*;

public record Services(UserNameToIdResolver nameToIdCache) {
}
