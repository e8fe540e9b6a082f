/*
 * Builds the app's shared services once in onCreate and exposes them as properties that other code
 * reads from the application object. The order in onCreate matters. Settings and secrets come
 * first because later lambdas read them, and the Room database comes before the reminder scheduler
 * and note repository that share its DAO. Calendar, chat and assistant objects are wired together
 * before the meeting list is restored. It then registers notification channels, sets an hourly
 * feedback alarm only while a reply is awaited, and launches background coroutines for the cloud
 * check, report planning, calendar sync and balance refresh.
 */
package ru.solvonia.gosha

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import androidx.core.content.edit
import androidx.room.Room
import app.core.ActionRouter
import app.core.AppSettings
import app.core.CalDavClient
import app.core.CalendarProvider
import app.core.GigaChatClient
import app.core.Inbox
import app.core.LicenseRepository
import app.core.NoteRepository
import app.core.ProviderDelegate
import app.core.RecordingStore
import app.core.ReminderScheduler
import app.core.ReportScheduler
import app.core.Secrets
import app.core.Tokens
import app.core.ToolRegistry
import app.core.TranscribeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.solvonia.gosha.data.cloud.FeedbackReceiver
import ru.solvonia.gosha.data.notes.NotesDb
import java.io.File
import java.io.FileFilter
import java.time.LocalDate

class GoshaApp : Application() {

    /**
     * Every lateinit property here is assigned in onCreate, and reading one earlier throws
     * UninitializedPropertyAccessException. Properties with a private setter can only be
     * reassigned inside this class; yandex, deviceCalendar and meetings have public setters.
     */
    lateinit var settings: AppSettings
        private set
    lateinit var secrets: Secrets
        private set
    lateinit var db: NotesDb
        private set
    lateinit var reminders: ReminderScheduler
        private set
    lateinit var notes: NoteRepository
        private set
    lateinit var recordings: RecordingStore
        private set
    lateinit var yandex: CalDavClient
    lateinit var deviceCalendar: CalendarProvider
    lateinit var calendar: ProviderDelegate
        private set
    lateinit var gigaChat: GigaChatClient
        private set

    lateinit var assistant: ActionRouter
        private set
    /** Collected by the tab frame, so a saved persona renames its chip at once. */
    val personaState = MutableStateFlow<app.core.PersonaRequest?>(null)
    /**
     * Falls back to PersonaRequest.DEFAULT while personaState still holds null, which is the case
     * before onCreate loads it from settings.
     */
    val persona: app.core.PersonaRequest
        get() = personaState.value ?: app.core.PersonaRequest.DEFAULT

    lateinit var meetings: TranscribeManager
    lateinit var cloud: LicenseRepository
        private set
    lateinit var tokens: Tokens
        private set
    @JvmField val sharedContent = app.core.DataStore<app.core.SharedContent?>(null)

    lateinit var inbox: Inbox
        private set
    @JvmField val loadingState = MutableStateFlow<app.core.UserLoadingStatus?>(null)
    @JvmField val pendingReport = app.core.DataStore<app.core.UserLoadingStatus?>(null)
    @JvmField val consultMode = app.core.DataStore(false)
    val replyService = lazy { app.core.UserLoadingStatusState(this) }
    @JvmField val micEnabled = MutableStateFlow(false)
    @JvmField val activeMeeting = app.core.DataStore<String?>(null)
    @JvmField val pendingAction = app.core.DataStore<app.core.ResolvedActionEntity?>(null)
    @JvmField val pendingNote = app.core.DataStore<app.core.NoteResolvedEntity?>(null)
    @JvmField val onboardingDone = app.core.DataStore(false)
    /** The events-review dialog (openTab "review"); AppStateAction 16 closes it. */
    @JvmField val dialogShown = app.core.DataStore(false)
    /** Shared by the assistant and the balance refresh. */
    val balanceSource: app.core.BalanceSource = app.core.BalanceSource {
        // Chooses the model on each call: GigaChat once the secrets preferences contain
        // gigachat_auth_key, otherwise the lazily created demo model. Because the check runs per
        // call, adding or removing the key switches models without a restart.
        if (secrets.prefs.contains("gigachat_auth_key")) gigaChat else defaultChat.value
    }
    /** The model without a GigaChat key. */
    @JvmField val defaultChat = lazy { app.core.DemoChatModel() }

    private val smartSpend = lazy { app.core.SmartSpendStore() }
    private val habits = lazy { app.core.HabitStore() }


    /**
     * Volatile, so a write from one thread is visible to readers on others; nothing in this class
     * assigns it, so it stays null until other code does.
     */
    @Volatile @JvmField var today: LocalDate? = null

    companion object {
        /** Read (and dropped) by the Java bodies of this class's lambdas. */
        const val ZERO = 0
    }

