/*
 * Passes all five reference arguments straight to CallableRef and returns getReflection's result
 * from the final getOwner, so subclasses cannot change the owner.
 */
package app.core;

/** Kotlin's CallableReference (CallableRef); getOwner is its owner's container. */
public abstract class CallableReference extends CallableRef {
    public CallableReference(Object receiver, Class ownerClass, String name, String signature, boolean isTopLevel) {
        super(receiver, ownerClass, name, signature, isTopLevel);
    }

    public final ReflectionContainer getOwner() {
        return getReflection();
    }
}
