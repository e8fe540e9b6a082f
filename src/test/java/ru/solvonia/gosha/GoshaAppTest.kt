/*
 * Starts GoshaApp against GigaChatServer, CloudServer and CalDavServer and checks what onCreate
 * sets up: every lateinit part, five notification channels and a ping to the cloud. It then stores
 * the CalDAV login and the GigaChat key, starts the sync and refreshes the balance. Finally it
 * polls until the calendar list arrives.
 */
package ru.solvonia.gosha

import android.app.NotificationManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import standin.CalDavServer
import standin.CloudServer
import standin.GigaChatServer

/** GoshaApp.onCreate with the stand-ins running (the Application is made when the test first asks for it). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GoshaAppTest {
    @Test
    fun theApplicationStarts() {
        GigaChatServer.start()
        val cloudServer = CloudServer.start()
        CalDavServer.start("gosha@yandex.ru", "app-password").addCalendar("events-1", "Мои события")
        val app = RuntimeEnvironment.getApplication() as GoshaApp

        // Every part is made (a lateinit property read before it is set throws).
        listOf(app.settings, app.secrets, app.cloud, app.inbox, app.tokens, app.db, app.reminders, app.notes, app.recordings,
            app.yandex, app.deviceCalendar, app.calendar, app.gigaChat, app.assistant, app.meetings)
        assertEquals(setOf("feedback", "updates", "reminders", "event_reports", "recording"),
            app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }.toSet())
        // This is polled for, since the first ping may reach CloudServer only after onCreate has
        // returned.
        waitFor { cloudServer.pings.isNotEmpty() }

        // Once the user has given the CalDAV login and the GigaChat key, the sync and the balance refresh reach them.
        app.settings.prefs.edit().putString("yandex_login", "gosha@yandex.ru").commit()
        app.secrets.save("yandex_app_password", "app-password")
        app.secrets.save("gigachat_auth_key", "aWQ6c2VjcmV0")
        app.startSync()
        runBlocking { app.refreshBalance() }
        // An empty or missing balance would mean refreshBalance stored nothing.
        assertFalse(app.tokens.prefs.getString("balance", "").isNullOrEmpty())
        waitFor { app.yandex.calendars.isNotEmpty() }
        assertEquals("Мои события", app.yandex.calendars[0].name)
    }

    /**
     * Polls every 20 ms and fails with "timed out" after 10 s; a condition that is already true
     * returns at once.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
