/*
 * Singleton CoroutineUtils whose only added behaviour is printing as Idle().
 */
package app.core;

public final class IdleState extends CoroutineUtils {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
