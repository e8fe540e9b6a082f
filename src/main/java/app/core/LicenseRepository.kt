/*
 * Keeps two independent roles, picked by the constructor. With a Context, it holds the app's cloud
 * state in the "cloud" SharedPreferences and a MutableStateFlow, and exchanges JSON with one
 * server. ping is the hub of that role: activate, checkOnSchedule and fetchUpdateState all lead to
 * it, and it rebuilds CloudState, persists it through saveState and fires the callbacks. A Mutex
 * serializes activate and ping, and all network calls go through request on the IO dispatcher.
 * With a layout node, it manages a doubly linked chain of modifier nodes and their coordinators:
 * updateChildren diffs old and new elements and edits the nodes, while rebuildChain and
 * propagateTo relink coordinators. Each role's lateinit members stay unset under the other
 * constructor, so touching them throws UninitializedPropertyAccessException.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.compose.ui.Modifier.Node as ModifierNode
import app.core.AnyNodeElement as NodeElement
import app.core.UiLayoutNode as UiNode
import java.time.LocalDate
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Облачная часть приложения: локальное состояние доступа и подписки, проверка на сервере («пинг»),
 * активация кода, задачи Битрикс24 и обратная связь.
 *
 * Второй конструктор создаёт цепочку узлов модификаторов для узла разметки.
 */
class LicenseRepository {
    /** 1 — облачное хранилище, 0 — цепочка узлов. */
    private val kind: Byte

    /**
     * Supplies the persona for buildPersona and, through its own prefs, the stats_enabled consent
     * flag that ping reads.
     */
    private lateinit var stats: CacheIndex
    private lateinit var context: Context
    /**
     * Stores the persisted CloudState fields plus the install id, the code, the timestamps, the
     * daily counters and the check interval.
     */
    lateinit var prefs: SharedPreferences
        private set

    private lateinit var http: OkHttpClient
    private lateinit var json: Json
    /**
     * Guards activate and ping so that two server exchanges never rewrite the state at the same
     * time.
     */
    private lateinit var mutex: Mutex
    /**
     * Mutated only inside this class; ping replaces the whole value, while the other methods copy
     * it with one changed field.
     */
    private lateinit var _state: MutableStateFlow<CloudState>
    /**
     * Assigned the same flow object as _state in the cloud constructor, so observers see every
     * write made through _state.
     */
    lateinit var state: MutableStateFlow<CloudState>

    /** Вызывается, когда ping принёс ещё не показанное обновление. */
    var onUpdateAvailable: (Update) -> Unit = {}

    /** Вызывается, когда ping сообщил о непрочитанных ответах. */
    var onFeedbackUnread: (Int) -> Unit = {}

    /**
     * The layout node that owns the chain; it is passed to each new LayoutModifierCoordinator, and
     * its parent's inner coordinator wraps the outermost coordinator.
     */
    lateinit var layoutNode: UiNode
        private set
    /**
     * Upward walks stop at this node: propagateTo treats reaching it as reaching the top of the
     * chain, and the aggregate loop in updateChildren stops before it.
     */
    private lateinit var sentinel: HeadNode
    /**
     * The innermost coordinator; the chain starts with every node wrapped by it.
     */
    lateinit var innerCoordinator: InnerCoordinator
        private set
    /**
     * The top of the coordinator stack, reassigned by rebuildChain and propagateTo whenever a
     * coordinator reaches the head.
     */
    lateinit var outerCoordinator: Coordinator
        private set
    lateinit var tail: TailNode
        private set
    lateinit var head: ModifierNode
        private set
    /**
     * Starts as an empty vector in the chain constructor.
     */
    var elements: ElementVector? = null
    /**
     * Cached between updateChildren calls so each diff can reuse one ChainDiffer; it is null while
     * a diff is running.
     */
    private var differ: ChainDiffer? = null

    /**
     * Cloud constructor: the state is restored from prefs first, so the UI has values before the
     * first ping completes.
     */
    constructor(app: Context, stats: CacheIndex) {
        kind = 1
        this.stats = stats
        context = app.applicationContext
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = app.getSharedPreferences("cloud", 0)
        http = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
        json = Json { ignoreUnknownKeys = true }
        mutex = Mutex()
        // Restores the fields that saveState writes. update, feedbackUnread and shopItems are not
        // persisted, so they start as null, 0 and empty until the next ping. A stored access name
        // that valueOf rejects falls back to OK.
        _state = DataStore(
            CloudState(
                access = runCatching { Access.valueOf(prefs.getString("access", "OK")!!) }.getOrDefault(Access.OK),
                message = prefs.getString("message", "") ?: "",
                update = null,
                payEnabled = prefs.getBoolean("pay_enabled", false),
                payUrl = prefs.getString("pay_url", "") ?: "",
                payText = prefs.getString("pay_text", "") ?: "",
                sellerStatus = prefs.getString("seller_status", "") ?: "",
                sellerName = prefs.getString("seller_name", "") ?: "",
                sellerInn = prefs.getString("seller_inn", "") ?: "",
                sub = Subscription(
                    state = prefs.getString("sub_state", "free") ?: "free",
                    until = prefs.getString("sub_until", "") ?: "",
                    daysLeft = prefs.getInt("sub_days", 0),
                ),
                priceMonth = prefs.getInt("price_month", 199),
                priceYear = prefs.getInt("price_year", 1990),
                trialDays = prefs.getInt("trial_days", 14),
                feedbackUnread = 0,
                b24 = prefs.getBoolean("b24", false),
                shopVisible = prefs.getBoolean("shop_visible", false),
                shopItems = emptyList(),
            ),
        )
        state = _state
    }

