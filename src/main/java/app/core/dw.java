// Compose's Color under its short name: the packed colour value (ComposeHelpers.kt's disabled checkbox colours, held as states).
package app.core;

public final class dw {
    public final long value;

    public dw(long value) {
        this.value = value;
    }
}
