package app.core;

/** Another name for SolidBrush (Compose's SolidColor). */
public class SolidFill extends SolidBrush {
    public SolidFill(long color) {
        super(color);
    }
}
