// The Yandex login field's label and placeholder in the calendar settings.
package app.core;

/**
 * Both constants are built once when the class loads and shared by every reader; the private
 * constructor stops instances.
 */
public final class YandexLoginTexts {
    public static final Object LABEL = new LabelLambda("Логин Яндекса", (byte) 2);
    public static final Object PLACEHOLDER = new LabelLambda("name@yandex.ru", (byte) 2);

    private YandexLoginTexts() {
    }
}