    /**
     * Chain constructor: head and tail are both the inner coordinator's tail node, so an empty
     * chain has head === tail and outerCoordinator === innerCoordinator.
     */
    constructor(layoutNode: UiNode) {
        kind = 0
        this.layoutNode = layoutNode
        val headNode = HeadNode()
        // Sets every bit of the sentinel's aggregate mask.
        headNode.aggregateChildKindSet = -1
        sentinel = headNode
        innerCoordinator = InnerCoordinator(layoutNode)
        outerCoordinator = innerCoordinator
        tail = innerCoordinator.tail
        head = tail
        elements = ElementVector()
    }

    /** Активация кода доступа. Возвращает текст ошибки или null, если код принят. */
    suspend fun activate(input: String): String? {
        // The lock is held across the network call, so a ping cannot run in the middle of an
        // activation.
        val error: String? = mutex.withLock {
            // Normalizes before sending; for example, " ref-7k2m qx " becomes "REF-7K2MQX",
            // because the space is dropped.
            val code = input.trim().uppercase(Locale.ROOT).replace(Regex("[^A-Z0-9-]"), "")
            // Short codes are rejected locally, without any request.
            if (code.length < 6) return@withLock "Введите код целиком, например REF-7K2M-QX"
            val body = buildJsonObject {
                put("install", installId)
                put("code", code)
                put("flavor", "store")
                put("vc", 23)
                put("vn", "0.10.1")
                buildPersona()?.let { put("persona", it) }
            }
            // A null reply means no connection or an unparsable answer, and both produce the same
            // message.
            val res = request("activate", body)
                ?: return@withLock "Нет связи с сервером app-server.example. Проверьте интернет."
            // Only access "ok" accepts the code; the code and last_ok are stored, and access
            // becomes OK at once.
            if (res["access"]?.jsonPrimitive?.contentOrNull == "ok") {
                prefs.edit().putString("code", code).apply()
                prefs.edit().putLong("last_ok", System.currentTimeMillis()).apply()
                _state.value = _state.value.copy(access = Access.OK)
                saveState()
                return@withLock null
            }
            // For a rejection, the server's message is preferred over the generic text.
            res["message"]?.jsonPrimitive?.contentOrNull ?: "Код не принят"
        }
        // Runs after the lock is released, because ping takes the same non-reentrant Mutex and
        // would suspend forever inside withLock. Its result is ignored, so activation still
        // reports success if this ping fails.
        if (error == null) ping()
        return error
    }

    /** Пинг по расписанию: не чаще, чем раз в check_every_h часов, или принудительно. */
    suspend fun checkOnSchedule(force: Boolean): Unit {
        // last_check defaults to 0, so the first call on a fresh install always pings.
        val last = prefs.getLong("last_check", 0L)
        // With the default of 12 the period is 43,200,000 ms; a stored value of 0 or less is
        // raised to one hour.
        val periodMs = prefs.getInt("check_every_h", 12).coerceAtLeast(1) * 3_600_000L
        if (force || System.currentTimeMillis() - last >= periodMs) ping()
    }

    /** Проверка обновления: сначала ping, затем — что он принёс. */
    suspend fun fetchUpdateState(): UpdateCheck {
        // A failed ping leaves the old state untouched and reports failure.
        if (!ping()) return UpdateCheckFailed
        // Reads the update that the ping just wrote; a successful ping without a usable update has
        // already reset it to null.
        return _state.value.update?.let(::UpdateAvailable) ?: UpToDate
    }

    /** Считает событие за сегодняшний день в prefs. */
    fun recordEvent(plus: StatEvent): Unit {
        // Builds the key as "d:" + ISO date + ":" + event key, which is the layout that
        // buildDailyStats parses and prunes.
        val key = "d:${LocalDate.now()}:${plus.key}"
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }

    /** Заводит задачу в Битрикс24 через сервер. */
    suspend fun createTask(client: String, description: String, executor: String): TaskResult {
        // The title is capped at 250 characters and the description at 8000. The code is sent only
        // when one is stored.
        val body = buildJsonObject {
            put("install", installId)
            if (!code.isNullOrBlank()) put("code", code)
            put("title", client.take(250))
            put("description", description.take(8000))
            put("executor", executor)
        }
        // The no-connection text warns against resending, because the request may have reached the
        // server before the failure.
        val res = request("b24/task", body)
            ?: return TaskResult(
                0L,
                "Нет связи с app-server.example. Проверьте интернет — если задача могла уйти, не отправляйте повторно, проверьте Битрикс24.",
                "",
                false,
            )
        if (res["ok"]?.jsonPrimitive?.booleanOrNull == true) {
            // task_id is read as text and then parsed; a missing or non-numeric id becomes 0
            // inside a success result.
            val id = res["task_id"]?.jsonPrimitive?.contentOrNull?.toLongOrNull() ?: 0L
            val taskExecutor = res["executor"]?.jsonPrimitive?.contentOrNull ?: ""
            val deadline = res["deadline"]?.jsonPrimitive?.contentOrNull ?: ""
            return TaskResult(
                id,
                "Задача #$id создана → $taskExecutor, срок разбора $deadline",
                // Ссылку берём только https.
                (res["url"]?.jsonPrimitive?.contentOrNull ?: "").takeIf { u -> u.startsWith("https://") } ?: "",
                true,
            )
        }
        val msg = res["message"]?.jsonPrimitive?.contentOrNull ?: "Задача не создана"
        // These server messages switch the b24 flag off and persist it. It stays off until a later
        // ping returns b24 true.
        if (msg.startsWith("Нет доступа") || msg.contains("остановлена")) {
            _state.value = _state.value.copy(b24 = false)
            saveState()
        }
        return TaskResult(0L, msg, "", false)
    }

