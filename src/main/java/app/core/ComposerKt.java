package app.core;

/** Another name for ChangeFlags (Compose's updateChangedFlags). */
public class ComposerKt extends ChangeFlags {
}
