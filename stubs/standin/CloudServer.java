// Stand-in for the app's own cloud server (https://app-server.example/api/...), reached through
// StandIns. Access and activation always refuse: ping answers "need_code" and activate never
// accepts a code. The subscription is "free" unless a test's own call marks an install paid; an
// unpaid install is offered payment at a link on this host (not served: nothing there marks it paid).
// Feedback and tasks do the real work: messages are stored, listed and deleted per install, and
// tasks are created with their own ids for an install whose Bitrix24 a test's own call enabled.
// A test may also offer an update and shop items, which ping then carries.
package standin;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CloudServer implements StandIns.Server {
    private final Map<String, List<JSONObject>> feedback = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Set<String> b24 = new HashSet<>();
    private JSONObject update;
    private final JSONArray shop = new JSONArray();
    public final List<JSONObject> tasks = new ArrayList<>();
    public final List<JSONObject> pings = new ArrayList<>();
    private int nextId = 1;

    public static CloudServer start() throws Exception {
        CloudServer server = new CloudServer();
        StandIns.serve("app-server.example", server);
        return server;
    }

    /** A test's own call: this install's subscription is active from now on. */
    public synchronized void markPaid(String install) {
        paid.add(install);
    }

    /** A test's own call: tasks may be created for this install from now on. */
    public synchronized void enableB24(String install) {
        b24.add(install);
    }

    /** A test's own call: ping offers this version from now on. */
    public synchronized void offerUpdate(int vc, String vn, String notes, String url) throws Exception {
        update = new JSONObject().put("vc", vc).put("vn", vn).put("notes", notes).put("url", url);
    }

    /** A test's own call: ping's shop lists this item from now on. */
    public synchronized void offerShopItem(String id, String title, String price, String description) throws Exception {
        shop.put(new JSONObject().put("id", id).put("title", title).put("price", price).put("description", description));
    }

    /** The developer answers an install's feedback; the reply counts as unread until listed. */
    public synchronized void reply(String install, String text) throws Exception {
        feedback.computeIfAbsent(install, k -> new ArrayList<>()).add(message("owner", text));
        unread.merge(install, 1, Integer::sum);
    }

    @Override
    public synchronized StandIns.Response handle(StandIns.Request request) throws Exception {
        if (!request.method.equals("POST") || !request.path.startsWith("/api/")) return StandIns.Response.json(404, "{}");
        JSONObject body = new JSONObject(request.text());
        String install = body.optString("install");
        JSONObject answer = new JSONObject();
        switch (request.path.substring(5)) {
            case "ping":
                pings.add(body);
                boolean active = paid.contains(install);
                answer.put("access", "need_code")
                        .put("message", "Приложение сейчас работает по приглашениям. Введите код приглашения.")
                        .put("check_every_h", 12)
                        .put("offline_days", 7)
                        .put("plan", new JSONObject().put("price_month", 199).put("price_year", 1990).put("trial_days", 14))
                        .put("subscription", active
                                ? new JSONObject().put("state", "active").put("until", LocalDate.now().plusDays(30).toString()).put("days_left", 30)
                                : new JSONObject().put("state", "free"))
                        .put("pay", new JSONObject().put("enabled", !active).put("url", "https://app-server.example/pay/" + install))
                        .put("feedback_unread", unread.getOrDefault(install, 0))
                        .put("b24", b24.contains(install));
                if (update != null) answer.put("update", update);
                if (shop.length() > 0) answer.put("shop", new JSONObject().put("visible", true).put("items", shop));
                break;
            case "activate":
                answer.put("access", "bad_code").put("message", "Код не принят");
                break;
            case "feedback":
                String text = body.optString("text").trim();
                if (text.isEmpty()) return StandIns.Response.json(200, answer.put("ok", false).put("message", "Пустое сообщение").toString());
                feedback.computeIfAbsent(install, k -> new ArrayList<>()).add(message("user", text));
                answer.put("ok", true);
                break;
            case "feedback/list":
                unread.remove(install);
                answer.put("messages", new JSONArray(feedback.getOrDefault(install, new ArrayList<>())));
                break;
            case "feedback/delete":
                feedback.remove(install);
                unread.remove(install);
                answer.put("ok", true);
                break;
            case "b24/task":
                if (!b24.contains(install)) return StandIns.Response.json(200, answer.put("ok", false).put("message", "Нет доступа к Битрикс24 для этой установки").toString());
                String title = body.optString("title").trim();
                if (title.isEmpty()) return StandIns.Response.json(200, answer.put("ok", false).put("message", "Нет названия задачи").toString());
                int id = nextId++;
                String deadline = LocalDate.now().plusDays(1).toString();
                tasks.add(new JSONObject().put("id", id).put("install", install).put("title", title)
                        .put("description", body.optString("description")).put("executor", body.optString("executor")));
                answer.put("ok", true).put("task_id", id).put("executor", body.optString("executor"))
                        .put("deadline", deadline).put("url", "https://app-server.example/b24/task/" + id);
                break;
            default:
                return StandIns.Response.json(404, "{}");
        }
        return StandIns.Response.json(200, answer.toString());
    }

    private JSONObject message(String author, String text) throws Exception {
        return new JSONObject().put("id", nextId++).put("author", author).put("created", Instant.now().toString()).put("text", text);
    }
}
