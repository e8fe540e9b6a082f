package app.core;

/** Another name for ChangeFlags (Compose's updateChangedFlags). */
public class RuntimeUtils extends ChangeFlags {
    public static int updateFlags(int flags) {
        return update(flags);
    }
}
