// Compose's SaverScope as ProtoFields.resolveOrFalse takes it.
package app.core;

import androidx.compose.runtime.saveable.SaverScope;

/**
 * Adds no members, so an implementation still supplies SaverScope's canBeSaved.
 */
public interface ResolveContext extends SaverScope {
}
