// Material3's ButtonColors as the Button restart lambda (DelegatingFunction 0) types them: the real colors held.
package app.core;

public final class ColorSpec {
    public final androidx.compose.material3.ButtonColors real;

    /**
     * Package-private, so only code in app.core can wrap ButtonColors in one.
     */
    ColorSpec(androidx.compose.material3.ButtonColors real) {
        this.real = real;
    }
}
