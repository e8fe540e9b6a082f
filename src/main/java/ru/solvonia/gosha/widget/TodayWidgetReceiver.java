/*
 * Hands the Receiver base one WidgetWorker, built once with byte argument 2.
 */
package ru.solvonia.gosha.widget;

import core.Receiver;
import core.Worker;
import core.WidgetWorker;

public final class TodayWidgetReceiver extends Receiver {

    public final WidgetWorker todayDelegate;

    public TodayWidgetReceiver() {
        this.todayDelegate = new WidgetWorker((byte) 2);
    }

    @Override
    public final Worker createWorker() {
        // Returns the shared instance, not a fresh worker.
        return this.todayDelegate;
    }

}
