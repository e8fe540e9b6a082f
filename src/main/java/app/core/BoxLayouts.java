package app.core;

/** Another name for RowLayouts. */
public class BoxLayouts extends RowLayouts {
}
