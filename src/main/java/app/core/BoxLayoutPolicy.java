// A name for Compose's MeasurePolicy as the lowered code types it (the box policy, BoxContainers.measurePolicy); LayoutPolicy is the one.
package app.core;

/**
 * Declares no members, so it only gives values a type name.
 */
public interface BoxLayoutPolicy {
}
