/*
 * Shares the selection handle semantics key and a helper that works on two floats packed into a
 * long.
 */
package app.core;

import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class SelectionHandleUtils {

    public static final SemanticsPropertyKey handle = SelectionHandlesKt.getSelectionHandleInfoKey();

    public static final long adjustFloatPair(long packed) {
        float first = Float.intBitsToFloat((int) (packed >> 32));
        // Unpacks the high and low 32 bits as floats, lowers the second by 1 and packs them again;
        // for example, (2.0, 5.0) becomes (2.0, 4.0).
        float second = Float.intBitsToFloat((int) (packed & 4294967295L)) - 1;

        return (long) Float.floatToRawIntBits(second) & 0xFFFFFFFFL | ((long) Float.floatToRawIntBits(first) << 32);
    }
}
