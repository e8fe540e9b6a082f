// Guava's ListenableFuture (the type androidx.work's futures implement) under FutureWrapper's name.
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Adds no members; a CallbackFuture is used exactly as a ListenableFuture.
 */
public interface CallbackFuture extends ListenableFuture {
}
