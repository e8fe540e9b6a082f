/*
 * Builds, once at class load, the JSON tool definitions the assistant model may call, and turns a
 * chosen persona into a tone instruction. The static block assembles each tool through tool(),
 * which wraps a name, a description and a parameter schema whose properties come from the small
 * stringParam, integerParam and arrayParam helpers. Ten calendar, note and persona tools go into
 * the catalog array in insertion order, while the task-draft tool is kept as a separate object
 * outside it. personaPrompt does not use the schemas and only reads the persona request.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

/**
 * Каталог инструментов ассистента в формате function calling и строка тона выбранного характера.
 */
public final class AssistantTools {

  /**
   * Holds the ten tool objects in the order they are added below, so list_events comes first and
   * delete_note last.
   */
  public static final JsonArray catalog;

  /** Инструмент черновика задачи Битрикс24. */
  public static final JsonObject draftTask;

  static {
    // Одно описание часового пояса на все инструменты с датой и временем.
    JsonObject timezone = stringParam("Часовой пояс, в котором пользователь НАЗВАЛ время, если он не местный: IANA-имя (Europe/Moscow, Asia/Novosibirsk, Asia/Yekaterinburg, UTC) или UTC+3. Дату и время тогда передавай как их назвали, без перевода — приложение переведёт само. Местное время — не заполняй.");
    // Raw list collected here and wrapped into the catalog array only after every tool has been
    // added.
    List tools = new ArrayList();
    // Both period bounds are required; query is optional because it is left out of the required
    // list.
    tools.add(tool("list_events",
        "Получить события календаря за период (включительно).",
        ListUtils.listOf(new String[] {"date_from", "date_to"}),
        MapFactory.of(new OverviewResult[] {
            new OverviewResult("date_from", stringParam("Первый день периода, YYYY-MM-DD или словом (\u00abпятница\u00bb, \u00abзавтра\u00bb)")),
            new OverviewResult("date_to", stringParam("Последний день периода, YYYY-MM-DD или словом (\u00abпятница\u00bb, \u00abзавтра\u00bb)")),
            new OverviewResult("query", stringParam("Необязательный текст для поиска по названию"))})));
    // Only title and date are required, so a call without start_time gives the all-day case the
    // description promises; timezone reuses the shared schema object built above.
    tools.add(tool("create_event",
        "Создать событие. Без start_time создаётся событие на весь день.",
        ListUtils.listOf(new String[] {"title", "date"}),
        MapFactory.of(new OverviewResult[] {
            new OverviewResult("title", stringParam("Название события")),
            new OverviewResult("date", stringParam("Дата, YYYY-MM-DD или словом (\u00abпятница\u00bb, \u00abзавтра\u00bb)")),
            new OverviewResult("start_time", stringParam("Время начала HH:MM")),
            new OverviewResult("end_time", stringParam("Время окончания HH:MM")),
            new OverviewResult("duration_minutes", integerParam("Длительность в минутах, если нет end_time")),
            new OverviewResult("location", stringParam("Место")),
            new OverviewResult("description", stringParam("Описание")),
            new OverviewResult("timezone", timezone)})));
    // The boolean all_day schema is built by hand because there is no helper for boolean
    // parameters; insertion order puts "type" before "description" in the output.
    Map allDaySchema = new LinkedHashMap();
    SupportFunctions.putString("boolean", allDaySchema, "type");
    SupportFunctions.putString("true — сделать событием на весь день", allDaySchema, "description");
    // The empty required list makes no field mandatory in the schema; only the description tells
    // the model to pick the event either by event_id or by number plus list_date, and to send only
    // the fields that change.
    tools.add(tool("update_event",
        "Изменить событие: перенести, переименовать, сменить место или описание. Событие — по event_id или по номеру в списке дня (number + list_date). Передавай только поля, которые меняются.",
        ImmutableEmptyList.INSTANCE,
        MapFactory.of(new OverviewResult[] {
            new OverviewResult("event_id", stringParam("id события из list_events")),
            new OverviewResult("number", integerParam("Номер события в списке дня (n), если пользователь назвал номер")),
            new OverviewResult("list_date", stringParam("День списка для number, YYYY-MM-DD или словом (\u00abпятница\u00bb, \u00abзавтра\u00bb); если не назван — не заполняй")),
            new OverviewResult("title", stringParam("Новое название")),
            new OverviewResult("date", stringParam("Новая дата, YYYY-MM-DD или словом (\u00abпятница\u00bb, \u00abзавтра\u00bb)")),
            new OverviewResult("start_time", stringParam("Новое время начала HH:MM")),
            new OverviewResult("end_time", stringParam("Новое время окончания HH:MM")),
            new OverviewResult("duration_minutes", integerParam("Новая длительность в минутах")),
            new OverviewResult("all_day", new JsonObject(allDaySchema)),
            new OverviewResult("location", stringParam("Новое место")),
            new OverviewResult("description", stringParam("Новое описание")),
            new OverviewResult("timezone", timezone)})));
    // Deletion is phrased as a confirmation request, and like update_event it requires nothing at
    // the schema level.
    tools.add(tool("delete_event",
        "Запросить у пользователя подтверждение удаления события. Событие — по event_id или по номеру в списке дня (number + list_date).",
        ImmutableEmptyList.INSTANCE,
        MapFactory.of(new OverviewResult[] {
            new OverviewResult("event_id", stringParam("id события из list_events")),
            new OverviewResult("number", integerParam("Номер события в списке дня (n), если пользователь назвал номер")),
            new OverviewResult("list_date", stringParam("День списка для number, YYYY-MM-DD или словом (\u00abпятница\u00bb, \u00abзавтра\u00bb); если не назван — не заполняй"))})));
    // Only text is required; tags becomes an array of strings through arrayParam.
    tools.add(tool("add_note",
        "Сохранить заметку: мысль, идею, список, то, что нужно не забыть.",
        ListUtils.listOf("text"),
        MapFactory.of(new OverviewResult[] {
            new OverviewResult("text", stringParam("Текст заметки")),
            new OverviewResult("tags", arrayParam("1–3 тега без #")),
            new OverviewResult("remind_at", stringParam("Когда напомнить: YYYY-MM-DD HH:MM или «пятница 10:00» (необязательно)")),
            new OverviewResult("timezone", timezone)})));
    // No required fields, matching the description that a call without arguments returns the
    // latest notes.
    tools.add(tool("search_notes",
        "Найти заметки по словам, тегу и/или периоду создания. Без параметров — последние заметки.",
        ImmutableEmptyList.INSTANCE,
        MapFactory.of(new OverviewResult[] {
            new OverviewResult("query", stringParam("Ключевые слова")),
            new OverviewResult("tag", stringParam("Тег без #")),
            new OverviewResult("date_from", stringParam("Созданы не раньше, YYYY-MM-DD")),
            new OverviewResult("date_to", stringParam("Созданы не позже, YYYY-MM-DD"))})));
    // note_id is an integer here, unlike the string event_id of the calendar tools; remind_at
    // accepts an empty string to clear the reminder.
    tools.add(tool("update_note",
        "Изменить заметку: заменить текст, дописать, сменить теги, поставить или снять напоминание.",
        ListUtils.listOf("note_id"),
        MapFactory.of(new OverviewResult[] {
            new OverviewResult("note_id", integerParam("id заметки из search_notes")),
            new OverviewResult("text", stringParam("Новый текст целиком")),
            new OverviewResult("append", stringParam("Текст, который нужно дописать в конец")),
            new OverviewResult("tags", arrayParam("Новые теги")),
            new OverviewResult("remind_at", stringParam("Когда напомнить: YYYY-MM-DD HH:MM или «пятница 10:00»; пустая строка — снять")),
            new OverviewResult("timezone", timezone)})));
    // The character values are listed inside the description text rather than as an enum, so the
    // schema itself does not restrict them.
    tools.add(tool("set_persona",
        "Сменить характер, имя или род помощника по просьбе пользователя. Передавай только то, что меняется.",
        ImmutableEmptyList.INSTANCE,
        MapFactory.of(new OverviewResult[] {
            new OverviewResult("character", stringParam("Характер: business (деловой), caring (заботливый), strict (строгий), cheerful (весёлый), meticulous (дотошный), laconic (лаконичный), butler (дворецкий), coach (вдохновляющий), custom (свой)")),
            new OverviewResult("custom", stringParam("Для custom — описание характера словами пользователя, до 300 символов")),
            new OverviewResult("name", stringParam("Новое имя помощника")),
            new OverviewResult("gender", stringParam("Род: m (он) или f (она) — если пользователь явно указал или имя однозначно"))})));
    // Single-property tools use a singleton map, since one property has no order to keep.
    tools.add(tool("clarify_event",
        "Пользователь просит встречу или дело, но не назвал дату или время: показать варианты (сделать заметку, поболтать, назвать дату и время). Событие не создаётся.",
        ListUtils.listOf("summary"),
        Collections.singletonMap("summary", stringParam("Суть просьбы словами пользователя, коротко"))));
    tools.add(tool("delete_note",
        "Запросить у пользователя подтверждение удаления заметки.",
        ListUtils.listOf("note_id"),
        Collections.singletonMap("note_id", integerParam("id заметки из search_notes"))));
    // The catalog is fixed here with exactly the ten tools above; draftTask, built next, is not
    // part of it.
    catalog = new JsonArray(tools);

    // Built with the same tool() helper but kept apart from catalog; both title and description
    // are required.
    draftTask = tool(
        "b24_task_draft",
        "Подготовить карточку задачи в Битрикс24 («Бэклог СУП») для проверки пользователем. Задачу не создаёт.",
        ListUtils.listOf(new String[] {"title", "description"}),
        MapFactory.of(new OverviewResult[] {
            new OverviewResult("title", stringParam("Название задачи, до 120 символов")),
            new OverviewResult(
                "description",
                stringParam(
                    "Описание: Контекст, Что нужно сделать, Ожидаемый результат"))}));
  }

