// A name for Compose's MeasurePolicy as the lowered code types it (the box policy, dm.c); LayoutPolicy is the one.
package app.core;

public interface BoxLayoutPolicy {
}
