package app.core;

/** AppSettings' companion object; it holds nothing the files call. */
public final class SettingsCompanion {
}
