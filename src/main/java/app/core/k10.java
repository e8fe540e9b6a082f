// The consent page's policy link (kind 0). The first commit gives no address for the full policy text, so it opens nothing.
package app.core;

import android.content.Context;

import kotlin.Unit;

public final class k10 implements Lambda0 {
    public k10(Context context, byte kind) {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
