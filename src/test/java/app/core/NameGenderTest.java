/*
 * Checks guessGender: it reads the first word after leading spaces and copes with upper case and
 * ё. It gives null for an ambiguous name, an unknown name and blank input.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class NameGenderTest {
    @Test
    public void guessesFromTheFirstName() {
        assertEquals(Gender.MALE, NameGender.guessGender("  Пётр Иванов"));
        assertEquals(Gender.MALE, NameGender.guessGender("АРТЁМ"));
        assertEquals(Gender.FEMALE, NameGender.guessGender("Алёна"));
        assertNull(NameGender.guessGender("Саша"));
        assertNull(NameGender.guessGender("Zorg"));
        assertNull(NameGender.guessGender("   "));
    }
}
