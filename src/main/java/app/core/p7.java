// Android's LocalContext (Locals) under its short name.
package app.core;

public final class p7 {
    public static final fe0 b = Locals.LocalContext;
}
