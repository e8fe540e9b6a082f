/*
 * Reads Unsafe's private theUnsafe field once, by reflection, when the class loads.
 */
package app.core;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/** sun.misc.Unsafe: the instance through which R8's output reads and swaps atomic fields. */
public final class UnsafeHolder {
    public static final Unsafe unsafe;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure stops the class from loading, so every later use of it fails
            // too.
            throw new ExceptionInInitializerError(e);
        }
    }
}
