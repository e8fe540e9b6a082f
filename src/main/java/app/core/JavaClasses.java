// Kotlin's Reflection.getOrCreateKotlinClass (a Java class as a KClass) under the name CalendarTab gives it.
package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class JavaClasses {
    private JavaClasses() {
    }

    public static KClass of(Class type) {
        // Turns a Java Class into its Kotlin KClass, the form Kotlin reflection APIs take.
        return Reflection.getOrCreateKotlinClass(type);
    }
}
