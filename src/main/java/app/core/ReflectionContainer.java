/*
 * Wraps a KDeclarationContainer and forwards getMembers, hashCode and toString to it, so the
 * wrapper reports the same owner as the wrapped value. Two wrappers are equal when their wrapped
 * containers are equal, while a wrapper never equals a bare container even though both hash alike.
 */
package app.core;

import java.util.Collection;
import kotlin.reflect.KDeclarationContainer;

/** Kotlin's KDeclarationContainer: the class or package that owns a callable. */
public class ReflectionContainer implements KDeclarationContainer {
    public final KDeclarationContainer container;

    public ReflectionContainer(KDeclarationContainer container) {
        this.container = container;
    }

    @Override
    public Collection getMembers() {
        return container.getMembers();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReflectionContainer && container.equals(((ReflectionContainer) other).container);
    }

    @Override
    public int hashCode() {
        return container.hashCode();
    }

    @Override
    public String toString() {
        return container.toString();
    }
}
