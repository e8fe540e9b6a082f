// Kotlin's Function1 (Lambda1) as Canvas's draw lambda, under the mascot's name; ActionTask calls its method process.
package app.core;

/**
 * An implementation must override g or process; if it overrides neither, each default calls the
 * other until the stack overflows.
 */
public interface Transform extends Lambda1 {
    /** The one method under ActionTask's name: an implementation overrides g or process, and each name reaches it. */
    @Override
    default Object g(Object value) {
        return process(value);
    }

    default Object process(Object value) {
        return g(value);
    }
}
