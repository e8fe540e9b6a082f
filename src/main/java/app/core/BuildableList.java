// Kotlin's list builder (buildList: createListBuilder, then build) under the name MainActivity uses: a List over the real builder.
package app.core;

import java.util.AbstractList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public class BuildableList extends AbstractList {
    /**
     * Every element lives in this builder; the AbstractList methods only forward to it.
     */
    List list = CollectionsKt.createListBuilder();

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, Object element) {
        // AbstractList's add(Object) calls add(size(), element), so appends also go through here.
        // set and remove are not overridden, so AbstractList throws UnsupportedOperationException
        // for them.
        list.add(index, element);
    }
}