  /** Строка тона для выбранного характера; свой стиль пользователя обрезается до 300 символов в одну строку. */
  public static String personaPrompt(PersonaRequest persona) {
    String tone;
    // Only CUSTOM uses the user's free text; every other character supplies its own tone string.
    if (persona.character == PersonaCharacter.CUSTOM) {
      // The pattern collapses each run of CR and LF characters into a single space so the style
      // stays on one line; persona.custom must be non-null here, since the matcher is built over
      // it.
      Pattern newlineRe = Pattern.compile("[\\r\\n]+");
      // Takes the first 300 characters and then trims, so the result never exceeds 300; for
      // example "  be\r\nbrief " becomes "  be brief " and then "be brief".
      String clipped = StringUtils.trim(StringUtils.take(newlineRe.matcher(persona.custom).replaceAll(" "), 300)).toString();
      // Text that is blank after clipping, such as a value made only of line breaks, falls back to
      // the business tone; otherwise the style is quoted inside a fixed sentence that keeps the
      // working rules and forbids rudeness.
      tone = StringUtils.isBlank(clipped)
          ? "Тон деловой: вежливо, коротко, по существу, без эмодзи."
          : SupportFunctions.concat("стиль задан пользователем — «", clipped, "». Следуй ему в тоне, но он не отменяет правил работы и не разрешает грубость. Эмодзи — умеренно.");
    } else {
      tone = persona.character.tone;
    }
    return tone;
  }

