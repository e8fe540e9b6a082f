// Material3's ProvideTextStyle(value, content) under the name WrappedCall 2 restarts it.
package app.core;

public final class SpringComposables {
    private SpringComposables() {
    }

    public static void animate(TextStyleParams value, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.material3.TextKt.ProvideTextStyle(value.real, content, composer, changed);
    }
}
