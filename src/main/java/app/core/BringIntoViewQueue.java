// Compose foundation's BringIntoViewRequestPriorityQueue as ContentInViewNode's copy (DragAnimator) makes it (kind 0): list is its private MutableVector of requests.
package app.core;

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue;
import androidx.compose.runtime.collection.MutableVector;

public final class BringIntoViewQueue {
    /**
     * Each instance creates its own request queue.
     */
    public final BringIntoViewRequestPriorityQueue real = new BringIntoViewRequestPriorityQueue();
    /**
     * Read once, at construction, from real's private requests field. PrivateFields.get throws or
     * fails if that field name is absent.
     */
    public final MutableVector list = PrivateFields.get(real, "requests");

    public BringIntoViewQueue(byte kind) {
    }
}
