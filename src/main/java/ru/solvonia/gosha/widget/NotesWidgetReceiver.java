/*
 * Hands the Receiver base one WidgetWorker, built once in the constructor with byte argument 0.
 */
package ru.solvonia.gosha.widget;

import core.Receiver;
import core.Worker;
import core.WidgetWorker;

public final class NotesWidgetReceiver extends Receiver {

    public final WidgetWorker notesDelegate;

    public NotesWidgetReceiver() {
        this.notesDelegate = new WidgetWorker((byte) 0);
    }

    @Override
    public final Worker createWorker() {
        // Every call returns that same final instance.
        return this.notesDelegate;
    }

}
