// A click that opens a page from a context, by kind: 6 "Политика конфиденциальности" and 7 "Условия использования" (the settings' data
// section). The first commit gives no address for either text, so they open nothing (as the consent page's policy link, k10).
package app.core;

import android.content.Context;

import kotlin.Unit;

public class ContextAction implements ClickAction {
    public final Context context;
    public final byte kind;

    public ContextAction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object run() {
        return Unit.INSTANCE;
    }
}
