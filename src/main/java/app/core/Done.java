// Kotlin's Unit under the name VoiceScreens keys its effect with.
package app.core;

public final class Done {
    /**
     * One constant key, so the effect is never restarted by a key change.
     */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
