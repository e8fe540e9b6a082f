package app.core;

import kotlin.Unit;

/**
 * Forwards every captured value, plus the Editor given as the first argument, to SyncRunner.run.
 * The second argument is ignored.
 */
public final class EventSyncFunction implements TwoArgFunction {
    public final EventSource $source;
    public final PaintTarget $target;
    public final EventMapper $zeroPadWidth;
    public final ClockSource $writer;
    public final Scheduler $transitionFilter;
    public final Dispatcher $zoomControl;
    public final SyncConfig $config;
    public final boolean $reverse;
    public final SyncCallback $whitelist;
    public final OneArgFunction $worker;

    public EventSyncFunction(EventSource eventSource, PaintTarget paintTarget, EventMapper eventMapper, ClockSource clockSource, Scheduler scheduler, Dispatcher dispatcher, SyncConfig syncConfig, boolean z10, SyncCallback syncCallback, OneArgFunction function, int i10) {
        this.$source = eventSource;
        this.$target = paintTarget;
        this.$zeroPadWidth = eventMapper;
        this.$writer = clockSource;
        this.$transitionFilter = scheduler;
        this.$zoomControl = dispatcher;
        this.$config = syncConfig;
        this.$reverse = z10;
        this.$whitelist = syncCallback;
        this.$worker = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Editor editor = (Editor) obj;
        // Flags come from a fixed constant, not from any value the caller passes.
        int flags = RuntimeUtils.updateFlags(1769473);
        SyncRunner.run(this.$source, this.$target, this.$zeroPadWidth, this.$writer, this.$transitionFilter, this.$zoomControl, this.$config, this.$reverse, this.$whitelist, this.$worker, editor, flags);
        return Unit.INSTANCE;
    }
}
