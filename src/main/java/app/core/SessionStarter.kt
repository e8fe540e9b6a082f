// Glance under the names SuspendTask's copies of its bodies use: the list-items factory's session start (case 6) and the package-replaced cleanup of GlanceAppWidgetManager (case 11).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceRemoteViewsService
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal typealias SessionStarter = GlanceRemoteViewsService.GlanceRemoteViewsFactory
internal typealias QueryHolder = AppWidgetId
internal typealias ContextInitializer = GlanceAppWidgetManager

/** The factory's widget id (private in Glance). */
internal val SessionStarter.ref: Int
    get() = SessionStarter::class.java.getDeclaredField("appWidgetId").run { isAccessible = true; getInt(this@ref) }

/** The factory's startSessionIfNeededAndWaitUntilReady (private in Glance). */
internal suspend fun SessionStarter.start(id: AppWidgetId): Any? = suspendCoroutineUninterceptedOrReturn { c ->
    try {
        // On the JVM a suspend function takes its continuation as a trailing parameter, so passing
        // c calls the method directly; its return, a value or the suspended marker, goes straight
        // back to suspendCoroutineUninterceptedOrReturn.
        SessionStarter::class.java.getDeclaredMethod("startSessionIfNeededAndWaitUntilReady", AppWidgetId::class.java, Continuation::class.java)
            .apply { isAccessible = true }.invoke(this, id, c)
    } catch (e: InvocationTargetException) {
        // Method.invoke wraps whatever the method throws, so unwrapping lets callers catch the
        // same exception types as with a direct call.
        throw e.targetException
    }
}

/**
 * Suspends for as long as cleanReceivers does and gives back its result.
 */
internal suspend fun ContextInitializer.run() = cleanReceivers()
