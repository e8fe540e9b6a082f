// The SnapshotStateList copy's collection lambdas (Compose's own): kind 0 tells whether elements holds a value (removeAll's predicate), any other kind keeps only the elements in the list it gets (retainAll).
package app.core;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CollectionFilter implements Function1 {
    private final Collection elements;
    private final byte kind;

    public CollectionFilter(Collection elements, byte kind) {
        this.elements = elements;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Kind 0 answers whether value is in elements, e.g. elements {1, 2} with value 3 gives
        // false. Otherwise value must be a List, which retainAll trims in place and which reports
        // whether it changed, e.g. [1, 3] becomes [1] and gives true.
        return kind == 0 ? elements.contains(value) : ((List) value).retainAll(elements);
    }
}
