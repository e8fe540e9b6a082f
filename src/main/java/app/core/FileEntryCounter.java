// A holder of static functions the files call under this name: a meeting folder's timing and parts (FileInfo), Regex's find step, sending a PendingIntent; Material3's OutlinedTextField (textField).
package app.core;

import android.app.PendingIntent;
import android.content.ContentResolver;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.Pair;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public class FileEntryCounter {
    /**
     * Static access to the FileInfo singleton, so Java callers need not go through INSTANCE.
     */
    public static Pair<Long, Long> boundsOf(File dir) {
        return FileInfo.INSTANCE.timing(dir);
    }

    public static List<File> entriesOf(File dir) {
        return FileInfo.INSTANCE.parts(dir);
    }

    /** Kotlin's Regex.find from the matcher's pattern: the next match in input at or after from, or null. */
    public static MatchResult extract(Matcher matcher, int from, CharSequence input) {
        // A new Regex is built from the matcher's Pattern on each call. The matcher's own position
        // and region play no part. from must lie in 0..input.length, or find throws
        // IndexOutOfBoundsException: from 3 on "ab" throws, and from 2 on "ab" searches the empty
        // tail.
        return new Regex(matcher.pattern()).find(input, from);
    }

    /** Sends the intent; one cancelled meanwhile is left alone. */
    public static void count(PendingIntent intent) {
        // send() fires the intent with no extra data. The CanceledException it throws once the
        // PendingIntent can no longer send is dropped, so the caller gets no sign that nothing was
        // sent.
        try {
            intent.send();
        } catch (PendingIntent.CanceledException ignored) {
        }
    }

    /** Compose's LazyColumn (foundation 1.8's ten parameters, reverseLayout left out) with the modifier, spacing and content given. */
    public static void list(androidx.compose.ui.Modifier modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
            Object flingBehavior, boolean userScrollEnabled, Object overscroll, Consumer content, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        // Only modifier, arrangement, content and composer go on. content must be a
        // (LazyListScope) -> Any? lambda, because lazyColumn casts it to that.
        FrameCallsKt.lazyColumn(modifier, arrangement, content, composer);
    }

    /** A meeting folder's parts saved to Downloads (AudioSaveTask.saveParts); the number saved. */
    public static int count(ContentResolver resolver, File dir) {
        // Java picks this overload over the PendingIntent one by its ContentResolver and File
        // arguments; the count returned is saveParts' own result, unchanged.
        return AudioSaveTask.saveParts(resolver, dir);
    }

    /**
     * An alias of textField: all 22 arguments, including composer, both changed words and the
     * defaults mask, pass through in the same order.
     */
    public static void TextField(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, Object textStyle,
            Object label, Object placeholder, Object leadingIcon, Object trailingIcon, boolean isError, Object visualTransformation, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object shape, Object colors,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        textField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, isError, visualTransformation,
                keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors, composer, changed, changed1, defaults);
    }

    /** Material3's OutlinedTextField (TextFieldsKt.outlinedTextField); TextField is another name. */
    public static void textField(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, Object textStyle,
            Object label, Object placeholder, Object leadingIcon, Object trailingIcon, boolean isError, Object visualTransformation, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object shape, Object colors,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        // Nothing is checked or converted here, so each caller's argument order must match
        // outlinedTextField's exactly, down to changed, changed1 and defaults at the end.
        TextFieldsKt.outlinedTextField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, isError,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors, composer, changed, changed1, defaults);
    }

    /** Material3's OutlinedTextField as ScreenLambda calls it (its keyboard options as KeyboardSpec). */
    public static void outlinedField(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled,
            Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, boolean isError, Object visualTransformation,
            Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object shape, Object colors,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        // Only keyboardOptions is touched: a KeyboardSpec is swapped for its real field, and any
        // other value goes through as is. instanceof is false for null, so null keyboardOptions
        // passes through too.
        textField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, isError, visualTransformation,
                keyboardOptions instanceof KeyboardSpec ? ((KeyboardSpec) keyboardOptions).real : keyboardOptions, keyboardActions, singleLine,
                maxLines, minLines, shape, colors, composer, changed, changed1, defaults);
    }
}
