// Kotlin's Function1 (tp0) as Canvas's draw lambda, under the mascot's name.
package app.core;

public interface Transform extends tp0 {
}
