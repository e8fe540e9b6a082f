// Compose's AwaitPointerEventScope (ReadContinuation is its withTimeoutOrNull frame); read is withTimeoutOrNull.
package app.core;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ReadSource extends AwaitPointerEventScope {
    /**
     * Runs block under withTimeoutOrNull, which returns null instead of throwing if the time runs
     * out before block finishes; implementers inherit this default.
     */
    default Object read(long timeMillis, Function2 block, Continuation continuation) {
        return withTimeoutOrNull(timeMillis, block, continuation);
    }
}
