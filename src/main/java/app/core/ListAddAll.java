// The SnapshotStateList copy's addAll(index, elements) lambda (Compose's own): adds the elements at index to the list it gets.
package app.core;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListAddAll implements Function1 {
    private final int index;
    private final Collection elements;

    public ListAddAll(int index, Collection elements) {
        this.index = index;
        this.elements = elements;
    }

    @Override
    public Object invoke(Object list) {
        // Inserts at index and shifts later elements right. It returns addAll's result boxed,
        // which is false when elements is empty, and it throws IndexOutOfBoundsException when
        // index is negative or greater than the list's size.
        return ((List) list).addAll(index, elements);
    }
}
