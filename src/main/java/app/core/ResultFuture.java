// androidx.work's SettableFuture, made with new: the AbstractFuture that FutureWrapper settles.
package app.core;

import androidx.work.impl.utils.futures.AbstractFuture;

public final class ResultFuture extends AbstractFuture {
    @Override
    public boolean setException(Throwable throwable) {
        // The override widens AbstractFuture's protected setException to public, so outside code
        // can fail the future, and it returns false if the future is already settled.
        return super.setException(throwable);
    }
}
