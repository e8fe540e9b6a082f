// The assistant: a chat turn with AssistantTools' functions on offer (the function the model calls runs through
// the app's notes and calendar, and its result goes back to the model); transcription of audio; meeting
// summaries, period overviews and note formatting.
package app.core

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** A chat turn's answer, and what its functions produced for the chat to show, each under the function's name. */
class AssistantReply(val text: String, val cards: List<Pair<String, Any>>)

/** A meeting's protocol as the model wrote it. */
class MeetingSummary(val title: String, val protocol: String, val tags: List<String>)

/**
 * Serves every assistant request through one model and one settings object. The permission and
 * tool-list lambdas are called anew on each use, so a newly granted permission or an added tool
 * takes effect on the next request.
 */
class ActionRouter(
    private val model: LlmService,
    private val settings: AppSettings,
    private val calendar: ScheduleApi,
    private val notes: NoteRepository,
    private val screenPermission: () -> Boolean,
    private val calendarWritePermission: () -> Boolean,
    private val availableTools: () -> JsonArray,
    mediaControlPermission: () -> Boolean,
    experimentalEnabled: () -> Boolean,
) {
    /** The conversation: user messages and the assistant's answers, newest 16. */
    @JvmField
    val history = ChatHistory()
    /**
     * Held for a whole send, so two turns never interleave their changes to cards, listedDay and
     * history.
     */
    private val mutex = Mutex()
    /**
     * Reset at the start of every send and appended to by route; a finished reply keeps the list
     * it was given.
     */
    private var cards = mutableListOf<Pair<String, Any>>()
    /** The day list_events showed last; an event's number refers to it. */
    private var listedDay: LocalDate? = null

    /** One chat turn: the model may call functions (at most five in a row) before it answers. */
    suspend fun send(text: String): AssistantReply = mutex.withLock {
        // A new list rather than clear(), so the previous AssistantReply's cards stay as they
        // were.
        cards = mutableListOf()
        // After the user message the turn grows in pairs: the model's function-call reply, then
        // that function's result.
        val turn = mutableListOf(ToolRegistry.message("user", text))
        var reply: JsonObject
        var calls = 0
        while (true) {
            // Each round sends a freshly built system prompt, the stored history and everything of
            // this turn so far, with the tools on offer and temperature 0.3.
            reply = model.chat(settings.model, listOf(systemPrompt()) + history + turn, availableTools(), 0.3)
            // A reply without a function_call object is the answer and ends the loop.
            val call = reply["function_call"] as? JsonObject ?: break
            // The count rises before the call runs: calls one to five run, and a sixth request
            // stops the loop, after which its reply is read for text like any answer.
            if (++calls > 5) break
            val name = call["name"]?.jsonPrimitive?.contentOrNull.orEmpty()
            // A failing function does not end the turn: its message, or the exception's class name
            // when there is no message, goes back to the model as an error object.
            val result = try {
                route(name, call["arguments"] as? JsonObject ?: JsonObject(emptyMap()))
            } catch (e: Exception) {
                buildJsonObject { put("error", e.message ?: e.javaClass.simpleName) }
            }
            // The call is recorded before its result, so the next request shows them in that
            // order.
            turn += reply
            turn += ToolRegistry.message("function", result.toString(), name = name)
        }
        val answer = ToolRegistry.textOf(reply).trim()
        // Only the user message and the final answer enter history, while function calls and
        // results stay in this turn; an empty answer adds nothing after the user message.
        history.addLast(turn.first())
        if (answer.isNotEmpty()) history.addLast(ToolRegistry.message("assistant", answer))
        // Drops the oldest entries past 16: 15 stored entries plus a user message and an answer
        // make 17, so one is removed.
        while (history.size > 16) history.removeFirst()
        AssistantReply(answer, cards)
    }

    private fun systemPrompt(): JsonObject {
        val persona = settings.persona ?: PersonaRequest.DEFAULT
        // Taken in the calendar's zone, so the date, weekday, time and zone id in the prompt
        // agree; withNano(0) leaves hours, minutes and seconds, and LocalTime prints no seconds
        // when they are zero.
        val now = LocalDateTime.now(calendar.zone)
        return ToolRegistry.message(
            "system",
            "Ты — ${persona.name}, референт пользователя: ведёшь его календарь и заметки через функции. Отвечай по-русски, коротко.\n" +
                "Сейчас ${now.toLocalDate()} (${RussianDateTimeParser.weekdayName(now.toLocalDate())}), ${now.toLocalTime().withNano(0)}, часовой пояс ${calendar.zone.id}.\n" +
                (if (persona.gender == Gender.FEMALE) "О себе говори в женском роде." else "О себе говори в мужском роде.") + "\n" +
                "Тон: ${AssistantTools.personaPrompt(persona)}\n" +
                "Не выдумывай события и заметки: узнавай их через функции. Если функция вернула error — объясни пользователю, что не вышло."
        )
    }

    /** Runs one function of the catalog; its result (or {"error": …}) goes back to the model. */
    suspend fun route(name: String, args: JsonObject): JsonObject {
        // Every relative date in the arguments is resolved against today in the calendar's zone.
        val today = LocalDate.now(calendar.zone)
        return when (name) {
            "list_events" -> {
                // date_from is required, because date() fails with «Нет даты» when it is absent; a
                // missing date_to makes the range a single day.
                val from = date(args.text("date_from"), today)
                val to = args.text("date_to")?.let { date(it, today) } ?: from
                val query = args.text("query")
                // A query keeps the titles that contain it in any letter case; without one, every
                // event stays.
                val events = events(from, to).filter { query == null || it.title.contains(query, ignoreCase = true) }
                // Only the first day of the range is remembered, for later event numbers.
                listedDay = from
                cards += name to events
                buildJsonObject {
                    // Numbers start at 1 and follow the events' start order.
                    put("events", buildJsonArray { events.forEachIndexed { i, e -> add(eventJson(e, i + 1)) } })
                }
            }
            "create_event" -> {
                checkWrite()
                val title = args.text("title") ?: error("Нет названия события")
                val day = date(args.text("date"), today)
                // loadNote with the configured calendarId must give a String; a null fails the
                // call.
                val calendarId = calendar.loadNote(settings.calendarId) as String?
                    ?: error("Нет календаря, доступного для записи")
                val start = args.text("start_time")
                // Without start_time the event is created as a dated one spanning that single day;
                // with it, span sets the start and end.
                val event = if (start == null) {
                    calendar.createDatedEvent(calendarId, title, day, day, args.text("location"), args.text("description"))
                } else {
                    val (from, to) = span(args, day, start)
                    calendar.createEvent(calendarId, title, from, to, args.text("location"), args.text("description"))
                } as CalendarEvent
                cards += name to event
                eventJson(event, null)
            }
            "update_event" -> {
                checkWrite()
                var event = findEvent(args, today)
                if (event.recurring) error("Это повторяющееся событие — его изменяют в приложении календаря")
                // Text fields change first, and only when one of them is given; the returned event
                // replaces the old one, so the timing step works on it.
                if (args.text("title") != null || args.text("location") != null || args.text("description") != null) {
                    event = calendar.updateNote(event.id, args.text("title"), args.text("location"), args.text("description")) as CalendarEvent
                }
                val day = args.text("date")?.let { date(it, today) } ?: event.start.toLocalDate()
                // An all-day event stays all-day unless a start time is given.
                val allDay = args.text("all_day")?.let { it == "true" } ?: (event.allDay && args.text("start_time") == null)
                // Timing is rewritten only when a date or time field is given; otherwise the event
                // keeps its slot.
                if (listOf("date", "start_time", "end_time", "duration_minutes", "all_day").any { args.text(it) != null }) {
                    event = if (allDay) {
                        calendar.fetchDateRange(event.id, day, day)
                    } else {
                        val start = args.text("start_time") ?: event.start.toLocalTime().toString()
                        // The default length is 60 minutes for a formerly all-day event and the
                        // current length otherwise; it applies only when end_time and
                        // duration_minutes are both absent.
                        val minutes = if (event.allDay) 60 else java.time.Duration.between(event.start, event.end).toMinutes()
                        val (from, to) = span(args, day, start, minutes)
                        calendar.fetchRange(event.id, from, to)
                    } as CalendarEvent
                }
                cards += name to event
                eventJson(event, null)
            }
            "delete_event" -> {
                checkWrite()
                val event = findEvent(args, today)
                cards += name to event
                // route itself deletes nothing: the event goes to the cards, and the model is told
                // that a confirmation request was shown.
                buildJsonObject { put("status", "Показан запрос подтверждения удаления «${event.title}»") }
            }
            "add_note" -> {
                val text = args.text("text") ?: error("Нет текста заметки")
                val note = notes.addNote(text, args.tags(), args.text("remind_at")?.let { moment(it, args, today) })
                cards += name to note
                noteJson(note)
            }
            "search_notes" -> {
                val found = notes.queryNotes(
                    args.text("query").orEmpty(), args.text("tag").orEmpty(),
                    args.text("date_from")?.let { date(it, today) }, args.text("date_to")?.let { date(it, today) },
                    calendar.zone, 20,
                )
                cards += name to found
                buildJsonObject { put("notes", JsonArray(found.map { noteJson(it) })) }
            }
            "update_note" -> {
                val id = args.text("note_id")?.toLongOrNull() ?: error("Нет note_id")
                val tags = args.tags()?.let { ArrayList<Any>(it) }
                val remind = args.text("remind_at")
                // Three cases: with no remind_at key the four-argument saveNote is called; a key
                // whose text is null, blank or not a primitive passes null; otherwise moment
                // parses the text.
                val note = when {
                    args["remind_at"] == null -> notes.saveNote(id, args.text("text"), args.text("append"), tags)
                    remind == null -> notes.saveNote(id, args.text("text"), args.text("append"), tags, null)
                    else -> notes.saveNote(id, args.text("text"), args.text("append"), tags, moment(remind, args, today))
                } ?: error("Заметка $id не найдена")
                cards += name to note
                noteJson(note)
            }
            "delete_note" -> {
                val id = args.text("note_id")?.toLongOrNull() ?: error("Нет note_id")
                // The note must exist; as with delete_event, nothing is deleted here.
                val note = note(id) ?: error("Заметка $id не найдена")
                cards += name to note
                buildJsonObject { put("status", "Показан запрос подтверждения удаления заметки $id") }
            }
            "set_persona" -> {
                // A field that is not given, or a gender or character key that matches no value,
                // keeps the current persona's value.
                val old = settings.persona ?: PersonaRequest.DEFAULT
                val persona = PersonaRequest(
                    args.text("name") ?: old.name,
                    Gender.values().firstOrNull { it.key == args.text("gender") } ?: old.gender,
                    PersonaCharacter.values().firstOrNull { it.key == args.text("character") } ?: old.character,
                    args.text("custom") ?: old.custom,
                )
                cards += name to persona
                buildJsonObject { put("name", persona.name); put("character", persona.character.key); put("gender", persona.gender.key) }
            }
            "clarify_event", "b24_task_draft" -> {
                cards += name to args
                buildJsonObject { put("status", "Пользователю показаны варианты") }
            }
            else -> error("Нет функции $name")
        }
    }

    private fun checkWrite() {
        // Only the device calendar needs write permission; other sources pass.
        if (settings.calendarSource == "device" && !calendarWritePermission()) error("Нет разрешения на запись в календарь телефона")
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun events(from: LocalDate, to: LocalDate): List<CalendarEvent> {
        // Reading the device calendar needs screenPermission.
        if (settings.calendarSource == "device" && !screenPermission()) error("Нет доступа к календарю телефона")
        val zone = calendar.zone
        // The window runs from the start of from to the start of the day after to, so to is
        // inclusive and from = to gives one whole day; results are sorted by start.
        return (calendar.fetchEvents(from.atStartOfDay(zone), to.plusDays(1).atStartOfDay(zone), 200) as List<CalendarEvent>)
            .sortedBy { it.start }
    }

    /** By event_id, or by its number in the list of list_date (the day listed last, or today). */
    private suspend fun findEvent(args: JsonObject, today: LocalDate): CalendarEvent {
        args.text("event_id")?.let { return calendar.searchNotes(it) as CalendarEvent }
        val number = args.text("number")?.toIntOrNull() ?: error("Нужен event_id или номер события")
        // The number refers to list_date, else to the day listed last, else to today.
        val day = args.text("list_date")?.let { date(it, today) } ?: listedDay ?: today
        // Numbers are 1-based; 0 or a number past the end of the list fails with a message naming
        // the day.
        return events(day, day).getOrNull(number - 1) ?: error("В списке на $day нет события $number")
    }

    /** start..end of a timed event: end_time, or duration_minutes, or the given length; times in the named zone. */
    private fun span(args: JsonObject, day: LocalDate, start: String, minutes: Long = 60): Pair<ZonedDateTime, ZonedDateTime> {
        // The timezone argument, if given, sets the zone of the given times; otherwise the
        // calendar's zone is used.
        val zone = RussianDateTimeParser.parseZone(args.text("timezone"), calendar.zone)
        val from = ZonedDateTime.of(day, RussianDateTimeParser.parseTime(start), zone)
        var to = args.text("end_time")?.let { ZonedDateTime.of(day, RussianDateTimeParser.parseTime(it), zone) }
            ?: from.plusMinutes(args.text("duration_minutes")?.toLongOrNull() ?: minutes)
        // An end that is not after the start moves to the next day: 22:00 to 01:00 ends at 01:00
        // the following day, and equal times give 24 hours.
        if (!to.isAfter(from)) to = to.plusDays(1)
        return from.withZoneSameInstant(calendar.zone) to to.withZoneSameInstant(calendar.zone)
    }

    /** "YYYY-MM-DD HH:MM" or "пятница 10:00": the date is the text before the last word. */
    private fun moment(text: String, args: JsonObject, today: LocalDate): ZonedDateTime {
        // With no space, substringAfterLast returns the whole text as the time, and the empty day
        // part falls back to today.
        val time = text.trim().substringAfterLast(' ')
        val day = text.trim().substringBeforeLast(' ', "").ifBlank { null }?.let { date(it, today) } ?: today
        val zone = RussianDateTimeParser.parseZone(args.text("timezone"), calendar.zone)
        return ZonedDateTime.of(day, RussianDateTimeParser.parseTime(time), zone).withZoneSameInstant(calendar.zone)
    }

    /**
     * Scans every note from getNotesSince(0L) and gives null when none has the id.
     */
    private suspend fun note(id: Long): EventItem? = notes.getNotesSince(0L).firstOrNull { it.id == id }

    private fun date(text: String?, today: LocalDate): LocalDate =
        RussianDateTimeParser.parseDate(text ?: error("Нет даты"), today)

    /**
     * n appears only for listed events; an all-day event gets all_day true instead of times, and a
     * blank location is left out.
     */
    private fun eventJson(event: CalendarEvent, number: Int?) = buildJsonObject {
        if (number != null) put("n", number)
        put("event_id", event.id)
        put("title", event.title)
        put("date", event.start.toLocalDate().toString())
        if (event.allDay) put("all_day", true) else {
            put("start", event.start.toLocalTime().toString())
            put("end", event.end.toLocalTime().toString())
        }
        if (event.location.isNotBlank()) put("location", event.location)
    }

    private fun noteJson(note: EventItem) = buildJsonObject {
        put("note_id", note.id)
        put("text", note.text.take(300))
        put("tags", note.tags)
        note.remindAt?.let { put("remind_at", java.time.Instant.ofEpochMilli(it).atZone(calendar.zone).toLocalDateTime().toString()) }
    }

    /**
     * A missing key, JSON null, non-primitive or blank value reads as null; any other value is
     * trimmed, so " a " gives "a".
     */
    private fun JsonObject.text(key: String): String? =
        (this[key] as? JsonPrimitive)?.contentOrNull?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * Null when tags is missing or is not an array; JSON nulls inside it are dropped.
     */
    private fun JsonObject.tags(): List<String>? =
        (this["tags"] as? JsonArray)?.mapNotNull { it.jsonPrimitive.contentOrNull }

    /** Sends one file with the prompt to the model that reads files, and deletes the file afterwards. */
    suspend fun transcribe(data: ByteArray, filename: String, mimeType: String, prompt: String): String {
        // The upload comes first, and the finally block removes the file whether the chat succeeds
        // or throws.
        val id = model.uploadAudio(data, filename, mimeType)
        try {
            // The model name goes through MessageKt.normalizeModel, no tools are offered, and the
            // temperature is 0.1.
            val reply = model.chat(
                MessageKt.normalizeModel(settings.model),
                listOf(ToolRegistry.message("user", prompt, fileIds = listOf(id))), null, 0.1,
            )
            return ToolRegistry.textOf(reply).trim()
        } finally {
            // A failed delete is swallowed, so it neither replaces the chat's exception nor loses
            // its text.
            runCatching { model.deleteAudio(id) }
        }
    }

    suspend fun recognize(data: ByteArray, filename: String, mimeType: String, prompt: String): String =
        transcribe(data, filename, mimeType, prompt)

    /** A meeting's title, protocol and tags from its transcript; fails when the answer is not that JSON. */
    suspend fun summarize(raw: String, start: String, duration: String): MeetingSummary {
        val reply = ask(
            "Составь протокол рабочей встречи по расшифровке. Верни только JSON: {\"title\": краткая тема до 60 символов, " +
                "\"protocol\": протокол в Markdown (участники, обсуждали, решения, задачи с ответственными и сроками), " +
                "\"tags\": 1–3 тега без #}. Ничего не выдумывай.",
            "Встреча $start, длительность $duration.\n\n$raw",
        )
        // Keeps the text between the first { and the last } and wraps it in braces again, so prose
        // or fences around the object are dropped; with no { at all this yields {}, and the
        // missing protocol fails below.
        val json = Json.parseToJsonElement(reply.substringAfter('{', "").substringBeforeLast('}', "").let { "{$it}" }).jsonObject
        // A missing title becomes empty and missing tags become an empty list; only the protocol
        // is required.
        return MeetingSummary(
            json["title"]?.jsonPrimitive?.contentOrNull.orEmpty(),
            json["protocol"]?.jsonPrimitive?.contentOrNull ?: error("В ответе нет протокола"),
            (json["tags"] as? JsonArray)?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty(),
        )
    }

    /** An overview of the events and notes of from..to. */
    suspend fun summarizePeriod(from: LocalDate, to: LocalDate, title: String): String {
        val events = events(from, to).joinToString("\n") { "- ${it.start.toLocalDate()} ${if (it.allDay) "весь день" else it.start.toLocalTime()} ${it.title}" }
        // Each note contributes only its first 300 characters.
        val found = notes.queryNotes("", "", from, to, calendar.zone, 100).joinToString("\n") { "- ${it.text.take(300)}" }
        return ask(
            "Составь обзор периода «$title» по событиям календаря и заметкам: главное, итоги, что осталось сделать. " +
                "Коротко, Markdown, по-русски. Ничего не выдумывай.",
            "События:\n${events.ifEmpty { "нет" }}\n\nЗаметки:\n${found.ifEmpty { "нет" }}",
        )
    }

    /** Formats a note: the answer's "# title" line, its body and its "Теги:" line become the note's title, text and tags. */
    suspend fun buildReport(noteId: Long) {
        // An unknown id returns without asking the model.
        val note = note(noteId) ?: return
        val lines = ask(
            "Оформи заметку: первая строка — «# заголовок», затем текст в Markdown без потери смысла, последняя строка — «Теги: a, b».",
            note.text,
        ).lines()
        // The first "# " line gives the title, or an empty string when there is none.
        val title = lines.firstOrNull { it.startsWith("# ") }?.removePrefix("# ")?.trim().orEmpty()
        // The last "Теги:" line gives the tags, split on commas and trimmed, with blanks dropped;
        // the result is null when there is no such line.
        val tags = lines.lastOrNull { it.startsWith("Теги:") }?.removePrefix("Теги:")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        // Every "# " line and every "Теги:" line is removed from the body, not only the ones used
        // above.
        val body = lines.filterNot { it.startsWith("# ") || it.startsWith("Теги:") }.joinToString("\n").trim()
        notes.updateNote(noteId, title, body, tags)
    }

    /**
     * A one-off exchange with no history and no tools, at temperature 0.3, returning trimmed text.
     */
    private suspend fun ask(instruction: String, text: String): String =
        ToolRegistry.textOf(model.chat(settings.model, listOf(ToolRegistry.message("system", instruction), ToolRegistry.message("user", text)), null, 0.3)).trim()
}
