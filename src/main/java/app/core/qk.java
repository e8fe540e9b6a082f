// Compose's Alignment.Vertical as the lowered code types it; VerticalBias is one.
package app.core;

/**
 * Only implementers such as VerticalBias fit here, and Compose's Alignment.Top and similar do not.
 */
public interface qk extends androidx.compose.ui.Alignment.Vertical {
}
