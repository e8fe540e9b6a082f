// The consent page's policy link (kind 0). The first commit gives no address for the full policy text, so it opens nothing.
package app.core;

import android.content.Context;

import kotlin.Unit;

public final class PolicyLinkAction implements Lambda0 {
    public PolicyLinkAction(Context context, byte kind) {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
