/*
 * Reads the user's settings from the app-private "settings" SharedPreferences file, and each
 * getter supplies a fallback when a key is absent. The static lists give the supported model
 * identifiers and their display titles. getCalendarId builds its key from getCalendarSource, and
 * getAllowExperimental is derived from getModel. getPersona assembles a PersonaRequest from four
 * persona keys plus the onboarding flag.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

public final class AppSettings {
    public static final SettingsCompanion Companion = new SettingsCompanion();

    /**
     * Model identifiers in order: getModel defaults to the second entry and getAllowExperimental
     * compares against the first.
     */
    public static final List models = ListUtils.listOf(new String[]{
            "GigaChat-3-Ultra", "GigaChat-2-Max", "GigaChat-2-Pro", "GigaChat-2"});

    /**
     * Keys match the models list one to one and map each identifier to a short display title.
     */
    public static final Map modelTitles = MapFactory.mapOf(
            new OverviewResult("GigaChat-3-Ultra",
                    "Ultra (\u043d\u043e\u0432\u0430\u044f, \u0431\u0435\u0442\u0430)"),
            new OverviewResult("GigaChat-2-Max", "Max"),
            new OverviewResult("GigaChat-2-Pro", "Pro"),
            new OverviewResult("GigaChat-2", "Lite"));

    public final SharedPreferences prefs;

    // The list of API scopes is built here, but its result is not kept.
    static {
        ListUtils.listOf(new String[]{"GIGACHAT_API_PERS", "GIGACHAT_API_B2B", "GIGACHAT_API_CORP"});
    }

    public AppSettings(Context app) {
        // Every getter reads through this single prefs instance.
        this.prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public final boolean isAutoFormat() {
        return this.prefs.getBoolean("auto_format", true);
    }

    public final String getCalendarId() {
        // Including the source in the key lets each calendar source keep its own id, so the
        // default source reads "calendar_id_" plus that source; switching source returns that
        // source's saved id, or null if none was saved.
        String key = "calendar_id_".concat(getCalendarSource());
        return this.prefs.getString(key, null);
    }

    public final String getCalendarSource() {
        String string = this.prefs.getString("calendar_source", "yandex");
        // The null check makes the result non-null whatever getString returns.
        if (string == null) {
            return "yandex";
        }
        return string;
    }

    /** The OAuth scope of the GigaChat key (settings "scope"). */
    public final String getGigaScope() {
        String string = this.prefs.getString("scope", "GIGACHAT_API_PERS");
        return string == null ? "GIGACHAT_API_PERS" : string;
    }

    /** Ultra, the experimental model, is chosen. */
    public final boolean getAllowExperimental() {
        // True only for an exact match with the first models entry; any other stored value,
        // including unknown ones, gives false.
        return getModel().equals("GigaChat-3-Ultra");
    }

    public final String getModel() {
        String string = this.prefs.getString("model", "GigaChat-2-Max");
        if (string == null) {
            return "GigaChat-2-Max";
        }
        return string;
    }

    public final PersonaRequest getPersona() {
        SharedPreferences sharedPrefs = this.prefs;
        String name = sharedPrefs.getString("persona_name", null);
        // With no usable name, onboarded users get the default persona while others get null, so
        // callers can tell that no persona exists yet.
        if (name == null || StringUtils.isBlank(name)) {
            if (sharedPrefs.getBoolean("onboarded", false)) {
                PersonaRequest.Companion.getClass();
                return PersonaRequest.DEFAULT;
            }
            return null;
        }
        PersonaRequest.Companion.getClass();
        EnumLookup lookup = Gender.Companion;
        String genderName = sharedPrefs.getString("persona_gender", null);
        lookup.getClass();
        Gender gender = EnumLookup.findByName(genderName);
        // An unknown or missing gender name falls back to MALE, and the character below falls back
        // to BUSINESS in the same way.
        if (gender == null) gender = Gender.MALE;

        CharacterLookup characterLookup = PersonaCharacter.Companion;
        String characterName = sharedPrefs.getString("persona_character", null);
        characterLookup.getClass();
        PersonaCharacter character = CharacterLookup.findByName(characterName);
        if (character == null) character = PersonaCharacter.BUSINESS;

        String custom = sharedPrefs.getString("persona_custom", "");
        // The custom text is never null in the request; it is empty when unset.
        if (custom == null) custom = "";

        return new PersonaRequest(name, gender, character, custom);
    }
}
