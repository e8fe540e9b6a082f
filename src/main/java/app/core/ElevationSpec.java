// Material3's ButtonElevation as the Button restart lambda (DelegatingFunction 0) types it: the real elevation held.
package app.core;

public final class ElevationSpec {
    public final androidx.compose.material3.ButtonElevation real;

    /**
     * The constructor is package-private, so only app.core code can wrap an elevation, and the
     * field is set once here.
     */
    ElevationSpec(androidx.compose.material3.ButtonElevation real) {
        this.real = real;
    }
}
