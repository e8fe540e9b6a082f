// Stand-in for the GigaChat API (OAuth, chat completions, files, balance), reached through
// StandIns. It computes each answer from the request: a function call when the user's last message
// asks for one of the offered functions, a reply built on a function's result, the text of an
// attached file, a meeting protocol as JSON when asked for one, or a reply to the message. Tests
// may make it answer the next requests with an HTTP error, or expire its tokens.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

public final class GigaChatServer implements StandIns.Server {
    public static final long TOKENS_PER_MODEL = 1_000_000L;
    private static final Pattern DATE = Pattern.compile(
            "(?iu)\\b(\\d{4}-\\d{2}-\\d{2}|\\d{1,2}\\.\\d{1,2}(?:\\.\\d{2,4})?|сегодня|послезавтра|завтра"
                    + "|понедельник|вторник|сред[ау]|четверг|пятниц[ау]|суббот[ау]|воскресенье)\\b");
    private static final Pattern TIME = Pattern.compile("(?iu)\\bв\\s+(\\d{1,2})(?:[:.](\\d{2}))?\\b|\\b(\\d{1,2}):(\\d{2})\\b");
    private static final Pattern WORD = Pattern.compile("\\p{L}{4,}");
    private static final Pattern NUMBER = Pattern.compile("\\b\\d+\\b");

    private final Set<String> tokens = new HashSet<>();
    private final Map<String, String> files = new HashMap<>();
    private final Map<String, Long> used = new LinkedHashMap<>();
    private final Deque<Integer> failures = new ArrayDeque<>();
    public final Map<String, Integer> requests = new HashMap<>();

    /** Starts the stand-in for the three GigaChat hosts. */
    public static GigaChatServer start() throws Exception {
        GigaChatServer server = new GigaChatServer();
        StandIns.serve("ngw.devices.sberbank.ru", server);
        StandIns.serve("gigachat.devices.sberbank.ru", server);
        StandIns.serve("api.giga.chat", server);
        return server;
    }

    /** The next requests to the API (not OAuth) answer with these HTTP codes, in order; 0 answers as usual. */
    public synchronized void failNext(int... codes) {
        for (int code : codes) failures.add(code);
    }

