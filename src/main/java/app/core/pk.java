package app.core;

/** Compose's Alignment.Horizontal as the lowered code types it; HorizontalBias is one. */
public interface pk extends androidx.compose.ui.Alignment.Horizontal {
}
