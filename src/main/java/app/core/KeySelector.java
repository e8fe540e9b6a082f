// SortKeyExtractor under another name (kind 11: a calendar's name).
package app.core;

public final class KeySelector extends SortKeyExtractor {
    /**
     * The kind byte goes unchanged to SortKeyExtractor, and this class adds nothing else.
     */
    public KeySelector(byte kind) {
        super(kind);
    }
}
