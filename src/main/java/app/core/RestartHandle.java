/*
 * Passes the ScopeUpdateScope straight to ScopeHolder, and the package-private constructor keeps
 * creation inside app.core.
 */
package app.core;

import androidx.compose.runtime.ScopeUpdateScope;

/** Another name for ScopeHolder (Compose's ScopeUpdateScope). */
public class RestartHandle extends ScopeHolder {
    RestartHandle(ScopeUpdateScope real) {
        super(real);
    }
}
