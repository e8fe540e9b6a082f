// androidx.core's WindowInsetsCompat as its insets copies (WindowInsetsAnimator, the builder copies ObservedNode...) hold it: the real insets, impl its Impl (InsetsState); app.core.WindowInsetsCompat is another name for it, with the members WindowInsetsAnimator calls.
package app.core;

public class WindowState {
    public final androidx.core.view.WindowInsetsCompat real;
    /**
     * Built once from real in the constructor, so impl always describes the same insets as real.
     */
    public final InsetsState impl;

    WindowState(androidx.core.view.WindowInsetsCompat real) {
        this.real = real;
        this.impl = new InsetsState(real);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash go only by the wrapped insets, never by impl; real must not be null,
        // or equals and hashCode throw.
        return other instanceof WindowState && real.equals(((WindowState) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
