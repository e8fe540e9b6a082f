// AndroidX's LifecycleOwner as the lowered code types it (LifecycleEventEffect's owner, ConsentPageLambda kind 12).
package app.core;

import androidx.lifecycle.LifecycleOwner;

public interface ud1 extends LifecycleOwner {
}
