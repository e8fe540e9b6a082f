package app.core;

import androidx.compose.ui.graphics.Shape;

/** Another name for RoundedShape (Compose's Shape). */
public interface ShapeSpec extends Shape {
}
