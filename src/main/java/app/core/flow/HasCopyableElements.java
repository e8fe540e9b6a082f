// The context fold FlowOperator makes (kind 5, the only one): kotlinx.coroutines' newCoroutineContext test for copyable thread-context elements (its private hasCopyableElements lambda).
package app.core.flow;

import app.core.PrivateFields;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineContextKt;

public final class HasCopyableElements implements Function2 {
    /**
     * The kind byte is ignored, so every instance behaves the same.
     */
    public HasCopyableElements(byte kind) {
    }

    @Override
    public Object invoke(Object result, Object element) {
        // The accumulated result and the next element go to the private lambda through
        // PrivateFields.call, looked up by name on CoroutineContextKt at run time, so a renamed
        // lambda breaks the call only when it runs.
        return PrivateFields.call(CoroutineContextKt.class, "hasCopyableElements$lambda$0", result, element);
    }
}
