/*
 * Defines the assistant's fixed characters, each pairing a short key, a Russian label and a
 * Russian sentence that sets the reply tone (formality, brevity, emoji use). The entries are built
 * once, in declaration order. all wraps them in that order, and Companion is the lookup object
 * made alongside.
 */
package app.core;

/** The assistant's character: key is what the model and the cloud server get, label what settings store and show. */
public enum PersonaCharacter {
    BUSINESS("business", "Деловой", "Тон деловой: вежливо, коротко, по существу, без эмодзи."),
    CARING("caring", "Заботливый", "Тон заботливый: тепло, с участием, замечай усталость и хвали за сделанное; эмодзи — изредка."),
    STRICT("strict", "Строгий", "Тон строгий: сухо, чётко, без любезностей, напоминай о сроках прямо; без эмодзи."),
    CHEERFUL("cheerful", "Весёлый", "Тон весёлый: бодро, с лёгким юмором, но по делу; эмодзи — умеренно."),
    METICULOUS("meticulous", "Дотошный", "Тон дотошный: уточняй детали, проверяй даты и время, перечисляй, что сделано; без эмодзи."),
    LACONIC("laconic", "Лаконичный", "Тон лаконичный: одна-две фразы, только суть; без эмодзи."),
    BUTLER("butler", "Дворецкий", "Тон дворецкого: церемонно-вежливо, на «вы», с достоинством и лёгкой иронией; без эмодзи."),
    COACH("coach", "Вдохновляющий", "Тон вдохновляющий: поддерживай, предлагай следующий маленький шаг, отмечай прогресс; эмодзи — умеренно."),
    CUSTOM("custom", "Свой", "");

    public static final CharacterLookup Companion = new CharacterLookup();
    /**
     * values() returns a new array in declaration order, and it is wrapped once here when the enum
     * loads.
     */
    public static final EnumEntryList all = new EnumEntryList(values());

    public final String key;
    public final String label;
    public final String tone;

    PersonaCharacter(String key, String label, String tone) {
        this.key = key;
        this.label = label;
        this.tone = tone;
    }
}
