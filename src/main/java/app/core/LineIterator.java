/*
 * Splits a character sequence into lines lazily, treating "\n", "\r" and "\r\n" as delimiters and
 * leaving them out of the returned strings. hasNext scans forward from _position and caches the
 * line end and delimiter length, and next consumes that cache and advances. _state is 0 when
 * nothing is cached, 1 when a line is ready and 2 when iteration is finished.
 */
package app.core;

import java.util.Iterator;

public final class LineIterator implements Iterator, IteratorMarker {

    public final CharSequence text;
    public byte _state;
    public int _position;
    public int _nextLineEnd;
    public int _nextNonDelimiterStart;

    public LineIterator(CharSequence charSequence) {
        charSequence.getClass();
        this.text = charSequence;
    }

    @Override
    public final boolean hasNext() {
        byte b = this._state;
        if (b != 0) return b == 1;
        int delimiterLength = this._nextNonDelimiterStart;
        // A negative length means the previous line reached the end of the text, so iteration
        // stops; for example "a\n" yields "a", then "", then stops.
        if (delimiterLength < 0) {
            this._state = 2;
            return false;
        }
        int lineEnd = this.text.length();
        int start = this._position;
        // Stays -1 when no delimiter is found, which marks this as the last line and lets lineEnd
        // remain at the text length.
        delimiterLength = -1;
        for (int index = start; index < this.text.length(); index++) {
            char charAt = this.text.charAt(index);
            if (charAt == '\n' || charAt == '\r') {
                boolean carriageReturn = charAt == '\r';
                // A "\r\n" pair counts as one two-character delimiter.
                delimiterLength = ((carriageReturn && index + 1 < this.text.length() && this.text.charAt(index + 1) == '\n') ? 1 : 0) + 1;
                lineEnd = index;
                break;
            }
        }
        this._state = 1;
        this._nextNonDelimiterStart = delimiterLength;
        this._nextLineEnd = lineEnd;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Preconditions.noSuchElement();
            return null;
        }
        this._state = 0;
        int lineEnd = this._nextLineEnd;
        int lineStart = this._position;
        // This moves past the delimiter, so for "a\r\nb" the position becomes 1 + 2 = 3, the start
        // of "b".
        this._position = this._nextNonDelimiterStart + lineEnd;
        return this.text.subSequence(lineStart, lineEnd).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
