// A name for Compose's MeasurePolicy as the lowered code types it; LayoutPolicy is the one.
package app.core;

public interface ResolvedShape {
}
