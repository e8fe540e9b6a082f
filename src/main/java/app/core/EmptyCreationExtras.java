/*
 * One shared MapCreationExtras instance, made with the no-argument constructor and exposed as
 * INSTANCE.
 */
package app.core;

public final class EmptyCreationExtras extends MapCreationExtras {

    public static final EmptyCreationExtras INSTANCE = new EmptyCreationExtras();
}
