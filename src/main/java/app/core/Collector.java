package app.core;

/** Another name for SuspendFunction (Kotlin's Function2): a restart lambda (composer, changed). */
public interface Collector extends SuspendFunction {
}
