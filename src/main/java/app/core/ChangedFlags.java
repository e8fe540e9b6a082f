/*
 * of is one more alias returning ChangeFlags.update's result unchanged.
 */
package app.core;

/** Another name for ChangeFlags (Compose's updateChangedFlags). */
public class ChangedFlags extends ChangeFlags {
    public static int of(int flags) {
        return update(flags);
    }
}
