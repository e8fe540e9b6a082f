// The composable WrappedCall 3 restarts (a modifier and a content; no library composable of the build takes just these two without defaults, and no app file holds it): its body is not in the first commit and nothing in the tree builds that kind, so it draws nothing.
package app.core;

public final class SpringPhysics {
    /**
     * No instances can be made from outside, so the class is used only through its static method.
     */
    private SpringPhysics() {
    }

    public static void animateModifier(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 content, Editor composer, int changed) {
    }
}