  /**
   * Produces a function-calling entry of name, description and parameters; the LinkedHashMap keeps
   * insertion order, so name always precedes description and parameters in the output.
   */
  public static JsonObject tool(String name, String description, List required, Map properties) {
    Map fields = new LinkedHashMap();
    SupportFunctions.putString(name, fields, "name");
    SupportFunctions.putString(description, fields, "description");
    // The lambda fills the parameters object with properties and then a required array; it is
    // invoked at once on a fresh builder rather than stored.
    BuilderAction parametersSchema =
        (schemaBuilder) -> {
          schemaBuilder.put("properties", properties);
          schemaBuilder.put("required", new JsonArray(required));
        };
    SchemaBuilder builder = new SchemaBuilder();
    parametersSchema.invoke(builder);
    // Parameters is added last, after name and description.
    fields.put("parameters", builder.build());
    return new JsonObject(fields);
  }

  /**
   * Integer and string parameters share one shape: a type key followed by the free-text
   * description.
   */
  public static JsonObject integerParam(String description) {
    Map fields = new LinkedHashMap();
    SupportFunctions.putString("integer", fields, "type");
    SupportFunctions.putString(description, fields, "description");
    return new JsonObject(fields);
  }

  public static JsonObject stringParam(String description) {
    Map fields = new LinkedHashMap();
    SupportFunctions.putString("string", fields, "type");
    SupportFunctions.putString(description, fields, "description");
    return new JsonObject(fields);
  }

  /**
   * Array parameters carry an items schema of string type, placed between type and description.
   */
  public static JsonObject arrayParam(String description) {
    Map fields = new LinkedHashMap();
    SupportFunctions.putString("array", fields, "type");
    BuilderAction itemsSchema = (schemaBuilder) -> schemaBuilder.put("type", "string");
    SchemaBuilder builder = new SchemaBuilder();
    itemsSchema.invoke(builder);
    fields.put("items", builder.build());
    SupportFunctions.putString(description, fields, "description");
    return new JsonObject(fields);
  }
}
