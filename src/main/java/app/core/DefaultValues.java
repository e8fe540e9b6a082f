/*
 * Gives seven names to one empty modifier object, so whichever name a caller starts a chain from,
 * the chain begins with no elements and reference comparisons between the names hold.
 */
package app.core;

/** Compose's empty Modifier (Modifier.Companion) under the files' names; also a name of the Modifier type (ComposeModifier is one). */
public interface DefaultValues extends UiModifier {
    ComposeModifier base = UiModifier.emptyArray;
    ComposeModifier INSTANCE = UiModifier.emptyArray;
    ComposeModifier instance = UiModifier.emptyArray;
    ComposeModifier NONE = UiModifier.emptyArray;
    ComposeModifier DEFAULT = UiModifier.emptyArray;
    ComposeModifier defaultModifier = UiModifier.emptyArray;
    ComposeModifier modifier = UiModifier.emptyArray;
}
