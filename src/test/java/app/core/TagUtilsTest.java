/*
 * Checks TagUtils on fixed inputs: tokenize lowercases, folds ё into е, and drops or trims words.
 */
package app.core;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TagUtilsTest {
    @Test
    public void tokenizesAndBuildsTheTagList() {
        assertEquals(asList("елки", "палк", "ежик"), TagUtils.tokenize("Ёлки-палки, на ЁЖИКАХ!"));
        // The # is stripped, the repeated Work is dropped and c is left out.
        assertEquals("my tag work a b", TagUtils.toTagList(" #My Tag, work ,#Work,a b c"));
        assertEquals("x y", TagUtils.toTagList(asList("X", "#y", " ")));
        assertEquals("", TagUtils.toTagList(null));
    }
}
