/*
 * Static Java entry points for the date-and-time row and the image card, each a direct call into
 * the Kotlin functions compiled into ScreenLambdaPartsKt with the same composer; through Spacers,
 * Widgets also carries every Spacers member.
 */
package app.core;

/** Another name for Spacers (Compose's Spacer); also ScreenLambda's date-and-time row (kind 5) and image card (kind 6). */
public class Widgets extends Spacers {

    public static void dateTimeRow(Long millis, ClickAction onPickDate, String label, ClickAction onPickTime, androidx.compose.runtime.Composer composer,
            int changed) {
        ScreenLambdaPartsKt.dateTimeRow(millis, onPickDate, label, onPickTime, composer);
    }

    public static void imageCard(ClickAction onClick, androidx.compose.ui.Modifier modifier, ThumbnailSpec spec, ThumbnailStyle style,
            androidx.compose.runtime.Composer composer, int changed) {
        ScreenLambdaPartsKt.imageCard(onClick, modifier, composer);
    }
}
