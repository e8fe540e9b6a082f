// The Yandex login field's label (DEFAULT) and placeholder (DONE), under the name the calendar settings give them.
package app.core;

public final class Keyboards {
    public static final Object DEFAULT = new LabelLambda("Логин Яндекса", (byte) 2);
    public static final Object DONE = new LabelLambda("name@yandex.ru", (byte) 2);

    private Keyboards() {
    }
}
