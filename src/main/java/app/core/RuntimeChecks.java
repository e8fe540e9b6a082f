// Another name for ComposeErrors (Compose runtime's error functions), as the InsertSlotsWithFixups copy calls it.
package app.core;

public class RuntimeChecks extends ComposeErrors {
}
