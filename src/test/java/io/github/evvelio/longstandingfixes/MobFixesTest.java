/*
 * Tests each mob- and player-related fix in FixTest's overworld. A typical test compares an entity
 * the fix affects, one whose UUID is in VANILLA_ENTITIES, and the result once the fix's flag is
 * switched off. Helpers spawn entities at y 64, mark them vanilla inline, and build players
 * holding an item. Accessor and invoker mixins reach a mob's goals and the level's lightning
 * search. Game rules, difficulty and flags changed here are restored or reset by FixTest after
 * each test.
 */
package io.github.evvelio.longstandingfixes;

import static io.github.evvelio.longstandingfixes.LongStandingFixes.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.evvelio.longstandingfixes.mixin.*;

import java.io.*;
import java.util.List;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.behavior.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.memory.*;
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
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.level.gamerules.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.scores.*;

import org.junit.jupiter.api.Test;

class MobFixesTest extends FixTest {
	/**
	 * Uses the TRIGGERED spawn reason and adds the entity to the level, so level searches and
	 * ticks find it.
	 */
	private <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
		T entity = type.create(level, EntitySpawnReason.TRIGGERED);
		entity.setPos(x, 64, z);
		level.addFreshEntity(entity);
		return entity;
	}

	/**
	 * Returns the same entity it marked, so the call can wrap spawn inline.
	 */
	private static <T extends Entity> T vanilla(T entity) {
		VANILLA_ENTITIES.add(entity.getUUID());
		return entity;
	}

	/**
	 * Does not add the player to the level itself. Tests that need it there, such as the lightning
	 * search, add it.
	 */
	private ServerPlayer holding(Item item) {
		ServerPlayer player = new ServerPlayer(level);
		player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item));
		return player;
	}

	@Test
	void creepersAreLitOnce() {
		ServerPlayer player = holding(Items.FLINT_AND_STEEL);
		Creeper creeper = spawn(EntityType.CREEPER, 0, 0), marked = vanilla(spawn(EntityType.CREEPER, 0, 0));
		assertEquals(InteractionResult.SUCCESS, creeper.interact(player, InteractionHand.MAIN_HAND));
		assertTrue(creeper.isIgnited());
		// A second flint and steel use on a creeper that is already lit returns PASS and costs no
		// durability, so damage stays at 1.
		assertEquals(InteractionResult.PASS, creeper.interact(player, InteractionHand.MAIN_HAND));
		assertEquals(1, player.getMainHandItem().getDamageValue());
		// The marked creeper, lit directly, still accepts the igniter, which wears the tool to 2.
		marked.ignite();
		assertEquals(InteractionResult.SUCCESS, marked.interact(player, InteractionHand.MAIN_HAND));
		assertEquals(2, player.getMainHandItem().getDamageValue());
	}

	@Test
	void creepersKeepUnbreakableIgniters() {
		ServerPlayer player = holding(Items.FLINT_AND_STEEL);
		player.getMainHandItem().setUnbreakable(true);
		spawn(EntityType.CREEPER, 0, 0).interact(player, InteractionHand.MAIN_HAND);
		// The fixed creeper leaves the unbreakable igniter in hand. The marked creeper uses it up,
		// and a fire charge is consumed even by a fixed creeper.
		assertEquals(1, player.getMainHandItem().getCount());
		vanilla(spawn(EntityType.CREEPER, 0, 0)).interact(player, InteractionHand.MAIN_HAND);
		assertTrue(player.getMainHandItem().isEmpty());
		ServerPlayer withCharge = holding(Items.FIRE_CHARGE);
		spawn(EntityType.CREEPER, 0, 0).interact(withCharge, InteractionHand.MAIN_HAND);
		assertTrue(withCharge.getMainHandItem().isEmpty());
	}

	@Test
	void creepersDefuseForCreativeAndSpectatorTargets() {
		ServerPlayer player = holding(Items.AIR);
		// The player stands two blocks from the creepers spawned at the origin.
		player.setPos(2, 64, 0);
		for (GameType mode : GameType.values()) {
			player.setGameMode(mode);
			// A fresh pair of creepers is spawned for each game mode, so earlier swelling cannot
			// carry over.
			Creeper creeper = spawn(EntityType.CREEPER, 0, 0), marked = vanilla(spawn(EntityType.CREEPER, 0, 0));
			for (Creeper each : List.of(creeper, marked)) {
				each.setTarget(player);
				SwellGoal goal = new SwellGoal(each);
				goal.start();
				// One start and one tick of SwellGoal set the swell direction: -1 means defusing
				// and 1 means swelling.
				goal.tick();
			}
			boolean defuses = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
			assertEquals(defuses ? -1 : 1, creeper.getSwellDir());
			// The marked creeper swells at every game mode.
			assertEquals(1, marked.getSwellDir());
		}
	}

	@Test
	void burningSkeletonsShootBurningArrows() {
		server.setDifficulty(Difficulty.HARD, true);
		Villager target = spawn(EntityType.VILLAGER, 5, 0);
		Skeleton cold = spawn(EntityType.SKELETON, 0, 0), burning = spawn(EntityType.SKELETON, 0, 2), marked = vanilla(spawn(EntityType.SKELETON, 0, 4));
		burning.igniteForSeconds(5);
		marked.igniteForSeconds(5);
		// Each skeleton fires once at the villager with power 1.6.
		for (Skeleton skeleton : List.of(cold, burning, marked)) skeleton.performRangedAttack(target, 1.6F);
		List<Arrow> arrows = level.getEntitiesOfClass(Arrow.class, new AABB(-9, 0, -9, 9, 99, 9));
		// Only the arrow from the burning unmarked skeleton is on fire. The expected list assumes
		// arrows come back in shooting order.
		assertEquals(List.of(false, true, false), arrows.stream().map(Entity::isOnFire).toList());
	}

	@Test
	void babyVillagersWalkToAGolemOfferingAFlower() {
		// The marked golem stands 40 blocks away, with its own baby 5 blocks from it, far from the
		// first golem's villagers.
		IronGolem golem = spawn(EntityType.IRON_GOLEM, 0, 0), marked = vanilla(spawn(EntityType.IRON_GOLEM, 40, 0));
		Villager baby = spawn(EntityType.VILLAGER, 5, 0), adult = spawn(EntityType.VILLAGER, 0, 2), otherBaby = spawn(EntityType.VILLAGER, 45, 0);
		baby.setBaby(true);
		otherBaby.setBaby(true);
		golem.offerFlower(true);
		marked.offerFlower(true);
		golem.aiStep();
		marked.aiStep();
		// The baby near the unmarked golem looks at it and gets a walk target. The adult, and the
		// baby beside the marked golem, get no look target.
		assertSame(golem, ((EntityTracker) baby.getBrain().getMemory(MemoryModuleType.LOOK_TARGET).orElseThrow()).getEntity());
		assertTrue(baby.getBrain().getMemory(MemoryModuleType.WALK_TARGET).isPresent());
		assertTrue(adult.getBrain().getMemory(MemoryModuleType.LOOK_TARGET).isEmpty());
		assertTrue(otherBaby.getBrain().getMemory(MemoryModuleType.LOOK_TARGET).isEmpty());
	}

	@Test
	void golemsSpareTeammatesThatPushThem() {
		PlayerTeam team = new PlayerTeam("village");
		IronGolem golem = spawn(EntityType.IRON_GOLEM, 0, 0);
		golem.setTeam(team);
		// A skeleton on the golem's own team stands on the same spot, touching it, and is not
		// targeted.
		spawn(EntityType.SKELETON, 0, 0).setTeam(team);
		golem.aiStep();
		assertNull(golem.getTarget());
		Skeleton enemy = spawn(EntityType.SKELETON, 0, 0);
		// A skeleton on another team at the same spot is targeted.
		enemy.setTeam(new PlayerTeam("raiders"));
		golem.aiStep();
		assertSame(enemy, golem.getTarget());
	}

	@Test
	void wanderingTradersFleeRavagers() {
		WanderingTrader trader = spawn(EntityType.WANDERING_TRADER, 0, 0);
		// Takes the trader's first registered goal as the avoid goal, so the test depends on that
		// goal order.
		Goal avoid = ((MobGoalsAccessor) trader).longstandingfixes$goals().getAvailableGoals().iterator().next().getGoal();
		assertFalse(avoid.canUse());
		spawn(EntityType.RAVAGER, 10, 0);
		// A ravager 10 blocks away makes the goal usable, and marking the trader vanilla turns it
		// off again.
		assertTrue(avoid.canUse());
		vanilla(trader);
		assertFalse(avoid.canUse());
	}

	@Test
	void mobsRiddenByMobsStillAttack() {
		Ravager mount = spawn(EntityType.RAVAGER, 0, 0), marked = vanilla(spawn(EntityType.RAVAGER, 20, 0));
		for (Ravager each : List.of(mount, marked)) {
			((MobGoalsAccessor) each).longstandingfixes$goals().addGoal(1, new MeleeAttackGoal(each, 1.0, true));
			// A skeleton rides each ravager, which is the situation the fix is about.
			spawn(EntityType.SKELETON, each.getX(), 0).startRiding(each);
			// The villager target stands 1.5 blocks ahead, within reach.
			each.setTarget(spawn(EntityType.VILLAGER, each.getX() + 1.5, 0));
		}
		for (int tick = 0; tick < 20; tick++) {
			mount.aiStep();
			marked.aiStep();
		}
		// After 20 AI steps, the ridden unmarked ravager has hit once, taking the villager from 20
		// to 17. The marked one has not hit, and one more step lands a second hit, leaving 14.
		assertEquals(17, mount.getTarget().getHealth());
		assertEquals(20, marked.getTarget().getHealth());
		mount.aiStep();
		assertEquals(14, mount.getTarget().getHealth());
	}

	@Test
	void bucketedSulfurCubesSplitIntoBucketedCubes() {
		SulfurCube bucketed = spawn(EntityType.SULFUR_CUBE, 0, 0), wild = spawn(EntityType.SULFUR_CUBE, 20, 0);
		bucketed.setFromBucket(true);
		for (SulfurCube cube : List.of(bucketed, wild)) {
			// Size 2 cubes take 100 damage and are removed as killed, which makes them split into
			// smaller cubes.
			cube.setSize(2);
			cube.hurtServer(level, new DamageSource(DamageTypes.GENERIC), 100);
			cube.remove(Entity.RemovalReason.KILLED);
		}
		// Each parent leaves two children: the bucketed cube's children are from a bucket too, and
		// the wild cube's are not. The list assumes children come back in spawn order.
		assertEquals(List.of(true, true, false, false), level.getEntitiesOfClass(SulfurCube.class, new AABB(-99, 0, -99, 99, 99, 99))
				.stream().map(SulfurCube::fromBucket).toList());
	}

	@Test
	void endCrystalsIgnoreHarmlessProjectileHits() {
		EndCrystal crystal = spawn(EntityType.END_CRYSTAL, 0, 0);
		DamageSource arrow = new DamageSource(DamageTypes.ARROW, spawn(EntityType.ARROW, 0, 3), null);
		// The flag is set explicitly for the first two checks, and cleared for the last.
		crystalsIgnoreHarmlessHits = true;
		// A zero-damage arrow hit is refused and leaves the crystal alive. A 5-damage hit destroys
		// it, and with the flag off even zero damage counts.
		assertFalse(crystal.hurtServer(level, arrow, 0));
		assertTrue(crystal.isAlive());
		assertTrue(crystal.hurtServer(level, arrow, 5));
		assertTrue(crystal.isRemoved());
		crystalsIgnoreHarmlessHits = false;
		assertTrue(spawn(EntityType.END_CRYSTAL, 0, 0).hurtServer(level, arrow, 0));
	}

	@Test
	void shulkersCannotLevitate() {
		// Levitation is refused only for a shulker not marked vanilla. Other effects, and other
		// mobs, still accept it.
		assertFalse(spawn(EntityType.SHULKER, 0, 0).addEffect(new MobEffectInstance(MobEffects.LEVITATION, 100)));
		assertTrue(spawn(EntityType.SHULKER, 0, 0).addEffect(new MobEffectInstance(MobEffects.SPEED, 100)));
		assertTrue(spawn(EntityType.CREEPER, 0, 0).addEffect(new MobEffectInstance(MobEffects.LEVITATION, 100)));
		assertTrue(vanilla(spawn(EntityType.SHULKER, 0, 0)).addEffect(new MobEffectInstance(MobEffects.LEVITATION, 100)));
	}

	@Test
	void elytraStopsGlidingInWaterOnTheServer() {
		ServerPlayer player = holding(Items.AIR);
		// The creeper lives in a separate anonymous level built with true as its second argument,
		// and it is expected to glide while touching water.
		Creeper onClient = new Creeper(EntityType.CREEPER, new Level(Level.OVERWORLD, true) {});
		for (LivingEntity glider : List.of(player, onClient)) {
			glider.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.ELYTRA));
			glider.wasTouchingWater = true;
		}
		// The player cannot glide while touching water, and can again once it is not.
		assertFalse(player.canGlide());
		assertTrue(onClient.canGlide());
		player.wasTouchingWater = false;
		assertTrue(player.canGlide());
	}

	@Test
	void bonusHealthIsKeptOnLoad() {
		// Health above the base is kept up to the 40 that the chest item allows: 30 stays 30 and
		// 50 is cut to 40. With the flag off, 30 falls to 20.
		assertEquals(30, loadedHealth(30));
		assertEquals(40, loadedHealth(50));
		keepBonusHealth = false;
		assertEquals(20, loadedHealth(30));
	}

	/**
	 * Reads the saved health into a creeper wearing a chest item that adds 20 to max health. It
	 * ticks once before reading the health back.
	 */
	private float loadedHealth(float saved) {
		Creeper creeper = spawn(EntityType.CREEPER, 0, 0);
		CompoundTag tag = new CompoundTag();
		tag.putFloat("Health", saved);
		creeper.setItemSlot(EquipmentSlot.CHEST, new ItemStack(new Item(new Item.Properties().maxHealthBonus(20))));
		creeper.readAdditionalSaveData(tag);
		creeper.tick();
		return creeper.getHealth();
	}

	@Test
	void spectatorsIgnoreTheVoid() {
		ServerPlayer spectator = holding(Items.AIR), survivor = holding(Items.AIR);
		spectator.setGameMode(GameType.SPECTATOR);
		List<LivingEntity> fallers = List.of(spectator, survivor, spawn(EntityType.CREEPER, 0, 0));
		for (LivingEntity faller : fallers) {
			faller.setPos(0, -200, 0);
			faller.tick();
		}
		// At y -200, the survival player and the creeper each lose 4 health in one tick, while the
		// spectator keeps 20 until the flag is cleared.
		assertEquals(List.of(20F, 16F, 16F), fallers.stream().map(LivingEntity::getHealth).toList());
		spectatorVoid = false;
		spectator.tick();
		assertEquals(16, spectator.getHealth());
	}

	@Test
	void shieldsKnockBackTheAttacker() {
		ServerPlayer defender = holding(Items.SHIELD);
		defender.startUsingItem(InteractionHand.MAIN_HAND);
		Creeper attacker = spawn(EntityType.CREEPER, 1, 0);
		attacker.doHurtTarget(level, defender);
		// By default the blocking player is pushed -0.5 in x, away from the attacker at x 1. With
		// shieldsRepelMobs on, the attacker is pushed +0.5 instead, and the defender stays put and
		// unhurt.
		assertEquals(-0.5, defender.getDeltaMovement().x());
		assertEquals(Vec3.ZERO, attacker.getDeltaMovement());
		shieldsRepelMobs = true;
		defender.setDeltaMovement(Vec3.ZERO);
		attacker.doHurtTarget(level, defender);
		assertEquals(Vec3.ZERO, defender.getDeltaMovement());
		assertEquals(0.5, attacker.getDeltaMovement().x());
		assertEquals(20, defender.getHealth());
	}

	@Test
	void spearKnockbackMarksPlayers() {
		Skeleton stabber = spawn(EntityType.SKELETON, 1, 0);
		ServerPlayer player = holding(Items.AIR), unmarked = holding(Items.AIR);
		Creeper mob = spawn(EntityType.CREEPER, 0, 0);
		stabber.stabAttack(EquipmentSlot.MAINHAND, player, 0, false, true, false);
		stabber.stabAttack(EquipmentSlot.MAINHAND, mob, 0, false, true, false);
		// A knockback stab sets hurtMarked on a player but not on a mob.
		assertTrue(player.hurtMarked);
		assertFalse(mob.hurtMarked);
		spearKnockbackPlayers = false;
		// With the flag off, the player is still pushed in -x but is not marked.
		stabber.stabAttack(EquipmentSlot.MAINHAND, unmarked, 0, false, true, false);
		assertFalse(unmarked.hurtMarked);
		assertTrue(unmarked.getDeltaMovement().x() < 0);
	}

	@Test
	void lightningSkipsSpectators() {
		ServerPlayer spectator = holding(Items.AIR);
		spectator.setGameMode(GameType.SPECTATOR);
		spectator.setPos(1, 64, 0);
		level.addFreshEntity(spectator);
		// The level is cast to the invoker mixin so the private lightning search can be called
		// directly.
		LightningTargetInvoker search = (LightningTargetInvoker) level;
		// With only a spectator nearby, the search gives (0, -64, 0). With the flag off, it picks
		// the spectator's block.
		assertEquals(new BlockPos(0, -64, 0), search.longstandingfixes$findLightningTargetAround(BlockPos.ZERO));
		lightningSkipsSpectators = false;
		assertEquals(spectator.blockPosition(), search.longstandingfixes$findLightningTargetAround(BlockPos.ZERO));
	}

	@Test
	void adventurePlayersSpawnOnTheSurfaceAboveACave() {
		server.setDefaultGameMode(GameType.ADVENTURE);
		ServerLevel nether = new ServerLevel(server, Level.NETHER);
		for (ServerLevel world : List.of(level, nether)) {
			for (int y = 60; y <= 70; y++) {
				// Both worlds get stone from y 60 to 70, with air at 64 and at 66 and 67. A spawn
				// at 64 is therefore a one-block pocket under a two-block cave.
				if (y != 64 && (y < 66 || y > 67)) world.setBlockAndUpdate(new BlockPos(0, y, 0), Blocks.STONE.defaultBlockState());
			}
		}
		BlockPos spawn = new BlockPos(0, 64, 0);
		// In the overworld, the blocked spawn moves up to 71. A spawn at 80 with room already
		// stays at 80. The nether, which has no sky light, and the overworld with the flag off,
		// both give the cave at 66.
		assertEquals(new Vec3(0.5, 71, 0.5), PlayerSpawnFinder.findSpawn(level, spawn).join());
		assertEquals(new Vec3(0.5, 80, 0.5), PlayerSpawnFinder.findSpawn(level, spawn.atY(80)).join());
		assertEquals(new Vec3(0.5, 66, 0.5), PlayerSpawnFinder.findSpawn(nether, spawn).join());
		adventureSpawnOnSurface = false;
		assertEquals(new Vec3(0.5, 66, 0.5), PlayerSpawnFinder.findSpawn(level, spawn).join());
	}

	@Test
	void explosionsPushWindCharges() {
		Entity charge = spawn(EntityType.WIND_CHARGE, 1, 0);
		// A plain push does not move the charge.
		charge.push(new Vec3(1, 0, 0));
		assertEquals(Vec3.ZERO, charge.getDeltaMovement());
		// A blast with no source pushes the charge one block away in +x.
		new ServerExplosion(level, null, new Vec3(0, 64, 0), 1.2F, false).explode();
		assertTrue(charge.getDeltaMovement().x() > 0);
		// Once marked, the charge is reset to still and stays still under the same blast.
		vanilla(charge).setDeltaMovement(Vec3.ZERO);
		new ServerExplosion(level, null, new Vec3(0, 64, 0), 1.2F, false).explode();
		assertEquals(Vec3.ZERO, charge.getDeltaMovement());
	}

	@Test
	void battedFireballsAreHeard() {
		ServerPlayer player = holding(Items.AIR);
		Entity charge = spawn(EntityType.WIND_CHARGE, 1, 0), arrow = spawn(EntityType.ARROW, 2, 0), marked = vanilla(spawn(EntityType.WIND_CHARGE, 3, 0));
		// The player attacks a wind charge, an arrow and a marked wind charge, and only the first
		// should emit an event.
		for (Entity projectile : List.of(charge, arrow, marked)) player.attack(projectile);
		// level.gameEvents is expected to hold exactly one shoot event, sourced from the player at
		// the charge's position.
		assertEquals(List.of(new GameEvent.Emission(GameEvent.PROJECTILE_SHOOT, player, charge.position())), level.gameEvents);
	}

	@Test
	void foxesFollowTheMobDropsRule() {
		level.getGameRules().set(GameRules.MOB_DROPS, false, server);
		Fox fox = spawn(EntityType.FOX, 0, 0), marked = vanilla(spawn(EntityType.FOX, 20, 0));
		for (Fox each : List.of(fox, marked)) {
			each.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.ARROW));
			// Both foxes die with an arrow in the main hand while mob drops are off.
			each.die(new DamageSource(DamageTypes.GENERIC));
		}
		assertTrue(fox.getMainHandItem().is(Items.ARROW));
		// The fixed fox keeps its arrow. The single dropped item is at x 20.0, the marked fox's
		// position.
		assertEquals(List.of(20.0), level.getEntitiesOfClass(ItemEntity.class, new AABB(-99, 0, -99, 99, 99, 99)).stream().map(Entity::getX).toList());
	}

	@Test
	void brokenEntityIdsAreLoggedOnce() {
		CompoundTag ghost = new CompoundTag(), listed = new CompoundTag();
		ghost.putString("id", "oldmod:ghost");
		listed.putString("id", "oldmod:listed");
		// An id listed in VANILLA_NAMES is warned about on every call.
		VANILLA_NAMES.add("oldmod:listed");
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream err = System.err;
		// Standard error is captured to read the warnings, and restored in finally even if an
		// assertion fails.
		System.setErr(new PrintStream(log, true));
		try {
			// Neither id names an entity type, so each create returns empty.
			for (CompoundTag saved : List.of(ghost, listed, ghost, listed)) assertTrue(EntityType.create(saved, level, EntitySpawnReason.SPAWNER).isEmpty());
			spawnerLogSpam = false;
			// With the flag off, the ghost id, already warned about once, is warned about again.
			EntityType.create(ghost, level, EntitySpawnReason.SPAWNER);
		} finally {
			System.setErr(err);
			VANILLA_NAMES.clear();
		}
		// Each log line is cut to the text after its last colon. That leaves ghost once, listed
		// twice, then ghost again from the final call.
		assertEquals(List.of("ghost", "listed", "listed", "ghost"), log.toString().lines().map(line -> line.substring(line.lastIndexOf(':') + 1)).toList());
	}
}
