/*
 * A one-method callback that fills the SchemaBuilder it is given.
 */
package app.core;

/** The builder lambda of buildJsonObject (JsonObjectBuilder.() -> Unit) over SchemaBuilder. */
public interface BuilderAction {
    void invoke(SchemaBuilder builder);
}
