package app.core;

public final class EmptyHolder extends Holder2 {

    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
