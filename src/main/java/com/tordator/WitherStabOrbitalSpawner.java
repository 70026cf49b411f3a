package com.tordator;

import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1687;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Spawns charged wither skulls at rest and a stack of low-fuse primed TNT
 * at a single position.
 */
public final class WitherStabOrbitalSpawner {
    // Number of skulls per activation.
    private static final int SKULL_COUNT = 300;
    // Number of detonator TNT blocks per activation.
    private static final int DETONATOR_COUNT = 300;
    // Fuse (in ticks) of each detonator TNT block.
    private static final int DETONATOR_FUSE = 1;
    // Skulls are summoned this many blocks below the platform surface.
    private static final double SKULL_OFFSET_BELOW_TNT = 1.0D;

    private WitherStabOrbitalSpawner() {
    }

    /** Spawns all skulls and detonator TNT for one strike at the given position. */
    public static int spawn(class_3218 level, int blockX, int blockY, int blockZ) {
        double x = blockX + 0.5D;
        double y = blockY;
        double z = blockZ + 0.5D;
        int count = 0;

        // Skulls are added to the level before the TNT, at the same X/Z and one block lower.
        count += summonSkulls(level, x, y - SKULL_OFFSET_BELOW_TNT, z,
                SKULL_COUNT);
        count += summonTnt(level, x, y, z, DETONATOR_FUSE,
                DETONATOR_COUNT);

        // Both amounts are fixed, so this is always 300 + 300 = 600.
        return count;
    }

    private static int summonSkulls(class_3218 level, double x, double y, double z,
            int amount) {
        for (int i = 0; i < amount; i++) {
            class_1687 skull = new class_1687(class_1299.field_6130,
                    level);
            skull.method_5814(x, y, z);
            // Spawn at rest.
            skull.method_18799(class_243.field_1353);
            skull.method_7502(true);
            level.method_8649(skull);
        }
        // Returns the requested amount, not a count of what the level accepted; zero or negative
        // spawns nothing.
        return amount;
    }

    private static int summonTnt(class_3218 level, double x, double y, double z,
            int fuse, int amount) {
        for (int i = 0; i < amount; i++) {
            class_1541 tnt = new class_1541(level, x, y, z, null);
            // Clears both horizontal motion components and keeps only the current vertical one.
            tnt.method_18800(0.0D, tnt.method_18798().method_10214(), 0.0D);
            tnt.method_5814(x, y, z);
            // A 1-tick fuse, and all 300 TNT share the exact same position.
            tnt.method_6967(fuse);
            level.method_8649(tnt);
        }
        return amount;
    }
}
