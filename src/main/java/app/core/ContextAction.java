// A click that opens a page from a context, by kind: 6 "Открыть в Битрикс24" opens the created task's link (ComposeLambda 4, with the task);
// 6 "Политика конфиденциальности" (the settings' data section, without one): the first commit gives no address for it, so it opens nothing
// (as the consent page's policy link, PolicyLinkAction); 7 "Условия использования" opens the address the consent page's text gives.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

public class ContextAction implements ClickAction {
    public final Context context;
    /**
     * target is checked before kind, and any non-null target is cast to TaskResult whatever the
     * kind.
     */
    public final Object target;
    public final byte kind;

    public ContextAction(Context context, byte kind) {
        this(context, null, kind);
    }

    public ContextAction(Context context, Object target, byte kind) {
        this.context = context;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object run() {
        if (target != null) {
            // NEW_TASK is needed because context may not be an Activity, and starting an activity
            // from any other context requires it. If no app handles the view intent, startActivity
            // throws ActivityNotFoundException, which run does not catch.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((TaskResult) target).url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (kind == 7) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://devstudio.example/referent/terms")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return Unit.INSTANCE;
    }
}
