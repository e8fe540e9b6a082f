/*
 * Shows one regex match's groups as a read-only list; each get reads the group from the match's
 * Matcher at call time instead of copying it.
 */
package app.core;

import java.util.AbstractList;

/** A match's group values (Kotlin's MatchResult.groupValues): "" for a group that took no part. */
public final class MatchGroups extends AbstractList {
    public final RegexMatchResult result;

    public MatchGroups(RegexMatchResult result) {
        this.result = result;
    }

    @Override
    public Object get(int index) {
        String group = result.matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        // groupCount leaves out group 0, the whole match, hence the +1: a pattern with two groups
        // gives size 3.
        return result.matcher.groupCount() + 1;
    }
}
