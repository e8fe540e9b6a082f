/*
 * Wraps one regex match over an input, exposing its range and groups and finding the following
 * match on demand.
 */
package app.core;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatchResult {

    public final Matcher matcher;
    public final CharSequence input;
    public final GroupsView groupsView;
    public MatchGroups groupsCache;

    public RegexMatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.groupsView = new GroupsView(this, (byte) 0);
    }

    public final List getGroups() {
        MatchGroups groups = this.groupsCache;
        // Groups are built on the first request and then reused.
        if (groups == null) {
            groups = new MatchGroups(this);
            this.groupsCache = groups;
        }

        return groups;
    }

    public final IndexRange range() {
        Matcher current = this.matcher;
        return CoroutineUtils.until(current.start(), current.end());
    }

    public final RegexMatchResult nextMatch() {
        Matcher current = this.matcher;
        // An empty match moves on by one character, so the search cannot find the same empty match
        // again; a match at 3..3 resumes from 4.
        int nextIndex = current.end() + (current.end() == current.start() ? 1 : 0);
        RegexMatchResult next = null;

        // Past the end of the input there is no further match and null is returned; a fresh
        // matcher from the same pattern runs the search.
        if (nextIndex <= this.input.length()) {
            current = current.pattern().matcher(this.input);
            next = RegexMatching.findNext(current, nextIndex, this.input);
        }

        return next;
    }

}
