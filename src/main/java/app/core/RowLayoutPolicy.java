package app.core;

/** A name for Compose's MeasurePolicy as the lowered code types it; LayoutPolicy is the one. */
public interface RowLayoutPolicy {
}
