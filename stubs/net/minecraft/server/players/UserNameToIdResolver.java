// Stand-in for Minecraft's UserNameToIdResolver.
package net.minecraft.server.players;

import java.util.Optional;

public interface UserNameToIdResolver {
	Optional<NameAndId> get(String name);
}
