package app.core;

/** Another name for RowLayouts. */
public class RowLayout extends RowLayouts {
}
