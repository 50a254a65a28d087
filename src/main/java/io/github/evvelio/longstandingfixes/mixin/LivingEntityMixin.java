package io.github.evvelio.longstandingfixes.mixin;

/**
 * Holds no members and can't be instantiated.
 */
public final class LivingEntityMixin {

    private LivingEntityMixin() {}
}