    /** Счётчики событий за последние 14 дней — для ping. */
    fun buildDailyStats(): JsonObject {
        val today = LocalDate.now()
        val editor = prefs.edit()
        // Чистим хвост: всё, что старше 14 дней или с нечитаемой датой.
        val keys = prefs.all.keys.filter { key -> key.startsWith("d:") }
        for (key in keys) {
            // The date is the second colon-separated part. A key without that part, or with a bad
            // date, yields null and is removed.
            val date = runCatching { LocalDate.parse(key.split(':')[1]) }.getOrNull()
            // A date exactly 14 days back is kept, because isBefore is false; 15 days back is
            // removed. The loop below sends only offsets 0 to 13, so the day-14 counters stay
            // stored but are not sent.
            if (date != null && !date.isBefore(today.minusDays(14))) continue
            editor.remove(key)
        }
        editor.apply()
        return buildJsonObject {
            for (i in 0 until 14) {
                val day = today.minusDays(i.toLong()).toString()
                // Every StatEvent entry is present for each day, with 0 when no key exists.
                val counts = StatEvent.entries.associate { it.key to prefs.getInt("d:$day:${it.key}", 0) }
                if (i != 0 && counts.values.all { it <= 0 }) continue  // пустые дни, кроме сегодняшнего, не пишем
                put(day, buildJsonObject { counts.forEach { (k, v) -> put(k, v) } })
            }
        }
    }

    /** Удаление переписки. */
    suspend fun deleteFeedback(): Boolean {
        // Clears the waiting mark before the request, so a failed delete still ends the wait
        // locally.
        prefs.edit().putLong("await_reply", 0).apply()
        val body = buildJsonObject { put("install", installId) }
        // True only when the server answered with a parsable JSON object.
        return request("feedback/delete", body) != null
    }

    /** Переписка с разработчиком. */
    suspend fun listFeedback(): List<FeedbackMessage>? {
        val res = request("feedback/list", buildJsonObject { put("install", installId) })
            ?: return null
        // Unread is zeroed as soon as the server answers, even if the messages array is then
        // missing. This value is never persisted.
        _state.value = _state.value.copy(feedbackUnread = 0)
        // A reply without an array returns null, the same as no connection.
        val arr = res["messages"] as? JsonArray ?: return null
        return arr.mapNotNull { element ->
            (element as? JsonObject)?.run {
                // A missing or non-integer id becomes 0.
                val id = this["id"]?.jsonPrimitive?.intOrNull?.toLong() ?: 0L
                // Only author "owner" marks a message as written by the other side; any other
                // value counts as the user's own.
                val fromOwner = this["author"]?.jsonPrimitive?.contentOrNull == "owner"
                val created = this["created"]?.jsonPrimitive?.contentOrNull ?: ""
                val text = this["text"]?.jsonPrimitive?.contentOrNull ?: ""
                FeedbackMessage(id, created, text, fromOwner)
            }
        }
    }

    /** Ждём ли ответа разработчика (не дольше 14 дней после отправки). */
    fun isAwaitingReply(): Boolean =
        prefs.getLong("await_reply", 0L).let { it > 0 && System.currentTimeMillis() - it < 14 * 24 * 3_600_000L }

    /** Обратная связь разработчику через сервер. Возвращает текст ошибки или null. */
    suspend fun sendFeedback(category: String, text: String, contact: String, tech: String): String? {
        val body = buildJsonObject {
            put("install", installId)
            put("category", category)
            // The text is capped at 3000 characters; contact (120) and tech (300) are sent only
            // when not blank.
            put("text", text.take(3000))
            if (contact.isNotBlank()) put("contact", contact.take(120))
            if (tech.isNotBlank()) put("tech", tech.take(300))
        }
        val res = request("feedback", body)
            ?: return "Нет связи с app-server.example. Проверьте интернет."
        if (res["ok"]?.jsonPrimitive?.booleanOrNull == true) {
            // Запоминаем, что ждём ответа разработчика.
            prefs.edit().putLong("await_reply", System.currentTimeMillis()).apply()
            return null
        }
        // The server's message is preferred, and a generic text is used when the server gives
        // none.
        return res["message"]?.jsonPrimitive?.contentOrNull ?: "Сообщение не отправлено"
    }

    /** install_id создаётся при первом обращении и больше не меняется. */
    val installId: String
        /**
         * Synchronized so that two threads reading an unset id cannot each generate and store a
         * different UUID. apply updates the in-memory map at once, so the next read returns the
         * same id.
         */
        @Synchronized get() = prefs.getString("install_id", null) ?: run {
            val id = UUID.randomUUID().toString()
            prefs.edit().putString("install_id", id).apply(); id
        }

    /**
     * Empty when nothing has been activated, so the isNullOrBlank checks that callers make come
     * down to a blank test.
     */
    val code: String get() = prefs.getString("code", "") ?: ""

    fun inviteCode() = code

