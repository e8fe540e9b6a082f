/*
 * A static entry to kotlin.jvm.internal.Reflection: classContainer turns a Java Class into a
 * wrapped KClass, and render gives a lambda's text form. factory is a separate base
 * ReflectionFactory instance made when the class loads.
 */
package app.core;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

/** Kotlin's Reflection (without kotlin-reflect); LambdaRenderer is another name for it. */
public class ReflectionSupport {
    public static final ReflectionFactory factory = new ReflectionFactory();

    public static ReflectionContainer classContainer(Class owner) {
        return new ReflectionContainer(Reflection.getOrCreateKotlinClass(owner));
    }

    public static String render(FunctionBase lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
