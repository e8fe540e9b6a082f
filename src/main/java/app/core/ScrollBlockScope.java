// The scroll scope ScrollingLogic hands to a scroll's block, as the lowered code types it (ConsentPageLambda kind 15): a its ScrollingLogic.
package app.core;

public final class ScrollBlockScope {
    public final tf2 a;

    /**
     * Package-private; the final field keeps the one object the scope was built with.
     */
    ScrollBlockScope(tf2 a) {
        this.a = a;
    }
}
