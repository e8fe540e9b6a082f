/*
 * Zero-argument callback; invoke from Function0 simply forwards to run.
 */
package app.core;

public interface ClickAction extends CallableBase, kotlin.jvm.functions.Function0, Lambda0 {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }
}
