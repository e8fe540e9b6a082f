/*
 * Abstract base for executors that adds nothing beyond the Executor contract.
 */
package app.core;

import java.util.concurrent.Executor;

public abstract class BaseExecutor implements Executor {
}
