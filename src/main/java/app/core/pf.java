package app.core;

/** Another name for VerticalArrangement (Compose's Arrangement.Vertical). */
public interface pf extends androidx.compose.foundation.layout.Arrangement.Vertical {
}
