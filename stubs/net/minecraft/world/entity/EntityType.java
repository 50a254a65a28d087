// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Optional;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.animal.feline.*;
import net.minecraft.world.entity.animal.fox.*;
import net.minecraft.world.entity.animal.golem.*;
import net.minecraft.world.entity.boss.enderdragon.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.cubemob.*;
import net.minecraft.world.entity.monster.skeleton.*;
import net.minecraft.world.entity.npc.villager.*;
import net.minecraft.world.entity.npc.wanderingtrader.*;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.entity.projectile.hurtingprojectile.windcharge.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public record EntityType<T extends Entity>(EntityFactory<T> factory, float getWidth, float getHeight) {
	public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F);
	public static final EntityType<FallingBlockEntity> FALLING_BLOCK = register("falling_block", FallingBlockEntity::new, 0.98F, 0.98F);
	public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new, 0.5F, 0.5F);
	public static final EntityType<WindCharge> WIND_CHARGE = register("wind_charge", WindCharge::new, 0.3125F, 0.3125F);
	public static final EntityType<EndCrystal> END_CRYSTAL = register("end_crystal", EndCrystal::new, 2.0F, 2.0F);
	public static final EntityType<Creeper> CREEPER = register("creeper", Creeper::new, 0.6F, 1.7F);
	public static final EntityType<Skeleton> SKELETON = register("skeleton", Skeleton::new, 0.6F, 1.99F);
	public static final EntityType<Shulker> SHULKER = register("shulker", Shulker::new, 1.0F, 1.0F);
	public static final EntityType<Ravager> RAVAGER = register("ravager", Ravager::new, 1.95F, 2.2F);
	public static final EntityType<SulfurCube> SULFUR_CUBE = register("sulfur_cube", SulfurCube::new, 1.0F, 1.0F);
	public static final EntityType<IronGolem> IRON_GOLEM = register("iron_golem", IronGolem::new, 1.4F, 2.7F);
	public static final EntityType<Villager> VILLAGER = register("villager", Villager::new, 0.6F, 1.95F);
	public static final EntityType<WanderingTrader> WANDERING_TRADER = register("wandering_trader", WanderingTrader::new, 0.6F, 1.95F);
	public static final EntityType<Cat> CAT = register("cat", Cat::new, 0.6F, 0.7F);
	public static final EntityType<Fox> FOX = register("fox", Fox::new, 0.6F, 0.7F);
	public static final EntityType<ServerPlayer> PLAYER = register("player", null, 0.6F, 1.8F);
	private static final Logger LOGGER = LoggerFactory.getLogger(EntityType.class);


	private static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory, float width, float height) {
		EntityType<T> type = new EntityType<>(factory, width, height);
		Registry.register(BuiltInRegistries.ENTITY_TYPE, id, type);
		return type;
	}
	/**
	 * No feature-flag check is made here, while Minecraft returns null for a type not enabled in
	 * the level.
	 */
	public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }

	public static Optional<Entity> create(ValueInput input, Level level, EntitySpawnReason reason) {
		String id = input.getStringOr("id", "[invalid]");
		Optional<Entity> entity = Optional.ofNullable(Identifier.tryParse(id)).flatMap(BuiltInRegistries.ENTITY_TYPE::getOptional)
				.map(type -> type.create(level, reason));
		// Only the additional save data is read here, while Minecraft's loading path first reads
		// the full entity data, such as position and UUID.
		entity.ifPresentOrElse(loaded -> loaded.readAdditionalSaveData(input), () -> LOGGER.warn("Skipping Entity with id {}", id));
		return entity;
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
}