    /** Один ping несёт всё: доступ, оплату, продавца, подписку, цены, новую версию и магазин. */
    suspend fun ping(): Boolean = mutex.withLock {
        // Consent defaults to true when the flag was never stored.
        val statsEnabled = stats.prefs.getBoolean("stats_enabled", true)
        val result = request("ping", buildJsonObject {
            put("install", installId)
            put("flavor", "store")
            put("vc", 23)
            put("vn", "0.10.1")
            // Номер версии Android по уровню API.
            val sdk = Build.VERSION.SDK_INT
            put(
                "android",
                when {
                    // Converts the API level to a major Android version: 36 gives 16, 31 and 32
                    // both give 12, and any level below 30 reports 10.
                    sdk >= 36 -> sdk - 20
                    sdk == 35 -> 15
                    sdk == 34 -> 14
                    sdk == 33 -> 13
                    sdk >= 31 -> 12
                    sdk == 30 -> 11
                    else -> 10
                },
            )
            if (!code.isNullOrBlank()) put("code", code)
            // Persona and counters are sent only with consent.
            if (statsEnabled) {  // профиль и счётчики — только с согласия пользователя
                buildPersona()?.let { put("persona", it) }
                put("days", buildDailyStats())
            }
        }) ?: return@withLock false

        prefs.edit().putLong("last_check", System.currentTimeMillis()).apply()
        // A missing or unknown access value keeps the current one, so a malformed reply does not
        // lock the user out.
        val access = when (result["access"]?.jsonPrimitive?.contentOrNull) {
            "ok" -> Access.OK
            "revoked" -> Access.REVOKED
            "bad_code", "need_code" -> Access.NEED_CODE
            else -> _state.value.access
        }
        if (access == Access.OK) prefs.edit().putLong("last_ok", System.currentTimeMillis()).apply()
        result["check_every_h"]?.jsonPrimitive?.intOrNull?.let {
            // The server sets the check period; the value is clamped, so 100 becomes 72 and 0
            // becomes 1.
            prefs.edit().putInt("check_every_h", it.coerceIn(1, 72)).apply()
        }
        // Clamped to 1–60 and only stored here.
        result["offline_days"]?.jsonPrimitive?.intOrNull?.let {
            prefs.edit().putInt("offline_days", it.coerceIn(1, 60)).apply()
        }

        // Обновление берём только со своей ссылки, для более новой версии и не для известных установщиков.
        val update = (result["update"] as? JsonObject)?.let { u: JsonObject ->
            val vc = u["vc"]?.jsonPrimitive?.intOrNull ?: 0
            val url = u["url"]?.jsonPrimitive?.contentOrNull ?: ""
            if (url == "https://app-server.example/referent/apk" && vc > 23 &&
                InstallerLookup.getInstallerName(context) !in InstallerLookup.trustedInstallers
            ) {
                Update(
                    vc = vc,
                    vn = u["vn"]?.jsonPrimitive?.contentOrNull ?: "",
                    notes = u["notes"]?.jsonPrimitive?.contentOrNull ?: "",
                    url = url,
                )
            } else {
                null
            }
        }
        val pay = result["pay"] as? JsonObject
        val seller = result["seller"] as? JsonObject
        val price = result["plan"] as? JsonObject
        val sub = result["subscription"] as? JsonObject
        // A missing subscription object resets to free with 0 days.
        val subscription = sub?.let { s: JsonObject ->
            Subscription(
                state = s["state"]?.jsonPrimitive?.contentOrNull ?: "free",
                until = s["until"]?.jsonPrimitive?.contentOrNull ?: "",
                daysLeft = s["days_left"]?.jsonPrimitive?.intOrNull ?: 0,
            )
        } ?: Subscription(state = "free", until = "", daysLeft = 0)
        // Taken fresh from every reply; a missing value means 0.
        val feedbackUnread = result["feedback_unread"]?.jsonPrimitive?.intOrNull ?: 0

        // Replaces the whole state, so any field absent from the reply reverts to its default
        // rather than keeping the previous value. Access is the only exception. Missing prices
        // fall back to 199, 1990 and 14 trial days.
        _state.value = CloudState(
            access = access,
            message = result["message"]?.jsonPrimitive?.contentOrNull ?: "",
            update = update,
            payEnabled = pay?.get("enabled")?.jsonPrimitive?.booleanOrNull == true,
            payUrl = (pay?.get("url")?.jsonPrimitive?.contentOrNull ?: "").takeIf { it.startsWith("https://") } ?: "",
            payText = pay?.get("text")?.jsonPrimitive?.contentOrNull ?: "",
            sellerStatus = seller?.get("status")?.jsonPrimitive?.contentOrNull ?: "",
            sellerName = seller?.get("name")?.jsonPrimitive?.contentOrNull ?: "",
            sellerInn = seller?.get("inn")?.jsonPrimitive?.contentOrNull ?: "",
            sub = subscription,
            priceMonth = price?.get("price_month")?.jsonPrimitive?.intOrNull ?: 199,
            priceYear = price?.get("price_year")?.jsonPrimitive?.intOrNull ?: 1990,
            trialDays = price?.get("trial_days")?.jsonPrimitive?.intOrNull ?: 14,
            feedbackUnread = feedbackUnread,
            b24 = result["b24"]?.jsonPrimitive?.booleanOrNull == true,
            shopVisible = (result["shop"] as? JsonObject)?.get("visible")?.jsonPrimitive?.booleanOrNull == true,
            shopItems = ((result["shop"] as? JsonObject)?.get("items") as? JsonArray)
                ?.mapNotNull { el ->
                    val t: JsonObject = el as? JsonObject ?: return@mapNotNull null
                    // Items that are not objects or have no title are dropped. A missing id
                    // becomes "", and text fields are capped at 80, 30 and 400 characters.
                    val id = t["id"]?.jsonPrimitive?.contentOrNull ?: ""
                    val title = t["title"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
                    ShopItem(
                        id = id,
                        title = title.take(80),
                        price = (t["price"]?.jsonPrimitive?.contentOrNull ?: "").take(30),
                        desc = (t["description"]?.jsonPrimitive?.contentOrNull ?: "").take(400),
                    )
                } ?: emptyList(),
        )
        // Persists the new state before the callbacks run.
        saveState()
        // Fires on every ping that reports unread replies, with no deduplication.
        if (feedbackUnread > 0) onFeedbackUnread(feedbackUnread)

        // О каждой новой версии сообщаем один раз.
        if (update != null && prefs.getInt("notified_vc", 0) < update.vc) {
            // notified_vc holds the highest version already announced. For example, with a stored
            // 24 and an update of 25, the callback fires and 25 is stored; a later ping with 25
            // stays silent.
            prefs.edit().putInt("notified_vc", update.vc).apply()
            onUpdateAvailable(update)
        }
        // Reports success once the reply is applied, whatever its access value.
        true
    }

    /** POST JSON на сервер; null — нет связи или ответ не разобран. */
    suspend fun request(path: String, body: JsonObject): JsonObject? = withContext(Dispatchers.IO) {
        // Any exception, from the network or from JSON parsing, becomes null through runCatching,
        // as do a non-2xx status and a body that is not a JSON object.
        runCatching {
            val call = Request.Builder()
                .url("https://app-server.example/api/$path")
                .post(body.toString().toRequestBody("application/json".toMediaType()))
                .build()
            // use closes the response on every path, including when parsing throws.
            http.newCall(call).execute().use { response ->
                if (!response.isSuccessful) null
                else json.parseToJsonElement(response.body?.string() ?: "") as? JsonObject
            }
        }.getOrNull()
    }

    fun buildPersona(): JsonObject? {
        // Returns null when stats has no persona, and the request then omits the field.
        val p = stats.persona ?: return null
        return buildJsonObject {
            put("name", p.name.take(40))
            put("gender", p.gender.key)
            // A custom character is sent as "custom" rather than its own key; the name is capped
            // at 40 characters.
            put("character", if (p.character == HnCharacter.CUSTOM) "custom" else p.character.key)
        }
    }

    /** Проставляет координатор родителям узла до ближайшего узла разметки; у головы цепочки он становится внешним. */
    fun propagateTo(start: ModifierNode, coordinator: Coordinator) {
        // Walks upward from the node's parent and gives each node the coordinator until the walk
        // hits the sentinel, a node with kindSet bit 2 or the end.
        var node = start.parent
        while (node != null) {
            // Reaching the sentinel means no coordinator node sits above, so this coordinator
            // becomes the outermost one and is wrapped by the parent layout node's inner
            // coordinator, or by null at the root.
            if (node === sentinel) {
                coordinator.wrappedBy = layoutNode.parentNode()?.let { it.nodes.innerCoordinator }
                outerCoordinator = coordinator
                return
            }
            // A node with bit 2 keeps its own coordinator, so the walk stops there and
            // outerCoordinator is left unchanged.
            if (node.kindSet and 2 != 0) break
            node.updateCoordinator(coordinator)
            node = node.parent
        }
    }

    /** Проводит узлы цепочки через подключение и сбрасывает отложенные инвалидации. */
    fun resetNodes(): Unit {
        // Follows child links from head until null, finishing the deferred work of nodes inserted
        // with shouldAttach false.
        var node: ModifierNode? = head
        while (node != null) {
            node.runAttachLifecycle()
            if (node.pendingAttachInvalidation) {
                if (!node.isAttached) throwIllegalState("autoInvalidateInsertedNode called on unattached node")
                // Uses the same invalidation call as the immediate-attach path in updateChildren.
                autoInvalidate(node, -1, 1)
            }
            if (node.pendingUpdateInvalidation) invalidateUpdated(node)
            // Both flags are cleared, so a second call does not invalidate the same node again.
            node.pendingAttachInvalidation = false
            node.pendingUpdateInvalidation = false
            node = node.child
        }
    }

    /** Есть ли вид узла в цепочке (по агрегированной маске головы). */
    fun hasFlag(flag: Int): Boolean = head.aggregateChildKindSet and flag != 0

    /**
     * Writes all persisted fields in one editor; update, feedbackUnread and shopItems are
     * deliberately absent, which is why the constructor restores them empty.
     */
    fun saveState(): Unit {
        val s = _state.value
        prefs.edit()
            .putString("access", s.access.name).putString("message", s.message)
            .putBoolean("pay_enabled", s.payEnabled).putString("pay_url", s.payUrl)
            .putString("pay_text", s.payText).putString("seller_status", s.sellerStatus)
            .putString("seller_name", s.sellerName).putString("seller_inn", s.sellerInn)
            .putString("sub_state", s.sub.state).putString("sub_until", s.sub.until)
            .putInt("sub_days", s.sub.daysLeft).putInt("price_month", s.priceMonth)
            .putInt("price_year", s.priceYear).putInt("trial_days", s.trialDays)
            .putBoolean("b24", s.b24)
            .putBoolean("shop_visible", s.shopVisible)
            .apply()
    }

    /** Пересобирает цепочку координаторов от хвоста к голове. */
    fun rebuildChain() {
        // Example, walking up from the tail: A (layout) gets qA wrapping the inner coordinator, B
        // (non-layout) shares qA, and C (layout) gets qC wrapping qA, so outerCoordinator becomes
        // qC.
        val owner = layoutNode
        var tailCoordinator: Coordinator = innerCoordinator
        var node: ModifierNode? = tail.parent
        while (node != null) {
            val layoutModifier = layoutModifierOf(node)
            if (layoutModifier != null) {
                val existing = node.coordinator
                val q: LayoutModifierCoordinator
                if (existing != null) {
                    // An existing coordinator on a layout node is assumed to be a
                    // LayoutModifierCoordinator; the cast throws otherwise.
                    q = existing as LayoutModifierCoordinator
                    val prev = q.layoutModifier
                    q.updateLayoutModifier(layoutModifier)
                    // When the previous modifier was a different object from this node, the
                    // drawing layer is invalidated.
                    if (prev !== node) {
                        val layer = q.layer
                        if (layer != null) (layer as RenderLayer).invalidate()
                    }
                } else {
                    // Nodes without a coordinator get a new one, which is stacked above the one
                    // below.
                    q = LayoutModifierCoordinator(owner, layoutModifier)
                    node.updateCoordinator(q)
                }
                tailCoordinator.wrappedBy = q
                q.wrapped = tailCoordinator
                tailCoordinator = q
            } else {
                // Nodes that are not layout modifiers share the nearest coordinator below them.
                node.updateCoordinator(tailCoordinator)
            }
            node = node.parent
        }
        // The topmost coordinator is wrapped by the parent layout node's inner coordinator, or by
        // null at the root.
        tailCoordinator.wrappedBy = owner.parentNode()?.let { it.nodes.innerCoordinator }
        outerCoordinator = tailCoordinator
    }

    /** Сравнивает старые и новые элементы (алгоритм Майерса) и правит по разнице цепочку узлов. */
    fun updateChildren(offset: Int, before: ElementVector, after: ElementVector, node: ModifierNode, shouldAttach: Boolean): Unit {
        // Reuses the cached differ by overwriting its fields rather than allocating a new one.
        var differ = this.differ
        if (differ == null) {
            differ = ChainDiffer(this, node, offset, before, after, shouldAttach)
            this.differ = differ
        } else {
            differ.node = node
            differ.offset = offset
            differ.before = before
            differ.after = after
            differ.shouldAttach = shouldAttach
        }
        val chain = differ.chain
        // Cleared for the duration of the run and restored at the end, so a nested call builds its
        // own differ instead of clobbering this one.
        this.differ = null
        // Only elements at index offset and beyond are compared; earlier ones are taken as
        // unchanged.
        val oldSize = before.size - offset
        val newSize = after.size - offset
        // Bounds the edit distance searched. For example, 3 old and 4 new elements give max 4, and
        // width 9 covers diagonals −4 to 4.
        val max = (oldSize + newSize + 1) / 2
        val diagonals = IntArrayStack(max * 3)
        val ranges = IntArrayStack(max * 4)
        // Starts with the whole range. Each popped range is searched for a middle snake, which
        // splits it into two smaller ranges.
        ranges.pushQuad(0, oldSize, 0, newSize)
        val width = max * 2 + 1
        val forward = IntArray(width)
        val backward = IntArray(width)
        val snake = IntArray(5)
        while (ranges.size != 0) {
            val values = ranges.values
            val top = ranges.size
            val newEnd = values[top - 1]
            val newStart = values[top - 2]
            val oldEnd = values[top - 3]
            val oldStart = values[top - 4]
            ranges.size = top - 4
            val oldLength = oldEnd - oldStart
            val newLength = newEnd - newStart
            // A range with an empty side has nothing to match; its elements become deletions or
            // insertions when the diagonals are replayed.
            if (oldLength < 1 || newLength < 1) continue
            val maxD = (oldLength + newLength + 1) / 2
            val center = width / 2
            // Seeds the k = 1 slot so that the first step at d = 0 starts at oldStart, and
            // backward likewise at oldEnd.
            forward[center + 1] = oldStart
            backward[center + 1] = oldEnd
            var d = 0
            var found = false
            // Ищем среднюю «змейку», идя с обоих концов.
            while (d < maxD) {
                val delta = oldLength - newLength
                // With an odd length difference the paths can first overlap on a forward step, and
                // with an even one on a backward step, so only that pass checks.
                val checkForward = (abs(delta) and 1) == 1
                var k = -d
                while (k <= d) {
                    val startX: Int
                    var x: Int
                    // Chooses between stepping down from diagonal k+1 (an insertion, x unchanged)
                    // and right from diagonal k−1 (a deletion, x+1), taking whichever reached
                    // further.
                    if (k != -d && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                        startX = forward[k - 1 + center]
                        x = startX + 1
                    } else {
                        startX = forward[k + 1 + center]
                        x = startX
                    }
                    var y = x - oldStart + newStart - k
                    // Point before the snake; one step back from y when this step was an
                    // insertion.
                    val startY = y - (if (d != 0 && x == startX) 1 else 0)
                    // Extends the snake diagonally for as long as the elements count as the same.
                    while (x < oldEnd && y < newEnd && differ.same(x, y)) {
                        x++
                        y++
                    }
                    forward[center + k] = x
                    if (checkForward) {
                        val backK = delta - k
                        // The forward path reached or passed the backward path on the matching
                        // diagonal, so the middle snake is found; snake[4] 0 marks it as forward.
                        if (backK >= -d + 1 && backK <= d - 1 && backward[center + backK] <= x) {
                            snake[0] = startX
                            snake[1] = startY
                            snake[2] = x
                            snake[3] = y
                            snake[4] = 0
                            found = true
                            break
                        }
                    }
                    k += 2
                }
                if (found) break
                val checkBackward = (delta and 1) == 0
                k = -d
                while (k <= d) {
                    val startX: Int
                    var x: Int
                    if (k != -d && (k == d || backward[k + 1 + center] >= backward[k - 1 + center])) {
                        startX = backward[k - 1 + center]
                        x = startX - 1
                    } else {
                        startX = backward[k + 1 + center]
                        x = startX
                    }
                    var y = newEnd - (oldEnd - x - k)
                    val startY = y + (if (d != 0 && x == startX) 1 else 0)
                    // Mirrors the forward pass, moving toward oldStart and newStart.
                    while (x > oldStart && y > newStart && differ.same(x - 1, y - 1)) {
                        x--
                        y--
                    }
                    backward[center + k] = x
                    if (checkBackward) {
                        val forwardK = delta - k
                        // The backward path met the forward path; snake[4] 1 marks it as backward.
                        if (forwardK >= -d && forwardK <= d && forward[center + forwardK] >= x) {
                            snake[0] = x
                            snake[1] = y
                            snake[2] = startX
                            snake[3] = startY
                            snake[4] = 1
                            found = true
                            break
                        }
                    }
                    k += 2
                }
                if (found) break
                d++
            }
            // Without a snake the range is dropped, leaving its elements to the deletion and
            // insertion gaps.
            if (!found) continue
            if (min(snake[2] - snake[0], snake[3] - snake[1]) > 0) {
                var x = snake[0]
                var y = snake[1]
                val newRun = snake[3] - y
                var length = snake[2] - x
                // Unequal old and new runs mean the snake includes its one edit step, so the run
                // is trimmed to the common length; a forward snake also moves its start past the
                // inserted or deleted element.
                if (newRun != length) {
                    length = min(length, newRun)
                    val reverse = snake[4] != 0
                    val addition = snake[3] - snake[1] > snake[2] - snake[0]
                    if (addition && !reverse) y++
                    if (!addition && !reverse) x++
                }
                diagonals.pushTriple(x, y, length)
            }
            // The parts before and after the snake are pushed to be searched next.
            ranges.pushQuad(oldStart, snake[0], newStart, snake[1])
            ranges.pushQuad(snake[2], oldEnd, snake[3], newEnd)
        }
        val count = diagonals.size
        if (count % 3 != 0) throwIllegalState("Array size not a multiple of 3")
        // sortTriples orders all but the last triple before they are replayed.
        if (count > 3) diagonals.sortTriples(0, count - 3)
        // The final zero-length triple at (oldSize, newSize) flushes the deletions and insertions
        // left after the last real match.
        diagonals.pushTriple(oldSize, newSize, 0)
        var index = 0
        var oldIndex = 0
        var newIndex = 0
        while (index < diagonals.size) {
            val values = diagonals.values
            val diagonalX = values[index]
            var length = values[index + 2]
            // The gap before each diagonal runs to diagonalX − length on the old side and y −
            // length on the new side.
            val oldStop = diagonalX - length
            val newStop = values[index + 1] - length
            index += 3
            // Удалённые элементы.
            while (oldIndex < oldStop) {
                // Each deletion removes the child just below differ.node, and removeNode returns
                // that same parent, so repeated deletions consume successive old nodes.
                val child = differ.node.child!!
                // A bit-2 node owns a coordinator, so it is unlinked from the wrapped/wrappedBy
                // list and the nodes above are repointed to the one it wrapped.
                if (child.kindSet and 2 != 0) {
                    val coordinator = child.coordinator!!
                    val wrappedBy = coordinator.wrappedBy
                    val wrapped = coordinator.wrapped!!
                    if (wrappedBy != null) wrappedBy.wrapped = wrapped
                    wrapped.wrappedBy = wrappedBy
                    chain.propagateTo(differ.node, wrapped)
                }
                differ.node = removeNode(child)
                oldIndex++
            }
            // Вставленные элементы.
            while (newIndex < newStop) {
                val position = differ.offset + newIndex
                // Inserts directly below differ.node and then descends into the new node, so
                // several insertions keep their new order.
                val inserted = createAndInsert(differ.after.get(position) as ModifierElement, differ.node)
                differ.node = inserted
                // With shouldAttach, a layout modifier gets a new coordinator spliced between the
                // coordinator below and whatever wrapped it, while other nodes share the
                // coordinator below.
                if (differ.shouldAttach) {
                    val below = inserted.child!!
                    val belowCoordinator = below.coordinator!!
                    val layoutModifier = layoutModifierOf(differ.node)
                    if (layoutModifier != null) {
                        val coordinator = LayoutModifierCoordinator(chain.layoutNode, layoutModifier)
                        differ.node.updateCoordinator(coordinator)
                        chain.propagateTo(differ.node, coordinator)
                        coordinator.wrappedBy = belowCoordinator.wrappedBy
                        coordinator.wrapped = belowCoordinator
                        belowCoordinator.wrappedBy = coordinator
                    } else {
                        differ.node.updateCoordinator(belowCoordinator)
                    }
                    differ.node.markAttached()
                    differ.node.runAttachLifecycle()
                    val attached = differ.node
                    if (!attached.isAttached) throwIllegalState("autoInvalidateInsertedNode called on unattached node")
                    autoInvalidate(attached, -1, 1)
                } else {
                    // Otherwise the attach invalidation is deferred to resetNodes.
                    inserted.pendingAttachInvalidation = true
                }
                newIndex++
            }
            // Совпавшие позиции: обновляем узлы, если элементы изменились.
            while (length > 0) {
                length--
                val next = differ.node.child!!
                differ.node = next
                val prev = differ.before.get(differ.offset + oldIndex) as ModifierElement
                val replacement = differ.after.get(differ.offset + newIndex) as ModifierElement
                if (prev != replacement) updateNode(prev, replacement, differ.node)
                oldIndex++
                newIndex++
            }
        }
        // Stores the differ so the next call can reuse it.
        this.differ = differ
        var current: ModifierNode? = tail.parent
        var aggregate = 0
        // Recomputes masks from the node above the tail up to the sentinel, each holding its own
        // kindSet OR-ed with those below. For example, kinds 1 then 4 going up give aggregates 1
        // and 5.
        while (current != null && current !== sentinel) {
            aggregate = aggregate or current.kindSet
            current.aggregateChildKindSet = aggregate
            current = current.parent
        }
    }

    /**
     * In chain mode this prints the nodes from head down to just above the tail as "[a,b]", or
     * "[]" when empty; the cloud mode uses the default.
     */
    override fun toString(): String = when (kind.toInt()) {
        0 -> {
            val builder = StringBuilder("[")
            var node: ModifierNode? = head
            if (node !== tail) {
                while (node != null && node !== tail) {
                    builder.append(node.toString())
                    if (node.child === tail) {
                        builder.append("]")
                        break
                    }
                    builder.append(",")
                    node = node.child
                }
            } else {
                builder.append("]")
            }
            builder.toString()
        }
        else -> super.toString()
    }

    companion object {
        /** Создаёт узел для элемента и вставляет его дочерним к [parent]. */
        @JvmStatic
        fun createAndInsert(element: ModifierElement, parent: ModifierNode): ModifierNode {
            val node: ModifierNode
            // Node elements create their own node; any other element is wrapped in an ElementNode
            // with an empty set of read values.
            if (element is NodeElement) {
                node = element.create()
                node.kindSet = kindSetOfNode(node)
            } else {
                val wrapper = ElementNode()
                wrapper.kindSet = kindSetOfElement(element)
                wrapper.element = element
                wrapper.readValues = HashSet()
                node = wrapper
            }
            if (node.isAttached) {
                throwIllegalState("A ModifierNodeElement cannot return an already attached node from create() ")
            }
            // Always set here, and cleared either by the attach path in updateChildren or by
            // resetNodes.
            node.pendingAttachInvalidation = true
            // Splices the node between parent and its former child, keeping both links consistent.
            val child = parent.child
            if (child != null) {
                child.parent = node
                node.child = child
            }
            parent.child = node
            node.parent = parent
            return node
        }

        /** Вынимает узел из цепочки и возвращает его родителя. */
        @JvmStatic
        fun removeNode(node: ModifierNode): ModifierNode {
            // An attached node is invalidated, detached and marked detached before being unlinked.
            val attached = node.isAttached
            if (attached) {
                if (!attached) throwIllegalState("autoInvalidateRemovedNode called on unattached node")
                autoInvalidate(node, -1, 2)
                node.runDetachLifecycle()
                node.markDetached()
            }
            val child = node.child
            val parent = node.parent
            if (child != null) {
                child.parent = parent
                node.child = null
            }
            if (parent != null) {
                parent.child = child
                node.parent = null
            }
            // Requires the node to have a parent; without one, the !! throws.
            return parent!!
        }

        /** Переносит новый элемент в существующий узел. */
        @JvmStatic
        fun updateNode(prev: ModifierElement, next: ModifierElement, node: ModifierNode) {
            // When both elements are node elements, the existing node is updated in place; an
            // attached node is invalidated now, and a detached one is flagged for resetNodes.
            if (prev is NodeElement && next is NodeElement) {
                next.update(node)
                if (node.isAttached) {
                    invalidateUpdated(node)
                    return
                }
                node.pendingUpdateInvalidation = true
                return
            }
            if (node is ElementNode) {
                // Swaps the wrapped element, detaching and reattaching around it when attached and
                // recomputing kindSet for the new element.
                if (node.isAttached) node.detachElement()
                node.element = next
                node.kindSet = kindSetOfElement(next)
                if (node.isAttached) node.attachElement(false)
                if (node.isAttached) {
                    invalidateUpdated(node)
                    return
                }
                node.pendingUpdateInvalidation = true
                return
            }
            // Any other pairing of element and node types throws.
            throwIllegalState("Unknown Modifier.Node type")
        }
    }
}

/** NodeChain's Differ: one update's old and new elements, and the node below which the edits happen. */
class ChainDiffer(
    val chain: LicenseRepository,
    var node: ModifierNode,
    var offset: Int,
    var before: ElementVector,
    var after: ElementVector,
    var shouldAttach: Boolean,
) {
    /** The old element at x and the new one at y share a node when equal or of the same class (the node is then updated). */
    fun same(x: Int, y: Int): Boolean {
        val prev = before[offset + x]
        val next = after[offset + y]
        // Elements of the same class count as the same even when unequal, so the diff keeps their
        // node and updateNode refreshes it instead of removing it and inserting a new one.
        return prev == next || prev.javaClass === next.javaClass
    }
}
