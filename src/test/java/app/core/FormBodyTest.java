/*
 * Builds a two-field form and checks that the written body percent-encodes a space as %20 and & as
 * %26, joins the pairs with & in insertion order, and reports a matching contentLength and content
 * type.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import okio.Buffer;
import org.junit.Test;

public class FormBodyTest {
    @Test
    public void encodesTheOAuthScopeForm() throws Exception {
        FormBody body = new FormBody.Builder().add("scope", "GIGACHAT_API_PERS").add("note", "a b&c").build();
        Buffer sink = new Buffer();
        body.writeTo(sink);
        String form = "scope=GIGACHAT_API_PERS&note=a%20b%26c";
        assertEquals(form, sink.readUtf8());
        assertEquals(form.length(), body.contentLength());
        assertEquals("application/x-www-form-urlencoded", body.contentType().toString());
    }
}
