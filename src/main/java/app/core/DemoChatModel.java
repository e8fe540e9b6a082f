/*
 * Rule-based LlmService that answers chat requests with regular expressions instead of a model,
 * returning JSON messages shaped as either a plain assistant reply or a function call. chat first
 * checks whether the first message asks to format a note or report; if so it returns the last
 * message's text under a heading built from its first five words. Otherwise a user phrase becomes
 * an add_note, create_event or list_events call, and a function result in the last message gets a
 * fixed confirmation or error text. Audio upload is refused with an exception. The four patterns
 * are built once per instance and shared by every chat call.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class DemoChatModel implements LlmService {
    public static final Companion Companion = new Companion();
    /**
     * Groups: 1 is the meeting word, 2 is any text before the day (lazy), 3 is an optional day
     * word, 4 is a one- or two-digit hour after "в", and 5 holds optional minutes after ':' or
     * '.'. For "Встреча с Петровым завтра в 15:00" they are "Встреча", "с Петровым", "завтра",
     * "15" and "00".
     */
    public final RegexPattern recognizeSpeech = new RegexPattern("(?iu)(встреч\\p{L}*|созвон\\p{L}*|звон\\p{L}*|совещани\\p{L}*|планёрк\\p{L}*|обед)\\s*(.*?)\\s*(сегодня|завтра|послезавтра|понедельник|вторник|сред[ау]|четверг|пятниц[ау]|суббот[ау]|воскресень[ея])?\\s*в\\s*(\\d{1,2})(?:[:.](\\d{2}))?");
    /**
     * Same day alternatives as group 3 above, used on its own to pick the day out of a schedule
     * question.
     */
    public final RegexPattern dayPattern = new RegexPattern("(?iu)(сегодня|завтра|послезавтра|понедельник|вторник|сред[ау]|четверг|пятниц[ау]|суббот[ау]|воскресень[ея])");
    public final RegexPattern scheduleQueryPattern = new RegexPattern("(?iu)(что у меня|расписани|какие (дела|встречи|события))");
    /**
     * Anchored at the start of the text; group 2 is the note body, and DOT_MATCHES_ALL lets it
     * span several lines.
     */
    public final RegexPattern notePattern = new RegexPattern("(?iu)^(запиши|запомни|заметка|сохрани|идея)[:,\\s]+(.+)", RegexFlags.DOT_MATCHES_ALL);

    /**
     * Builds {role: assistant, content: text}; the LinkedHashMap keeps that key order in the JSON.
     */
    public static JsonObject assistantMessage(String text) {
        LinkedHashMap map = new LinkedHashMap();
        MessageFormatter.putString("assistant", map, "role");
        MessageFormatter.putString(text, map, "content");
        return new JsonObject(map);
    }

    /**
     * Builds an assistant message with empty content and a function_call object holding the name
     * and the already-built arguments object.
     */
    public static JsonObject functionCallMessage(String name, JsonObject arguments) {
        LinkedHashMap message = new LinkedHashMap();
        MessageFormatter.putString("assistant", message, "role");
        MessageFormatter.putString("", message, "content");

        LinkedHashMap call = new LinkedHashMap();
        MessageFormatter.putString(name, call, "name");
        call.put("arguments", arguments);

        message.put("function_call", new JsonObject(call));
        return new JsonObject(message);
    }

    /**
     * Every call throws, whatever the input, so nothing is uploaded; sneakyThrow lets the
     * exception leave a method that declares no throws clause.
     */
    @Override
    public final Object uploadAudio(byte[] audioBytes, String fileName, String mimeType, Continuation continuation) {
        throw sneakyThrow(new GigaChatAuthException("В демо-режиме голос и файлы не распознаются — подключите свой ключ GigaChat (Настройки → GigaChat)."));
    }

    /**
     * Picks one of three paths: note/report formatting when the first message asks for it, a
     * closing reply when the last message is a function result, and otherwise phrase matching on
     * the last message's text. Model and temperature are not read, and functions is only checked
     * for null.
     */
    @Override
    public final Object chat(String model, List messages, JsonArray functions, double temperature, Continuation continuation) {
        // A missing first message, or one without content, counts as empty text, which sends the
        // request down the phrase-matching path.
        JsonObject firstMessage = (JsonObject) CollectionUtils.firstOrNull(messages);
        String firstText = firstMessage != null ? GigaChatClient.Companion.contentOf(firstMessage) : null;
        if (firstText == null) {
            firstText = "";
        }
        JsonObject lastMessage = (JsonObject) CollectionUtils.lastOrNull(messages);
        Object role = lastMessage.get("role");
        JsonPrimitive roleText = role instanceof JsonPrimitive ? (JsonPrimitive) role : null;
        String roleName = roleText != null ? roleText.getContent() : null;
        // Only the first message decides the formatting path; the text that is matched or echoed
        // always comes from the last message.
        if (!Numbers.contains(firstText, "Оформи заметку", false) && !StringUtils.contains(firstText, "Оформи отчёт", false)) {
            // Without a function list there is nothing to call, so the help text with example
            // phrases is returned.
            if (functions == null) {
                return assistantMessage("Демо-режим: я работаю без ИИ и понимаю несколько фраз, например:\n• «Встреча с Петровым завтра в 15:00»\n• «Что у меня завтра?»\n• «Запиши: купить подарок маме»\n\nЧтобы понимать любые просьбы, голос, скриншоты и встречи, подключите бесплатный ключ GigaChat: Настройки → GigaChat (Сбер ID, 18+).");
            }
            // A function-role message carries the result of a call this class asked for, so the
            // reply is plain text and the result is not matched against the phrase patterns.
            if (Comparisons.areEqual(roleName, "function")) {
                Object nameValue = lastMessage.get("name");
                JsonPrimitive nameText = nameValue instanceof JsonPrimitive ? (JsonPrimitive) nameValue : null;
                String functionName = nameText != null ? nameText.getContent() : null;
                String content = GigaChatClient.Companion.contentOf(lastMessage);

                Object errorResult;
                // The result is parsed as JSON and its error field is read; any parse or cast
                // failure is caught and turned into null, so unparsable content counts as success.
                try {
                    errorResult = (JsonElement) MessageMapper.toJsonObject(JsonCodec.Default.parseToElement(content)).get("error");
                } catch (Throwable t) {
                    errorResult = new ResultFailure(t);
                }
                if (errorResult instanceof ResultFailure) errorResult = null;

                JsonElement errVal = (JsonElement) errorResult;
                String reply = "Готово.";
                // A non-primitive error value, such as an object, still counts as an error and is
                // shown with the generic word.
                if (errVal != null) {
                    JsonPrimitive errText = errVal instanceof JsonPrimitive ? (JsonPrimitive) errVal : null;
                    String errorMessage = errText == null ? null : errText.getContent();
                    if (errorMessage == null) errorMessage = "ошибка";
                    reply = MessageFormatter.join("Не получилось: ", errorMessage, ". В демо-режиме попробуйте фразу из примеров.");
                } else if (functionName != null) {
                    // String switch by hash code: each case constant is the hashCode of the name
                    // it then checks with equals, and unknown names keep "Готово.".
                    switch (functionName.hashCode()) {
                        case -1235997488:
                            if (functionName.equals("add_note")) reply = "Записал заметку — она на вкладке «Заметки».";
                            break;
                        case 64544730:
                            if (functionName.equals("list_events")) reply = "Вот что в календаре на этот день. Номер события можно назвать: «удали запись 1».";
                            break;
                        case 1865599383:
                            if (functionName.equals("create_event")) reply = "Готово — событие добавлено в календарь, карточка ниже. В полной версии понимаю любые формулировки.";
                            break;
                    }
                }

                return assistantMessage(reply);
            }

            // Surrounding whitespace is removed before matching, so the anchored note pattern
            // still hits text that starts with spaces.
            String variant = GigaChatClient.Companion.contentOf(lastMessage);
            variant = StringUtils.trim(variant).toString();

            // Order matters: notes are checked first, so "Запиши: встреча завтра в 10" becomes a
            // note, not an event.
            RegexMatchResult noteMatch = RegexPattern.find(this.notePattern, variant);
            if (noteMatch != null) {
                Map args = new LinkedHashMap();
                String noteText = (String) ((MatchGroups) noteMatch.getGroups()).get(2);
                String trimmed = StringUtils.trim(noteText).toString();
                JsonPrimitive jt = MessageMapper.toJsonText(trimmed);
                args.put("text", jt);
                return functionCallMessage("add_note", new JsonObject(args));
            }

            RegexMatchResult eventMatch = RegexPattern.find(this.recognizeSpeech, variant);
            if (eventMatch != null) {
                Object kindGroup = ((MatchGroups) eventMatch.getGroups()).get(1);
                Object detailsGroup = ((MatchGroups) eventMatch.getGroups()).get(2);
                // The title is the meeting word plus the text before the day; "обед в 9" gives
                // "обед ", which trims to "обед".
                Object titleSrc = kindGroup + " " + detailsGroup;
                String title = StringUtils.trim((String) titleSrc).toString();

                // Upper-cases only the first character with Locale.ROOT, so "обед" becomes "Обед";
                // the length guard covers an empty title.
                if (title.length() > 0) {
                    char firstChar = title.charAt(0);
                    String firstLetter = String.valueOf(firstChar).toUpperCase(Locale.ROOT);
                    title = firstLetter + title.substring(1);
                }

                Object dateGroup = (CharSequence) ((MatchGroups) eventMatch.getGroups()).get(3);
                // With no day word the event defaults to "сегодня"; the day is passed on as the
                // word itself, not as a calendar date.
                if (StringUtils.isBlank((CharSequence) dateGroup)) {
                    dateGroup = "сегодня";
                }
                String date = (String) dateGroup;

                // Group 4 is one or two digits, so parseInt does not fail here; clamp caps values
                // such as 99 at 23.
                int hourVal = Integer.parseInt(((String) ((MatchGroups) eventMatch.getGroups()).get(4)));
                hourVal = CoroutineUtils.clamp(hourVal, 0, 23);
                Integer hourInt = new Integer(hourVal);

                Object minuteGroup = (CharSequence) ((MatchGroups) eventMatch.getGroups()).get(5);
                if (StringUtils.isBlank((CharSequence) minuteGroup)) {
                    minuteGroup = "00";
                }
                // The hour is zero-padded and the minutes are copied as matched: hour 9 with no
                // minutes gives "09:00", and "15.30" gives "15:30".
                String startTime = String.format("%02d:%s", Arrays.copyOf(new Object[]{hourInt, minuteGroup}, 2));

                LinkedHashMap args = new LinkedHashMap();
                MessageFormatter.putString(title, args, "title");
                MessageFormatter.putString(date, args, "date");
                MessageFormatter.putString(startTime, args, "start_time");

                return functionCallMessage("create_event", new JsonObject(args));
            }

            // Reached only when neither a note nor an event matched; the first day word found
            // becomes both ends of the range, and a question without one asks for "сегодня".
            if (this.scheduleQueryPattern.pattern.matcher(variant).find()) {
                RegexMatchResult dayMatch = RegexPattern.find(this.dayPattern, variant);
                String day = "сегодня";
                if (dayMatch != null) {
                    day = dayMatch.matcher.group();
                }
                LinkedHashMap args = new LinkedHashMap();
                MessageFormatter.putString(day, args, "date_from");
                MessageFormatter.putString(day, args, "date_to");
                return functionCallMessage("list_events", new JsonObject(args));
            }

            // Unrecognized phrases get the same help text as a request without functions.
            return assistantMessage("Демо-режим: я работаю без ИИ и понимаю несколько фраз, например:\n• «Встреча с Петровым завтра в 15:00»\n• «Что у меня завтра?»\n• «Запиши: купить подарок маме»\n\nЧтобы понимать любые просьбы, голос, скриншоты и встречи, подключите бесплатный ключ GigaChat: Настройки → GigaChat (Сбер ID, 18+).");
        } else {
            // Formatting path: the last message text comes back under a heading, with no rewriting
            // of the text itself.
            String trimmed = GigaChatClient.Companion.contentOf(lastMessage);
            trimmed = StringUtils.trim(trimmed).toString();

            Pattern pattern = Pattern.compile("\\s+");
            StringUtils.checkSplitLimit(0);
            Matcher matcher = pattern.matcher(trimmed);
            List words;
            int start = 0;
            // Split on runs of whitespace, keeping empty parts.
            if (!matcher.find()) {
                // Text with no whitespace, including empty text, becomes a single word.
                words = ListUtils.listOf(trimmed.toString());
            } else {
                ArrayList parts = new ArrayList(10);
                do {
                    parts.add(trimmed.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                parts.add(trimmed.subSequence(start, trimmed.length()).toString());
                words = parts;
            }

            // The heading uses at most five words, with every '.' turned into ','; "Купить хлеб.
            // Позвонить маме завтра утром" gives "# Купить хлеб, Позвонить маме завтра".
            List firstFive = CollectionUtils.take(words, 5);
            String joined = CollectionUtils.joinToString(firstFive, " ", null, null, null, 62);
            String replaced = StringUtils.replaceChar(joined, '.', ',');
            String header = "# " + replaced;

            // The reply is the heading, a blank line, the full trimmed text, a blank line, and a
            // fixed tag line.
            return assistantMessage(header + "\n\n" + trimmed + "\n\n" + "Теги: демо");
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
