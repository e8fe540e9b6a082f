// The GigaChat key's two save clicks, both through ComposeHelpers.kt's saveGigaChatKey: the paste banner (the clipboard's text, then the
// clipboard is cleared) and "Подключить" (the typed key).
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import ru.solvonia.gosha.GoshaApp;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsContent implements ClickAction {
    private final MutableState keyText;
    private final GoshaApp app;
    private final Context context;
    private final MutableState busy;
    private final MutableState message;
    private final MutableState keyInput;
    private final MutableState hasKey;
    private final MutableState verified;
    private final CoroutineScope scope;

    /** The paste banner. */
    public SettingsContent(Context context, GoshaApp app, MutableState busy, MutableState message, MutableState keyInput, MutableState hasKey,
            MutableState verified, CoroutineScope scope) {
        // A null keyText selects the clipboard path in run; Java tells the two public constructors
        // apart by their first two parameter types.
        this(null, app, context, busy, message, keyInput, hasKey, verified, scope);
    }

    /** "Подключить" with the typed key. */
    public SettingsContent(MutableState keyText, GoshaApp app, Context context, MutableState busy, MutableState message, MutableState hasKey,
            MutableState verified, CoroutineScope scope) {
        // The typed-key field doubles as keyInput, so saveGigaChatKey gets the same state both as
        // the source of the value read in run and as its keyInput argument.
        this(keyText, app, context, busy, message, keyText, hasKey, verified, scope);
    }

    private SettingsContent(MutableState keyText, GoshaApp app, Context context, MutableState busy, MutableState message, MutableState keyInput,
            MutableState hasKey, MutableState verified, CoroutineScope scope) {
        this.keyText = keyText;
        this.app = app;
        this.context = context;
        this.busy = busy;
        this.message = message;
        this.keyInput = keyInput;
        this.hasKey = hasKey;
        this.verified = verified;
        this.scope = scope;
    }

    @Override
    public Object run() {
        String candidate;
        if (keyText != null) {
            candidate = (String) keyText.getValue();
        } else {
            // getSystemService can return null, and getPrimaryClip is null when the clipboard is
            // empty or the app may not read it; either way candidate is null.
            ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            // Only the first item counts; coerceToText also turns a URI or intent item into text.
            // An empty clip, with zero items, gives null.
            candidate = clip == null || clip.getItemCount() == 0 ? null : String.valueOf(clip.getItemAt(0).coerceToText(context));
        }
        // The last argument is true only on the paste path, where candidate may be null; the scope
        // must be a CompositionCoroutineScope or the cast throws.
        ComposeHelpersKt.saveGigaChatKey(app, context, busy, message, keyInput, hasKey, verified, (CompositionCoroutineScope) scope,
                candidate, keyText == null);
        return Unit.INSTANCE;
    }
}
