package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonEscapesTest {
    private static String quoted(String s) {
        StringBuilder sb = new StringBuilder();
        JsonEscapes.appendEscaped(sb, s);
        return sb.toString();
    }

    @Test
    public void quotesAndEscapesSpecialCharacters() {
        assertEquals("\"plain текст\"", quoted("plain текст"));
        assertEquals("\"a\\\"b\\\\c\\nd\\te\"", quoted("a\"b\\c\nd\te"));
        assertEquals("\"\\u0001x\\u001f\"", quoted("\u0001x\u001f"));
    }
}
