/*
 * Text composables through AppText, plus concat, which appends the second string to the first; a
 * null second argument throws.
 */
package app.core;

/** Another name for AppText (Material3 Text). */
public class Texts extends AppText {
    /** Kotlin's String.plus under the name VoiceScreens gives it. */
    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
