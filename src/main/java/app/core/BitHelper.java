package app.core;

/** Another name for ChangeFlags (Compose's updateChangedFlags). */
public class BitHelper extends ChangeFlags {
    public static int signature(int flags) {
        return update(flags);
    }
}
