// The entry format of DataStore's MutablePreferences.toString: "  name = value".
package app.core;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class Formatters {
    /**
     * Each entry becomes two spaces, the key's name, " = " and the value's string form: a key
     * auto_format holding true gives "  auto_format = true", and a null value prints as null.
     */
    public static final Function1 PREFERENCE_ENTRY = entry ->
            "  " + ((PreferenceKey) ((Map.Entry) entry).getKey()).key.getName() + " = " + ((Map.Entry) entry).getValue();
}
