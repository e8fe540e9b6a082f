package app.core;

public final class DefaultSpacing extends SpacingBase {
    public static final DefaultSpacing DEFAULT = new DefaultSpacing(0, 0, 3);
    @Override public final void layout(TreeNode node, Session session, Queue queue, Measurer measurer, ItemsSource items) {
        // Node, measurer and items are ignored; the queue is attached to the session, then
        // flushed.
        CoroutineUtils.attach(queue, session, 0);
        queue.flush();
    }
    public DefaultSpacing(int first, int second, int third) { super(first, second, third); }
}
