/*
 * Spacing subclass whose layout calls CoroutineUtils.attach on the given slot writer and applier
 * with 0, then ends the writer's current group; DEFAULT is one shared instance built with 0, 0, 3.
 */
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;

public final class DefaultSpacing extends SpacingBase {
    public static final DefaultSpacing DEFAULT = new DefaultSpacing(0, 0, 3);
    @Override public final void layout(ArgumentFrame node, Applier session, SlotWriter queue, RememberManager measurer, ItemsSource items) {
        CoroutineUtils.attach(queue, session, 0);
        queue.endGroup();
    }
    public DefaultSpacing(int first, int second, int third) { super(first, second, third); }
}
