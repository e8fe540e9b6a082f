// LicenseScreen kind 2's first value, declared from its use: kind 2 is the restart lambda of a composable
// (Measurement.render) the first commit does not hold, and nothing in the tree builds that kind.
package app.core;

/**
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
public class JsHolder {
}
