// SortKey under another name (kind 2: Kotlin's compareBy on the selector's key).
package app.core;

public final class ComparatorAdapter extends SortKey {
    public ComparatorAdapter(Object inner, byte kind) {
        super(inner, kind);
    }
}
