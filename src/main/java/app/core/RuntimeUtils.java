/*
 * updateFlags delegates to the inherited update, and boundsOf unpacks Compose's packed offset and
 * size, where each value keeps x or width in the high 32 bits and y or height in the low 32.
 */
package app.core;

/** Another name for ChangeFlags (Compose's updateChangedFlags). */
public class RuntimeUtils extends ChangeFlags {
    public static int updateFlags(int flags) {
        return update(flags);
    }

    /** Compose's IntRect(offset, size) from their packed values, as Material3's menu placement reports it. */
    public static AnchorBounds boundsOf(long offset, long size) {
        int left = (int) (offset >> 32);
        int top = (int) offset;
        // Example: an offset with left 10 and top 20 and a size of 30 by 40 give IntRect(10, 20,
        // 40, 60).
        return new AnchorBounds(new androidx.compose.ui.unit.IntRect(left, top, left + (int) (size >> 32), top + (int) size));
    }
}