    /** Every issued access token stops working: the next API request gets 401. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    @Override
    public synchronized StandIns.Response handle(StandIns.Request request) throws Exception {
        String path = request.path;
        requests.merge(request.method + " " + path.replaceAll("/files/[^/]+/", "/files/{id}/"), 1, Integer::sum);
        if (path.equals("/api/v2/oauth")) return oauth(request);
        String auth = request.header("Authorization");
        if (auth == null || !tokens.contains(auth.replaceFirst("^Bearer ", ""))) {
            return StandIns.Response.json(401, "{\"message\":\"Unauthorized\"}");
        }
        Integer failure = failures.poll();
        if (failure != null && failure != 0) return StandIns.Response.json(failure, "{\"message\":\"stand-in failure\"}");
        // Streaming is never offered here: a stream flag in the request is ignored and the whole
        // answer comes back as one JSON body, unlike the service, which can send the answer in
        // parts as server-sent events.
        if (path.endsWith("/chat/completions") && request.method.equals("POST")) return chat(new JSONObject(request.text()));
        if (path.equals("/api/v1/files") && request.method.equals("POST")) return upload(request);
        if (path.startsWith("/api/v1/files/") && path.endsWith("/delete")) {
            return files.remove(path.split("/")[4]) != null
                    ? StandIns.Response.json(200, "{\"deleted\":true}") : StandIns.Response.json(404, "{}");
        }
        if (path.equals("/api/v1/balance")) {
            JSONArray balance = new JSONArray();
            // The three models and their starting TOKENS_PER_MODEL are fixed here, whatever the
            // credentials, unlike the service, whose balance reflects what the account holds.
            for (String model : new String[] {"GigaChat-2", "GigaChat-2-Pro", "GigaChat-2-Max"}) {
                balance.put(new JSONObject().put("usage", model).put("value", TOKENS_PER_MODEL - used.getOrDefault(model, 0L)));
            }
            return StandIns.Response.json(200, new JSONObject().put("balance", balance).toString());
        }
        return StandIns.Response.json(404, "{}");
    }

    private StandIns.Response oauth(StandIns.Request request) throws Exception {
        String auth = request.header("Authorization");
        // Any non-empty Basic credential is accepted here, and the RqUID header that the service's
        // OAuth endpoint requires is never checked.
        if (auth == null || !auth.startsWith("Basic ") || auth.length() <= 6 || !request.text().startsWith("scope=GIGACHAT_API_")) {
            return StandIns.Response.json(401, "{\"message\":\"bad credentials\"}");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        // Tokens here never lapse on their own, unlike the service, whose tokens stop working at
        // expires_at: only expireTokens ends them.
        long expiresAt = System.currentTimeMillis() + 30 * 60_000L;
        return StandIns.Response.json(200, new JSONObject().put("access_token", token).put("expires_at", expiresAt).toString());
    }

    private StandIns.Response upload(StandIns.Request request) throws Exception {
        String type = request.header("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String body = new String(request.body, StandardCharsets.UTF_8);
        // Only the text between the first and last boundary is kept, decoded as UTF-8, where the
        // service stores the uploaded bytes; so a binary file read back through chat is not its
        // original bytes, and form fields besides the file are not read.
        String part = body.substring(body.indexOf(boundary) + boundary.length(), body.lastIndexOf(boundary));
        String content = part.substring(part.indexOf("\r\n\r\n") + 4);
        String id = UUID.randomUUID().toString();
        files.put(id, content.substring(0, content.length() - 2));
        return StandIns.Response.json(200, new JSONObject().put("id", id).put("object", "file").toString());
    }

    /**
     * No model runs here: the content follows only from the messages and offered functions by the
     * rules below, so the same request always gets the same content, and the model name is only
     * echoed back.
     */
    private StandIns.Response chat(JSONObject request) throws Exception {
        String model = request.optString("model");
        JSONArray messages = request.getJSONArray("messages");
        JSONObject last = messages.getJSONObject(messages.length() - 1);
        JSONObject message = new JSONObject().put("role", "assistant");
        JSONArray attachments = last.optJSONArray("attachments");
        if (last.optString("role").equals("function")) {
            message.put("content", "Готово (" + last.optString("name") + "): " + last.optString("content"));
        } else if (attachments != null && attachments.length() > 0) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < attachments.length(); i++) {
                String file = files.get(attachments.getString(i));
                text.append(file != null ? file : "");
            }
            message.put("content", text.toString());
        } else if (messages.getJSONObject(0).optString("content").contains("\"protocol\"")) {
            // A meeting protocol asked for as JSON: the transcript's first sentence is its title.
            String transcript = last.optString("content");
            String body = transcript.substring(transcript.indexOf("\n\n") + 2);
            message.put("content", new JSONObject().put("title", body.split("[.!?\n]")[0].trim())
                    .put("protocol", "Обсуждали: " + body).put("tags", new JSONArray()).toString());
        } else {
            JSONObject call = functionCall(last.optString("content"), request.optJSONArray("functions"));
            if (call != null) {
                message.put("content", "").put("function_call", call);
            } else {
                message.put("content", "Вы написали: «" + last.optString("content") + "»");
            }
        }
        // Usage here is a quarter of the request and answer JSON lengths in characters, not a
        // count from the service's tokenizer; for example, 800 and 200 characters make 250 tokens,
        // which the balance then takes off that model's TOKENS_PER_MODEL.
        long total = (request.toString().length() + message.toString().length()) / 4;
        used.merge(model, total, Long::sum);
        JSONObject choice = new JSONObject().put("index", 0).put("message", message)
                .put("finish_reason", message.has("function_call") ? "function_call" : "stop");
        return StandIns.Response.json(200, new JSONObject()
                .put("choices", new JSONArray().put(choice))
                .put("created", System.currentTimeMillis() / 1000)
                .put("model", model)
                .put("usage", new JSONObject().put("total_tokens", total)).toString());
    }

    /**
     * The offered function whose description shares most word stems (first five letters) with the
     * message, or null when none shares one. Dates and times in the message fill the parameters
     * named for them (a moment such as remind_at takes "date time"); a number among the rest fills the
     * first integer one, and the rest of the text the other required strings and a text.
     */
    private static JSONObject functionCall(String text, JSONArray functions) throws Exception {
        if (functions == null) return null;
        Set<String> stems = stems(text);
        JSONObject best = null;
        int bestScore = 0;
        for (int i = 0; i < functions.length(); i++) {
            JSONObject function = functions.getJSONObject(i);
            Set<String> shared = stems(function.optString("description"));
            shared.retainAll(stems);
            if (shared.size() > bestScore) {
                best = function;
                bestScore = shared.size();
            }
        }
        if (best == null) return null;
        Matcher date = DATE.matcher(text);
        Matcher time = TIME.matcher(text);
        String dateText = date.find() ? date.group(1) : null;
        String timeText = null;
        if (time.find()) {
            timeText = time.group(1) != null
                    ? String.format(Locale.ROOT, "%02d:%s", Integer.parseInt(time.group(1)), time.group(2) != null ? time.group(2) : "00")
                    : String.format(Locale.ROOT, "%02d:%s", Integer.parseInt(time.group(3)), time.group(4));
        }
        String rest = TIME.matcher(DATE.matcher(text).replaceAll("")).replaceAll("").replaceAll("\\s+", " ").trim();
        Matcher number = NUMBER.matcher(rest);
        String numberText = number.find() ? number.group() : null;
        JSONObject parameters = best.optJSONObject("parameters");
        JSONObject properties = parameters != null ? parameters.optJSONObject("properties") : null;
        JSONArray required = parameters != null ? parameters.optJSONArray("required") : null;
        JSONObject arguments = new JSONObject();
        if (properties != null) {
            for (Iterator<String> names = properties.keys(); names.hasNext(); ) {
                String name = names.next();
                boolean isRequired = required != null && required.toString().contains("\"" + name + "\"");
                if (name.endsWith("_at") && timeText != null) {
                    arguments.put(name, (dateText != null ? dateText + " " : "") + timeText);
                } else if (name.contains("date") && dateText != null) {
                    arguments.put(name, dateText);
                } else if (name.contains("time") && !name.contains("zone") && timeText != null) {
                    arguments.put(name, timeText);
                } else if ("integer".equals(properties.getJSONObject(name).optString("type")) && numberText != null) {
                    arguments.put(name, Long.parseLong(numberText));
                    numberText = null;
                } else if ((isRequired || name.equals("text")) && "string".equals(properties.getJSONObject(name).optString("type"))) {
                    arguments.put(name, rest);
                }
            }
        }
        return new JSONObject().put("name", best.getString("name")).put("arguments", arguments);
    }

    private static Set<String> stems(String text) {
        Set<String> stems = new HashSet<>();
        Matcher word = WORD.matcher(text.toLowerCase(Locale.ROOT).replace('ё', 'е'));
        while (word.find()) stems.add(word.group().substring(0, Math.min(5, word.group().length())));
        return stems;
    }
}
