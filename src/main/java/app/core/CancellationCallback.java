package app.core;

import kotlinx.coroutines.CancelHandler;

/** kotlinx.coroutines' CancelHandler: invoked with the cause when a continuation is cancelled. */
public interface CancellationCallback extends CancelHandler {
}
