// Another name for ListChecks (Kotlin's list index checks).
package app.core;

public final class SliceChecks extends ListChecks {
}
