/*
 * A final leaf of RestartHandle, whose constructor passes the scope unchanged to ScopeHolder.
 */
package app.core;

import androidx.compose.runtime.ScopeUpdateScope;

/** Another name for ScopeHolder (Compose's ScopeUpdateScope); endRestartGroup makes this one. */
public final class RestartScope extends RestartHandle {
    RestartScope(ScopeUpdateScope real) {
        super(real);
    }
}
