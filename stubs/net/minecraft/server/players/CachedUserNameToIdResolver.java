// Stand-in for Minecraft's CachedUserNameToIdResolver.
package net.minecraft.server.players;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import com.mojang.authlib.*;

public class CachedUserNameToIdResolver implements UserNameToIdResolver {
	private final Map<String, NameAndId> profilesByName = new ConcurrentHashMap<>();
	private final GameProfileRepository profileRepository;
	public CachedUserNameToIdResolver(GameProfileRepository profileRepository) { this.profileRepository = profileRepository; }

	public Optional<NameAndId> get(String name) {
		// Cached entries here never expire and are never saved to disk, unlike Minecraft's user
		// cache.
		NameAndId cached = profilesByName.get(name.toLowerCase(Locale.ROOT));
		if (cached != null) return Optional.of(cached);
		Optional<NameAndId> found = lookupGameProfile(profileRepository, name);
		found.ifPresent(this::add);
		return found;
	}
	public void add(NameAndId profile) { profilesByName.put(profile.name().toLowerCase(Locale.ROOT), profile); }

	private Optional<NameAndId> lookupGameProfile(GameProfileRepository repository, String name) {
		return repository.findProfileByName(name).map(NameAndId::new);
	}
}
