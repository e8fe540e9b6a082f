/*
 * Round-trips two serializers through Json.Default. CalendarListSerializer reads a JSON array with
 * mixed and nested elements into a JsonArray of three top-level elements and writes it back to
 * exactly the same text. CharArraySerializer writes a char array as a list of one-character
 * strings, non-ASCII included, and reads that list back into the same chars.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import org.junit.Test;

public class SerializersTest {
    @Test
    public void jsonArrayRoundTripsElementByElement() {
        String text = "[1,\"a\",{\"k\":[true,null]}]";
        JsonArray array = (JsonArray) Json.Default.decodeFromString(CalendarListSerializer.INSTANCE, text);
        assertEquals(3, array.size());
        assertEquals(text, Json.Default.encodeToString(CalendarListSerializer.INSTANCE, array));
    }

    @Test
    public void charArrayIsWrittenAndReadAsAList() {
        char[] chars = "héllo, world".toCharArray();
        String text = Json.Default.encodeToString(CharArraySerializer.INSTANCE, chars);
        assertEquals("[\"h\",\"é\",\"l\",\"l\",\"o\",\",\",\" \",\"w\",\"o\",\"r\",\"l\",\"d\"]", text);
        assertArrayEquals(chars, (char[]) Json.Default.decodeFromString(CharArraySerializer.INSTANCE, text));
    }
}
