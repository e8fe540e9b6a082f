// Compose's Density (ScreenDensity) as QueryFactory (foundation's computeSizeForDefaultText copy) takes it.
package app.core;

/**
 * Adds no members; it only gives ScreenDensity another type name.
 */
public interface QueryBlock extends ScreenDensity {
}
