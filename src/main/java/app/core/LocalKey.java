/*
 * Reads a CompositionLocal's current value through an Editor and, when a view function is set,
 * maps it before returning. The mapped result is cached against the last raw value, so the view
 * runs again only when the local yields a different object.
 */
package app.core;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function1;

/**
 * Compose's CompositionLocal as the lowered code holds it: the real local, and for a local whose
 * value the files read under another type (the theme's typography) the view that turns the real
 * value into it. CompositionLocalKey is another name for it.
 */
public class LocalKey {
    public final CompositionLocal<?> local;
    private final Function1<Object, Object> view;
    private Object lastValue;
    private Object lastView;

    LocalKey(CompositionLocal<?> local, Function1<Object, Object> view) {
        this.local = local;
        this.view = view;
    }

    /** The current value at the composer's position. */
    Object read(Editor editor) {
        Object value = editor.consume(local);
        if (view == null) {
            return value;
        }
        // Compares by identity, so an equal but distinct value still runs the view again, and a
        // view that returns null runs on every read.
        if (value != lastValue || lastView == null) {
            lastValue = value;
            lastView = view.invoke(value);
        }
        return lastView;
    }
}
