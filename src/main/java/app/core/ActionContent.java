// Foundation 1.9's text context menu provider (ProvidedContent's holder; ScreenLambda 0 draws its menu), which foundation 1.7.6 does not
// have: declared by use, its menu draws nothing here.
package app.core;

import androidx.compose.runtime.Composer;

public class ActionContent {
    /**
     * The composable lambda reference given to the constructor; it is final, so it never changes
     * after construction.
     */
    public final ComposableLambdaRef content;

    public ActionContent(ComposableLambdaRef content) {
        this.content = content;
    }

    public void render(ClickAction anchor, Composer composer, int changed) {
    }
}
