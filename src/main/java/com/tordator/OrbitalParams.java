/*
 * Holds the target block coordinates plus the size and amount values, which only some orbital
 * types read.
 */
package com.tordator;

public record OrbitalParams(int x, int y, int z, int size, int amount) {
}
