/*
 * Supplies density and font scale to drawing code from a BuildDrawCacheParams source, which starts
 * as ReportScheduler.DEFAULT. It also keeps the most recent FilterImpl that setFilter built.
 */
package app.core;

import androidx.compose.ui.draw.BuildDrawCacheParams;
import app.core.ui.ReportScheduler;

public final class CacheDrawScope implements ScaleProvider {
    public FilterImpl filter;
    public BuildDrawCacheParams source = ReportScheduler.DEFAULT;

    /**
     * Each call builds a new FilterImpl with the consumer and replaces the one held before. The
     * same object is returned to the caller.
     */
    public final FilterImpl setFilter(Consumer consumer) {
        FilterImpl vh = new FilterImpl((byte) 20, false);
        vh.consumer = consumer;
        this.filter = vh;
        return vh;
    }

    /**
     * Density and font scale come from source on every call, so replacing source takes effect at
     * once.
     */
    @Override
    public final float getDensity() {
        return this.source.getDensity().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.source.getDensity().getFontScale();
    }
}
