// androidx.core's NotificationManagerCompat as the lowered code reaches it: ps1(context).b.
package app.core

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class ps1(context: Context) {
    @JvmField
    val b: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
