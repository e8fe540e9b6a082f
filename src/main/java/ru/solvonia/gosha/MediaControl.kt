// Whether the user gave the app notification access, which controlling other apps' media needs.
package ru.solvonia.gosha

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object MediaControl {
    fun hasAccess(context: Context): Boolean =
        context.packageName in NotificationManagerCompat.getEnabledListenerPackages(context)
}