    override fun onCreate() {
        super.onCreate()
        settings = AppSettings(this)
        // Loaded right after settings exist, so persona readers see the stored value instead of
        // the default.
        personaState.value = settings.getPersona()
        secrets = Secrets(this)
        cloud = LicenseRepository(this, settings)
        inbox = Inbox(this)
        tokens = Tokens(this)

        // Room applies the migrations passed here when an existing database file has an older
        // schema version than NotesDb declares.
        db = Room.databaseBuilder(this, NotesDb::class.java, "notes.db")
            .addMigrations(NotesDb.MIGRATION_1_2)
            .build()

        // The scheduler and the repository share db.notesDao(). The repository reaches the
        // scheduler only through the two lambdas: one returns it and one calls reconcile. mkdirs
        // on the voice folder simply returns false when the folder already exists.
        reminders = ReminderScheduler(this, db.notesDao())
        notes = NoteRepository(
            db.notesDao(),
            File(filesDir, "voice").apply { mkdirs() },
            { reminders },
            { reminders.reconcile() },
        )

        recordings = RecordingStore(this)
        // Credentials are read each time the lambda runs. It returns a login and app-password pair
        // only when both are non-blank, otherwise null; for example, an empty login yields null
        // even when a password is stored.
        yandex = CalDavClient {
            val login = settings.prefs.getString("yandex_login", "").orEmpty()
            secrets.getSecret("yandex_app_password")?.takeIf { login.isNotBlank() && it.isNotBlank() }?.let { login to it }
        }
        deviceCalendar = CalendarProvider(this)
        // The lambda returns the device calendar when calendarSource equals "device", and the
        // CalDAV client for any other value, including an unset one.
        calendar = ProviderDelegate { if (settings.calendarSource == "device") deviceCalendar else yandex }

        // The key and scope are read through lambdas rather than captured as values. usageStore
        // ignores its first argument and passes each spent amount to tokens.record.
        gigaChat = GigaChatClient({ secrets.gigaBasicKey }) { settings.gigaScope }
        gigaChat.usageStore = { _, spent -> tokens.record(spent) }
        // Created on first use and reused afterwards.
        var vision: app.core.VisionClient? = null
        // The vision client gets its own GigaTokenProvider, which reads the same basic key as the
        // chat client.
        gigaChat.visionSource = {
            vision ?: app.core.VisionClient(app.core.GigaTokenProvider { secrets.gigaBasicKey }, settings)
                .also { vision = it }
        }


        // The permission checks are passed as lambdas, so each one is evaluated when the router
        // calls it and reflects grants made after startup; screenPermission tests READ_CALENDAR,
        // and calendarWritePermission tests WRITE_CALENDAR.
        assistant = ActionRouter(
            balanceSource, settings, calendar, notes,
            screenPermission = {
                checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
            },
            calendarWritePermission = {
                checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
            },
            availableTools = { ToolRegistry.availableTools(this) },
            mediaControlPermission = { MediaControl.hasAccess(this) },
            experimentalEnabled = { settings.allowExperimental },
        )

        // Built after assistant and notes, because it receives both.
        meetings = TranscribeManager(this, assistant, notes) { secrets.gigaBasicKey }

        // Recordings in the meetings folder that have no entry yet are added
        // to the list.
        val journalled = meetings.entries.value
            .map { it.file.name }.toSet()
        // Only subdirectories of filesDir/meetings count. listFiles returns null when the folder
        // is missing, which becomes an empty list, and sorting by lastModified appends the oldest
        // first. Example: the journal holds A and the folder holds A and B, so only B becomes a
        // MeetingFile, with its bounds and entry count.
        val orphans = (File(filesDir, "meetings")
            .listFiles(FileFilter { file -> file.isDirectory })
            ?.sortedBy { it.lastModified() } ?: emptyList())
            .filter { file -> file.name !in journalled }
            .map { file ->
                val (start, end) = app.core.FileEntryCounter.boundsOf(file)
                app.core.MeetingFile(file, start, end, app.core.FileEntryCounter.entriesOf(file).size)
            }
        // update replaces the list atomically with one that has the orphans appended at the end.
        if (orphans.isNotEmpty()) meetings.entries.update { it + orphans }

        app.core.MeetingRecorderCompanion.prepare(this)

        // Developer replies to feedback.
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(
                "feedback",
                "\u041e\u0442\u0432\u0435\u0442\u044b \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0430",
                NotificationManager.IMPORTANCE_DEFAULT,
            ).apply {
                description = "\u041e\u0442\u0432\u0435\u0442\u044b \u043d\u0430 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f \u00ab\u0421\u0432\u044f\u0437\u0430\u0442\u044c\u0441\u044f \u0441 \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u043e\u043c\u00bb"
            }
        )
        // Both notification callbacks are assigned before checkOnSchedule is launched, so a result
        // from that check finds them set; this one passes 1 to NotificationDispatcher, the update
        // one passes 2.
        cloud.onFeedbackUnread = { app.core.NotificationDispatcher(this, 1).invoke(it) }
        if (cloud.isAwaitingReply()) {
            // The alarm is set only while cloud reports that a reply is awaited, and it first
            // fires one hour after start. ELAPSED_REALTIME does not wake the device, so the
            // inexact broadcasts can be delayed while it sleeps. Reusing the same request code and
            // target makes a later start replace this alarm rather than add another.
            getSystemService(AlarmManager::class.java)!!.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR,
                AlarmManager.INTERVAL_HOUR,
                PendingIntent.getBroadcast(
                    this,
                    7102,
                    Intent(this, FeedbackReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        }

        // Update notifications.
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(
                "updates",
                "\u041e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f",
                NotificationManager.IMPORTANCE_DEFAULT,
            ).apply {
                description = "\u0412\u044b\u0448\u043b\u0430 \u043d\u043e\u0432\u0430\u044f \u0432\u0435\u0440\u0441\u0438\u044f \u0420\u0435\u0444\u0435\u0440\u0435\u043d\u0442\u0430"
            }
        )
        cloud.onUpdateAvailable = { app.core.NotificationDispatcher(this, 2).invoke(it) }
        // The access, subscription and update check runs on start once check_every_h has passed.
        CoroutineScope(Dispatchers.IO).launch { cloud.checkOnSchedule(false) }

        // Channels must exist before notifications are posted to them. Creating a channel whose id
        // already exists keeps the importance the user chose.
        createRemindersChannel()
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(
                "event_reports",
                "\u041e\u0442\u0447\u0451\u0442\u044b \u043e \u0441\u043e\u0431\u044b\u0442\u0438\u044f\u0445",
                NotificationManager.IMPORTANCE_DEFAULT,
            ).apply {
                description = "\u00ab\u041a\u0430\u043a \u043f\u0440\u043e\u0448\u043b\u043e \u0441\u043e\u0431\u044b\u0442\u0438\u0435?\u00bb \u0438 \u043e\u0431\u0437\u043e\u0440 \u043d\u0435\u0434\u0435\u043b\u0438 \u2014 \u043e\u0442\u043a\u043b\u044e\u0447\u0430\u0435\u0442\u0441\u044f \u0432 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u0445 \u0420\u0435\u0444\u0435\u0440\u0435\u043d\u0442\u0430"
            }
        )
        // The event-report plan; once started it re-plans itself every 6 hours (REPORTS_PLAN).
        CoroutineScope(Dispatchers.IO).launch { ReportScheduler.rescheduleReports(this@GoshaApp) }
        startSync()
        CoroutineScope(Dispatchers.Default).launch { refreshBalance() }
    }

    /**
     * The only channel created at IMPORTANCE_HIGH; its name and description come from string
     * resources rather than literals.
     */
    private fun createRemindersChannel() {
        val channel = NotificationChannel(
            "reminders",
            getString(R.string.channel_reminders),
            NotificationManager.IMPORTANCE_HIGH,
        ).apply { description = getString(R.string.channel_reminders_desc) }
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
    }

    /**
     * Each call launches a new coroutine in a fresh scope tied to no lifecycle, so repeated calls
     * can run at the same time.
     */
    fun startSync() {
        CoroutineScope(Dispatchers.IO).launch { yandex.syncAll() }
    }

    /**
     * Returns the delegate itself, not the backend it currently selects.
     */
    fun calendarSource() = calendar

    // The Java screens' names for the properties above (app.cloud(), app.settings()...); billing is the cloud's subscription.
    fun cloud() = cloud
    fun settings() = settings
    fun secrets() = secrets
    fun inbox() = inbox
    fun billing() = cloud

    /**
     * A null result from fetchBalance stores an empty string; otherwise each balance is formatted
     * and joined with ";", so two balances formatting as "a" and "b" store "a;b". The timestamp is
     * written in both cases. stateFlow is then rebuilt with buildState so that collectors get the
     * new state.
     */
    suspend fun refreshBalance() {
        val balances = balanceSource.fetchBalance()
        tokens.prefs.edit {
            putString("balance", balances?.joinToString(";") { it.format() }.orEmpty())
            putLong("balance_at", System.currentTimeMillis())
        }
        tokens.stateFlow.value = tokens.buildState()
    }

    /**
     * The name is trimmed and cut to 40 characters and the custom text to 300, while gender and
     * character are stored by label. Reading back through getPersona publishes exactly what was
     * stored, so a 50-character name appears truncated.
     */
    fun savePersona(request: app.core.PersonaRequest) {
        settings.prefs.edit {
            putString("persona_name", request.name.trim().take(40))
            putString("persona_gender", request.gender.label)
            putString("persona_character", request.character.label)
            putString("persona_custom", request.custom.trim().take(300))
        }
        personaState.value = settings.getPersona()
    }
}
