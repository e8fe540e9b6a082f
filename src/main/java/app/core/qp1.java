// Kotlin's string concatenation of five parts under its short name.
package app.core;

public final class qp1 {
    /**
     * Nulls appear as the text null, so h("a", null, "", "b", "c") gives "anullbc".
     */
    public static String h(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
