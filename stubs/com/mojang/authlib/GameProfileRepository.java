// Stand-in for authlib's GameProfileRepository.
package com.mojang.authlib;

import java.util.Optional;

public interface GameProfileRepository {
	Optional<GameProfile> findProfileByName(String name);
}
