// The hourly alarm GoshaApp sets while a developer reply is awaited: it pings the cloud server, whose unread count posts the reply notification.
package ru.solvonia.gosha.data.cloud

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp

class FeedbackReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                (context.applicationContext as GoshaApp).cloud.ping()
            } finally {
                pending.finish()
            }
        }
    }
}
