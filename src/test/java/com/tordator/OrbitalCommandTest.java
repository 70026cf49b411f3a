/*
 * Drives the /orbital strike, rod and slop commands through a new console for each test and checks
 * what they leave in the world: how many entities of each class appear, where, with which velocity
 * and fuse, and on which tick. Each run call clears the captured output first, so a message assert
 * sees only that call's lines. Tests that fire several strikes clear the world's entity list in
 * between, so each count covers one strike.
 */
package com.tordator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1493;
import net.minecraft.class_1536;
import net.minecraft.class_1541;
import net.minecraft.class_1687;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class OrbitalCommandTest extends ConsoleTest {
	private static final List<Double> STILL = List.of(0.0D, 0.0D, 0.0D);
	private static final List<Double> UP = List.of(0.0D, 0.2D, 0.0D);

	// Each distinct position and velocity, as x, y, z, then the velocity's x, y, z.
	private static Set<List<Double>> states(List<? extends class_1297> entities) {
		// A set collapses entities that share all six values, so a batch stacked at one point with
		// one velocity gives one element, and the set's size counts distinct spots.
		return entities.stream().map(entity -> List.of(entity.method_23317(), entity.method_23318(), entity.method_23321(),
			entity.method_18798().method_10216(), entity.method_18798().method_10214(), entity.method_18798().method_10215()))
			.collect(Collectors.toSet());
	}

	/**
	 * Same x, y, z, vx, vy, vz order as states, so expected and actual sets compare directly.
	 */
	private static List<Double> state(double x, double y, double z, List<Double> velocity) {
		return List.of(x, y, z, velocity.get(0), velocity.get(1), velocity.get(2));
	}

	/**
	 * Tallies entities per fuse value, e.g. {1=300} for the wither stab.
	 */
	private static Map<Integer, Long> fuses(List<class_1541> tnt) {
		return tnt.stream().collect(Collectors.groupingBy(entity -> entity.fuse, Collectors.counting()));
	}

	/**
	 * Horizontal speed from the x and z velocity, so a 0.02 push reads 0.02 in any direction.
	 */
	private static double sideways(class_1297 entity) {
		return Math.hypot(entity.method_18798().method_10216(), entity.method_18798().method_10215());
	}

	@Test
	void strikeFiresEachTypeAtTheTarget() {
		// 609 = 300 at fuse 11 + 300 at fuse 10 + one each at fuses 1 to 9, all at 0.5, 64, 0.5,
		// the target block's centre.
		assertEquals("Fired TNT stab at 0, 64, 0 (609 entities).\n", this.run("/orbital strike tnt_stab 0 64 0"));
		Map<Integer, Long> stabFuses = new HashMap<>(Map.of(11, 300L, 10, 300L));
		for (int fuse = 1; fuse <= 9; fuse++) {
			stabFuses.put(fuse, 1L);
		}
		assertEquals(stabFuses, fuses(this.entities(class_1541.class)));
		assertEquals(Set.of(state(0.5D, 64.0D, 0.5D, UP)), states(this.entities(class_1541.class)));

		// Clearing between strikes keeps each count to the strike just fired.
		this.console.world.entities.clear();
		// 1601 = one class_1541 + a grid of 1600 class_1687.
		assertEquals("Fired wither nuke at 0, 64, 0 (1601 entities).\n", this.run("/orbital strike wither_nuke 0 64 0"));
		class_1541 nukeTnt = this.entities(class_1541.class).get(0);
		assertEquals(1, this.entities(class_1541.class).size());
		assertEquals(0, nukeTnt.fuse);
		// This TNT keeps its starting velocity: a small sideways push and a small upward speed.
		assertEquals(0.02D, sideways(nukeTnt), 1.0E-9D);
		assertEquals(0.2D, nukeTnt.method_18798().method_10214());
		List<class_1687> grid = this.entities(class_1687.class);
		// 1600 distinct states means no two grid entries share a spot; the next lines put them all
		// at y 63, one below the target, on 40 x values within 0.5 ± 1.0725.
		assertEquals(1600, states(grid).size());
		assertTrue(grid.stream().allMatch(skull -> skull.charged && skull.method_23318() == 63.0D && skull.method_18798().equals(class_243.field_1353)));
		assertEquals(40, grid.stream().map(class_1297::method_23317).distinct().count());
		assertEquals(0.5D - 1.0725D, grid.stream().mapToDouble(class_1297::method_23317).min().orElseThrow(), 1.0E-9D);
		assertEquals(0.5D + 1.0725D, grid.stream().mapToDouble(class_1297::method_23317).max().orElseThrow(), 1.0E-9D);

		this.console.world.entities.clear();
		// 600 = 300 class_1541 at fuse 1 + 300 charged class_1687 stacked one block lower and
		// still.
		assertEquals("Fired wither stab at 0, 64, 0 (600 entities).\n", this.run("/orbital strike wither_stab 0 64 0"));
		assertEquals(Map.of(1, 300L), fuses(this.entities(class_1541.class)));
		assertEquals(Set.of(state(0.5D, 64.0D, 0.5D, UP)), states(this.entities(class_1541.class)));
		assertEquals(300, this.entities(class_1687.class).stream().filter(skull -> skull.charged).count());
		assertEquals(Set.of(state(0.5D, 63.0D, 0.5D, STILL)), states(this.entities(class_1687.class)));

		this.console.world.entities.clear();
		// With the trailing 2, the 5400 entities split 2700 per class over 9 distinct x, z
		// columns.
		assertEquals("Fired wither annihilation at 0, 64, 0 (5400 entities).\n", this.run("/orbital strike wither_annihilation 0 64 0 2"));
		assertEquals(2700, this.entities(class_1541.class).size());
		assertEquals(2700, this.entities(class_1687.class).size());
		assertEquals(9, this.console.world.entities.stream().map(entity -> List.of(entity.method_23317(), entity.method_23321())).distinct().count());
	}

	@Test
	void nukeSpawnsOnTheNextTickAndSlowsItsTntForTwentyTicks() {
		// The reply already counts 613, yet nothing exists until the next tick: 600 at fuse 80 + 2
		// at fuse 60 + 11 at fuse 59.
		assertEquals("Fired TNT nuke at 0, 64, 0 (613 entities).\n", this.run("/orbital strike tnt_nuke 0 64 0 2"));
		assertTrue(this.console.world.entities.isEmpty());
		this.run("tick");
		List<class_1541> tnt = this.entities(class_1541.class);
		assertEquals(Map.of(80, 600L, 60, 2L, 59, 11L), fuses(tnt));
		// The two layer batches keep their sideways push and lose their upward speed; the rest stand still.
		assertEquals(400, tnt.stream().filter(entity -> entity.method_18798().method_10214() == 0.0D && Math.abs(sideways(entity) - 0.02D) < 1.0E-9D).count());
		assertEquals(213, tnt.stream().filter(entity -> entity.method_18798().equals(class_243.field_1353)).count());

		// Iteration n checks the state after the nth tick, counting the spawn tick, so the
		// multiplier must be (0.9, 0, 0.9) on ticks 1 to 20 and null on tick 21; nulling it each
		// time proves each tick sets it again, since class_1297 never clears it.
		for (int tick = 1; tick <= 21; tick++) {
			class_243 expected = tick <= 20 ? new class_243(0.9D, 0.0D, 0.9D) : null;
			assertTrue(tnt.stream().allMatch(entity -> expected == null ? entity.movementMultiplier == null : expected.equals(entity.movementMultiplier)), "tick " + tick);
			tnt.forEach(entity -> entity.movementMultiplier = null);
			this.run("tick");
		}
	}

	@Test
	void armedRodFiresOnceOnTheTickItsDelaySays() {
		// Delay 3: the class_1536 from use is gone after one tick, nothing has spawned after
		// three, and the fourth brings all 609 at 20.5, 64, 20.5.
		this.run("/orbital rod tnt_stab 20 64 20 3", "use");
		assertEquals(1, this.entities(class_1536.class).size());
		this.run("tick");
		assertTrue(this.entities(class_1536.class).isEmpty());
		this.run("tick 2");
		assertTrue(this.entities(class_1541.class).isEmpty());
		this.run("tick");
		assertEquals(Set.of(state(20.5D, 64.0D, 20.5D, UP)), states(this.entities(class_1541.class)));
		assertEquals(609, this.entities(class_1541.class).size());

		// A second use leaves a class_1536 and adds nothing, so the armed shot fires only once.
		this.run("use", "tick 5");
		assertEquals(1, this.entities(class_1536.class).size());
		assertEquals(609, this.entities(class_1541.class).size());
	}

	@Test
	void wolfRodSpawnsOwnedArmouredWolvesAtThePlayerUnlessTheyLeft() {
		this.run("/orbital rod wolf 0", "use", "tick");
		List<class_1493> wolves = this.entities(class_1493.class);
		assertEquals(150, wolves.size());
		List<class_1293> effects = List.of(new class_1293(class_1294.field_5910, 36_000, 1),
			new class_1293(class_1294.field_5904, 36_000, 0), new class_1293(class_1294.field_5918, 36_000, 0));
		for (class_1493 wolf : wolves) {
			assertEquals(new class_2338(0, 64, 0), wolf.method_24515());
			assertSame(this.console.player, wolf.owner);
			assertFalse(wolf.sitting);
			assertTrue(wolf.bodyArmor.method_31574(class_1802.field_47831));
			assertEquals(effects, wolf.effects);
		}

		// With 1 and a leave before the ticks, the count stays at the first batch's 150.
		this.run("/orbital rod wolf 1", "use", "leave", "tick 3");
		assertEquals(150, this.entities(class_1493.class).size());
	}

	@Test
	void triggerRodPulsesTheBlockAndPutsItBack() {
		// One tick both sets the block and puts stone back, logging both changes in that order.
		this.run("/orbital rod trigger 5 63 5", "use");
		assertEquals("Block 5 63 5: stone -> redstone_block\nBlock 5 63 5: redstone_block -> stone\n", this.run("tick"));
		assertEquals("stone\n", this.run("block 5 63 5"));

		// A second pulse before the first restore still puts back the block from before both.
		this.run("/orbital rod trigger 5 63 5 1", "use", "tick", "/orbital rod trigger 5 63 5", "use", "tick");
		assertEquals("stone\n", this.run("block 5 63 5"));
	}

	@Test
	void slopRodFiresAtTheBlockLookedAtAndIsUsedUp() {
		// Slop puts a rod in slot 3 whose class_9334.field_49628 data holds the type, delay 2 and
		// rings 1 from the command plus extra_y 1.
		this.run("/orbital slop tnt_stab 2 1");
		class_1799 rod = this.console.player.inventory.slots[3];
		assertEquals("Stab Shot", rod.method_58694(class_9334.field_49631).getString());
		assertEquals(63, rod.damage);
		assertEquals("{tordator_slop_rod={type=tnt_stab, delay=2, rings=1, extra_y=1}}", rod.method_58694(class_9334.field_49628).toString());

		// Aimed at the sky, the ray misses: nothing is scheduled and the rod stays.
		this.run("hold 3", "look 0 200 0", "use", "use", "tick 5");
		assertTrue(this.entities(class_1541.class).isEmpty());
		assertEquals(1, rod.count);

		// Two ticks after the hit the rod count is 0 and nothing has spawned; the third tick
		// brings the stab at 1.5, 64, 0.5.
		this.run("look 1 63 0", "use", "tick 2");
		assertEquals(0, rod.count);
		assertTrue(this.entities(class_1541.class).isEmpty());
		this.run("tick");
		assertEquals(Set.of(state(1.5D, 64.0D, 0.5D, UP)), states(this.entities(class_1541.class)));
	}

	@Test
	void leavingDropsTheArmedShot() {
		// Leaving drops the shot the rod command armed, so after rejoining, use only leaves a
		// class_1536 and two ticks spawn nothing.
		this.run("/orbital rod tnt_stab 0 64 0", "leave", "join", "use", "tick 2");
		assertTrue(this.entities(class_1541.class).isEmpty());
		assertEquals(1, this.entities(class_1536.class).size());
	}

	@Test
	void commandsAreRefusedToTheConsoleLowLevelsAndRingsOutOfRange() {
		assertEquals("This command must be run by a player.\n".repeat(4), this.run("console orbital strike tnt_stab 0 64 0",
			"console orbital rod wolf 0", "console orbital slop tnt_stab 0 0", "console totemtrigger 0 64 0"));
		// Both final integers must lie in 1 to 31, checked by the integer argument before the
		// command runs.
		assertEquals("Integer must not be less than 1, found 0\nInteger must not be more than 31, found 32\n",
			this.run("/orbital strike tnt_nuke 0 64 0 0", "/orbital slop wither_annihilation 0 32 0"));
		// At level 1 the dispatcher skips nodes whose requirement fails and reports the commands
		// unknown; no tick spawns anything and slot 3 stays empty.
		this.console.playerLevel = 1;
		assertEquals("Unknown or incomplete command\n".repeat(2), this.run("/orbital strike tnt_stab 0 64 0", "/totemtrigger 0 64 0"));
		this.run("tick");
		assertTrue(this.console.world.entities.isEmpty());
		assertEquals(0, this.console.player.inventory.slots[3].count);
	}
}
