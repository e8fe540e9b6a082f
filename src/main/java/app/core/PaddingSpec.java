// Compose's BorderStroke as the Button restart lambda (DelegatingFunction 0) types it: the real border held.
package app.core;

public final class PaddingSpec {
    public final androidx.compose.foundation.BorderStroke real;

    /**
     * The constructor is package-private, so only app.core code can wrap a border.
     */
    PaddingSpec(androidx.compose.foundation.BorderStroke real) {
        this.real = real;
    }
}
