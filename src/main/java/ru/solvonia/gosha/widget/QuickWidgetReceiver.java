/*
 * Hands the Receiver base one WidgetWorker, built once with byte argument 1, the only difference
 * from the notes receiver.
 */
package ru.solvonia.gosha.widget;

import core.Receiver;
import core.Worker;
import core.WidgetWorker;

public final class QuickWidgetReceiver extends Receiver {

    public final WidgetWorker quickDelegate;

    public QuickWidgetReceiver() {
        this.quickDelegate = new WidgetWorker((byte) 1);
    }

    @Override
    public final Worker createWorker() {
        // No new worker is made per call.
        return this.quickDelegate;
    }

}
