/*
 * Serializable reference to a callable member, described by its owner class, name, signature and
 * bound receiver, with a transient slot for a resolved target. getReflection picks the container
 * that owns the member: a package-level container when isTopLevel is set, otherwise a class
 * container for ownerClass.
 */
package app.core;

import java.io.Serializable;

public abstract class CallableRef implements CallableTarget, Serializable {
    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    /**
     * Transient, so it is not serialized and comes back null after deserialization.
     */
    public transient CallableTarget resolved;
    public final Object receiver;

    public CallableRef(Object receiver, Class ownerClass, String name,
                       String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public CallableTarget getDefaultReflection() {
        // Touches the shared factory only so that a null factory fails here; the reference then
        // serves as its own default reflection.
        ReflectionSupport.factory.getClass();
        return this;
    }

    public final ReflectionContainer getReflection() {
        ReflectionContainer container;
        if (this.isTopLevel) {
            ReflectionSupport.factory.getClass();
            container = new PackageContainer(this.ownerClass);
        } else {
            container = ReflectionSupport.classContainer(this.ownerClass);
        }

        return container;
    }
}
