package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;

public final class ArrayElementsSerializer extends ChangeOp {
    public static final ArrayElementsSerializer ARRAY_SPREAD;

    static {
        ARRAY_SPREAD = new ArrayElementsSerializer(0, 1, 1);
    }

    // Pushes every element of the first object argument to the session.
    @Override
    public final void emit(ArgumentFrame structureInfo, Applier output, SlotWriter cleanupHandler, RememberManager beanType, ItemsSource value) {
        // Argument 0 must be an Object[]. Elements are pushed in array order, and an empty array
        // pushes nothing.
        Object[] elements = (Object[]) structureInfo.getObject(0);
        for (Object obj : elements) {
            output.down(obj);
        }
    }

    public ArrayElementsSerializer(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
