/*
 * Named reference with a flag; EMPTY holds a null name and flag 2.
 */
package app.core;

public final class NoOpReference extends BaseReference {
    public static final NoOpReference EMPTY = new NoOpReference(null, (byte) 2);

    public NoOpReference(String name, byte flag) {
        super(name, flag);
    }
}
