/*
 * Lists three modes: None, Selection and Cursor.
 */
package app.core;

public enum SelectionMode {
    None,
    Selection,
    Cursor;
}
