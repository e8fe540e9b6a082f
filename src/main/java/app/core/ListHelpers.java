// Kotlin's listOf (CollectionUtils) and, as slice, the trace list of a group (CalendarActionTask case 18: the queue's trace from a group, without child or parent).
package app.core;

import java.util.List;

public final class ListHelpers extends CollectionUtils {
    public static List slice(PagedQueue queue, Object child, int group, Integer parent) {
        // Only reorders the arguments for queue.trace. parent is boxed, so a null passes straight
        // through to it.
        return queue.trace(child, group, parent);
    }
}
