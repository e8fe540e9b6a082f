// Compose foundation's PlatformSelectionBehaviorsImpl (1.9; the build's Compose has none) as the copied session body (BackgroundWorker case 4) reads it: its context, the selected text type and the session it keeps.
package app.core;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

/**
 * Plain mutable fields and no constructor: all start null, so a reader must set or check each
 * before use.
 */
public final class TextClassifierHolder {
    public Context context;
    public WidgetKind widgetType;
    public TextClassifier session;
}
