package app.core;

/** Another name for ColumnLayouts. */
public class ColumnLayout extends ColumnLayouts {
}
