/*
 * LockedNode bound to a job whose shouldSuppress returns false for every throwable.
 */
package app.core;

import kotlinx.coroutines.Job;

public final class ExceptionSuppressor extends LockedNode {
    @Override public final boolean shouldSuppress(Throwable ex) { return false; }
    public ExceptionSuppressor(Job viewModel) {
        super(viewModel);
    }
}
