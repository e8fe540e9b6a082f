// Compose UI's ComposeViewContext (the view tag ComposeHelpers.kt's getComposeViewContext reads), a type compose-ui 1.7.6 does not have:
// declared by use (only the type).
package app.core;

public class ez {
}
