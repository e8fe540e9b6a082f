// The unidentified library root of the AbstractWrapper chain: no class of the chain declares a member, none has a user.
package app.core;

/**
 * Abstract, so only subclasses can be instantiated.
 */
public abstract class AbstractBase {
}
