/*
 * Holds one regex match result and a kind byte, both fixed once the object is built.
 */
package app.core;

/** A match's groups (Kotlin's MatchResult.groups). */
public final class GroupsView {
    public final RegexMatchResult result;
    public final byte kind;

    public GroupsView(RegexMatchResult result, byte kind) {
        this.result = result;
        this.kind = kind;
    }
}
