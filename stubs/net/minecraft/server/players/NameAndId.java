// Stand-in for Minecraft's NameAndId.
package net.minecraft.server.players;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import com.mojang.authlib.*;

public record NameAndId(UUID id, String name) {
	public NameAndId(GameProfile profile) { this(profile.id(), profile.name()); }

	public static NameAndId createOffline(String name) {
		return new NameAndId(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
	}
}
