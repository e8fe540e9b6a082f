// "Условия GigaChat для физлиц": opens Sber's GigaChat terms for individuals in the browser.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;

public final class ConditionsAction implements ClickAction {
    private final Context context;

    public ConditionsAction(Object scope, Context context) {
        this.context = context;
    }

    @Override
    public Object run() {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://developers.sber.ru/docs/ru/policies/gigachat-agreement/individuals"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }
}
