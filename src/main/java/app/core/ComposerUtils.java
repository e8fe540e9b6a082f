package app.core;

/** Another name for ChangeFlags (Compose's updateChangedFlags). */
public class ComposerUtils extends ChangeFlags {
    public static int changedBits(int flags) {
        return update(flags);
    }
}
