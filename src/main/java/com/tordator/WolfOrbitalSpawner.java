package com.tordator;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1493;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Spawns wolves for the WOLF firing style and wires them to
 * the firing player as their owner.
 */
public final class WolfOrbitalSpawner {
    // Duration (in ticks) of the status effects applied to each wolf.
    private static final int EFFECT_DURATION = 36_000;

    private WolfOrbitalSpawner() {
    }

    /**
     * Spawns {@code amount} wolves at the target block position, each owned by
     * {@code player} and equipped with a wolf armor stack.
     *
     * @return number of wolves spawned
     */
    public static int spawn(class_3218 level, class_3222 player,
            int blockX, int blockY, int blockZ, int amount) {
        double x = blockX + 0.5D;
        double y = blockY;
        double z = blockZ + 0.5D;

        class_1799 armor = new class_1799(class_1802.field_47831);
        for (int i = 0; i < amount; i++) {
            class_1493 wolf = new class_1493(class_1299.field_6055, level);
            wolf.method_5814(x, y, z);
            // Every wolf in the batch is tied to the same player.
            wolf.method_6170(player);
            wolf.method_24346(false);
            wolf.method_56678(armor.method_7972());
            // 36,000 ticks is 30 minutes at 20 ticks per second. The first effect gets amplifier 1
            // (level II), the other two amplifier 0 (level I).
            wolf.method_6092(
                    new class_1293(class_1294.field_5910, EFFECT_DURATION, 1));
            wolf.method_6092(
                    new class_1293(class_1294.field_5904, EFFECT_DURATION, 0));
            wolf.method_6092(
                    new class_1293(class_1294.field_5918, EFFECT_DURATION, 0));
            level.method_8649(wolf);
        }
        // Echoes the amount; zero or negative spawns nothing.
        return amount;
    }
}
