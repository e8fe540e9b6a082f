// enableEdgeToEdge's hidden decor child: re-applies the bar styles when the configuration (night mode) changes.
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * A plain View that draws nothing of its own; it only receives configuration changes.
 */
public final class BarStyleView extends View {
    private final Runnable update;

    public BarStyleView(Runnable update, Context context) {
        super(context);
        this.update = update;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The update runs after the base handling, on every configuration change delivered to this
        // view.
        update.run();
    }
}
