// Compose foundation's SelectedTextType (1.9; the build's Compose has none): the kind of text a selection is in.
package app.core;

/**
 * Declaration order fixes the ordinals, EditableText 0 and StaticText 1, so reordering changes
 * both.
 */
public enum WidgetKind {
    EditableText,
    StaticText
}
