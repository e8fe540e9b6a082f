// Android's LocalContext (Locals) under its short name.
package app.core;

public final class p7 {
    public static final CompositionLocalKey b = Locals.LocalContext;
}
