package com.tordator;

import net.minecraft.class_1299;
import net.minecraft.class_1687;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Spawns primed TNT and a square grid of charged wither skulls just below it.
 */
public final class TordaTorSpawner {
    // Horizontal spacing between adjacent skulls.
    private static final double SKULL_SPACING = 0.055D;
    // Width of each side of the square skull grid.
    private static final int GRID_SIZE = 40;
    // Skulls are summoned this many blocks below the platform surface.
    private static final double SKULL_OFFSET_BELOW_TNT = 1.0D;
    /** Number of primed TNT blocks spawned at the platform. */
    private static final int TNT_COUNT = 1;

    /**
     * Static-only holder; never instantiated.
     */
    private TordaTorSpawner() {
    }

    /**
     * Spawns primed TNT and a square grid of skulls beneath it at the given
     * block position.
     *
     * @return total number of entities summoned (TNT + skulls)
     */
    public static int spawn(class_3218 level, int blockX, int blockY, int blockZ) {
        double centerX = blockX + 0.5D;
        double centerY = blockY;
        double centerZ = blockZ + 0.5D;
        // Only X and Z are moved to the block centre; Y stays at the block's lower face, so the
        // skull layer sits exactly one block under the TNT.
        double skullY = centerY - SKULL_OFFSET_BELOW_TNT;

        for (int i = 0; i < TNT_COUNT; i++) {
            PrimedTntSpawn.spawn(level, centerX, centerY, centerZ, 0);
        }

        // Half the distance between the first and last skull, so the grid is centred on the block.
        double halfSpan = SKULL_SPACING * (GRID_SIZE - 1) / 2.0D;
        int skullCount = 0;

        for (int xIndex = 0; xIndex < GRID_SIZE; xIndex++) {
            for (int zIndex = 0; zIndex < GRID_SIZE; zIndex++) {
                // With 40 skulls at 0.055 spacing, halfSpan is 1.0725, so each row runs from
                // centre −1.0725 to +1.0725, a 2.145-block square.
                double x = centerX - halfSpan + xIndex * SKULL_SPACING;
                double z = centerZ - halfSpan + zIndex * SKULL_SPACING;

                class_1687 skull = new class_1687(class_1299.field_6130, level);
                skull.method_5814(x, skullY, z);
                skull.method_18799(class_243.field_1353);
                skull.method_7502(true);
                level.method_8649(skull);

                skullCount++;
            }
        }

        // Always 40 × 40 = 1600 skulls plus 1 TNT, so 1601.
        return skullCount + TNT_COUNT;
    }
}
