/*
 * changedFlags returns whatever ChangeFlags.update gives for the flags, unaltered.
 */
package app.core;

/** Kotlin's String functions (StringUtils). */
public final class Numbers extends StringUtils {

    /** Compose's updateChangedFlags under this name. */
    public static int changedFlags(int flags) {
        return ChangeFlags.update(flags);
    }
}
