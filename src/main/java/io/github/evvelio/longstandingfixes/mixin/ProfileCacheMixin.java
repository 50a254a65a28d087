/*
 * Adds a name check to the cached name resolver. It reports whether profilesByName already has a
 * name. Before a game profile lookup, it asks LongStandingFixes.slowTestLookup about the name.
 * When that returns true, the lookup answers at once with an offline profile.
 */
package io.github.evvelio.longstandingfixes.mixin;

import com.mojang.authlib.GameProfileRepository;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.minecraft.server.players.CachedUserNameToIdResolver;
import net.minecraft.server.players.NameAndId;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lets the mod check whether a name is already cached, and answers a lookup
 *  with an offline profile when LongStandingFixes.slowTestLookup asks for it. */
@Mixin(CachedUserNameToIdResolver.class)
public abstract class ProfileCacheMixin implements LongStandingFixes.ProfileCachePeek {

    /**
     * Shadowed only to test for keys. Its values are never read here.
     */
    @Shadow @Final private Map<String, ?> profilesByName;

    @Override
    public boolean longstandingfixes$isCached(String name) {
        // Lowercases with Locale.ROOT, so matching is the same under any default locale, and only
        // lowercase keys can match.
        return this.profilesByName.containsKey(name.toLowerCase(Locale.ROOT));
    }

    @Inject(method = "lookupGameProfile", at = @At("HEAD"), cancellable = true)
    private void longstandingfixes$slowTestLookup(GameProfileRepository repository,
            String name, CallbackInfoReturnable<Optional<NameAndId>> cir) {
        // When the check returns true, the repository is never queried.
        if (LongStandingFixes.slowTestLookup(name))
            cir.setReturnValue(Optional.of(NameAndId.createOffline(name)));
    }
}
