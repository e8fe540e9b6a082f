// androidx.core's WindowInsetsCompat.BuilderImpl (package-private; the public WindowInsetsCompat.Builder picks one by SDK) as the insets copies copy insets with it; its per-SDK copies (InsetsImplBase ... InsetsImpl36, InsetsBuilders.kt, and ObservedNode) are subtypes, our version's Builder picking its own. onAttach is newer core's initTypeBoundingRects (bounding rects our version lacks: nothing to copy), onBind its setInsets.
package app.core;

import androidx.core.graphics.Insets;

public class WindowInsetsCompatImplBuilder {
    /**
     * All building goes through this androidx Builder, which picks its own per-SDK implementation;
     * this class only forwards to it.
     */
    private final androidx.core.view.WindowInsetsCompat.Builder real;

    public WindowInsetsCompatImplBuilder() {
        real = new androidx.core.view.WindowInsetsCompat.Builder();
    }

    /**
     * Starts from state's real insets, so any type not set afterwards keeps its value from state.
     */
    public WindowInsetsCompatImplBuilder(WindowState state) {
        real = new androidx.core.view.WindowInsetsCompat.Builder(state.real);
    }

    public void onAttach(WindowState state) {
    }

    /**
     * typeMask may combine several WindowInsetsCompat.Type bits; each type named in it gets these
     * same insets.
     */
    public void onBind(int typeMask, Insets insets) {
        real.setInsets(typeMask, insets);
    }

    public WindowInsetsCompat build() {
        // Every build wraps a fresh androidx result in a new WindowInsetsCompat, whose impl is
        // then built from that result.
        return new WindowInsetsCompat(real.build());
    }
}
