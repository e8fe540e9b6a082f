// Compose's FontFamily.Resolver (MeasureCallback) as QueryFactory takes it.
package app.core;

public interface QueryCallback extends MeasureCallback {
}
