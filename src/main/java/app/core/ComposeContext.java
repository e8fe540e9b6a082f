// Another name for Editor (Compose's Composer), as MascotRenderer takes it.
package app.core;

import androidx.compose.runtime.Composer;

/**
 * Adds nothing to Editor, and only this package can construct it.
 */
public class ComposeContext extends Editor {
    ComposeContext(Composer real) {
        super(real);
    }
}
