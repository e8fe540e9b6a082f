/*
 * Two-argument callback that reruns SyncRunner.run with the values captured at construction.
 * invoke treats its first argument as the Editor, ignores the second, derives the flags from a
 * fixed constant through RuntimeUtils.updateFlags, and returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class EventSyncFunction implements TwoArgFunction {
    public final EventSource source;
    public final PaintTarget target;
    public final EventMapper mapper;
    public final ClockSource clock;
    public final Scheduler scheduler;
    public final Dispatcher dispatcher;
    public final SyncConfig config;
    public final boolean reverse;
    public final SyncCallback callback;
    /**
     * Like every other field, this is passed to SyncRunner.run unchanged on each invoke, so one
     * instance always replays the same inputs.
     */
    public final OneArgFunction worker;

    public EventSyncFunction(EventSource eventSource, PaintTarget paintTarget, EventMapper eventMapper, ClockSource clockSource, Scheduler scheduler, Dispatcher dispatcher, SyncConfig syncConfig, boolean reverse, SyncCallback syncCallback, OneArgFunction function, int changed) {
        this.source = eventSource;
        this.target = paintTarget;
        this.mapper = eventMapper;
        this.clock = clockSource;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.config = syncConfig;
        this.reverse = reverse;
        this.callback = syncCallback;
        this.worker = function;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        Editor editor = (Editor) composer;
        int flags = RuntimeUtils.updateFlags(1769473);
        // Arguments go to SyncRunner.run in field order, followed by the editor and the flags.
        SyncRunner.run(this.source, this.target, this.mapper, this.clock, this.scheduler, this.dispatcher, this.config, this.reverse, this.callback, this.worker, editor, flags);
        return Unit.INSTANCE;
    }
}
