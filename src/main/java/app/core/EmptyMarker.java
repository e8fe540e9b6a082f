package app.core;

import java.io.Serializable;

/**
 * Stateless marker; equals is inherited, so equality is by identity.
 */
public final class EmptyMarker implements Serializable {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
