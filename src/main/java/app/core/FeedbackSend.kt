// The feedback screen's send: the device line when the user attaches it, then the server's refusal or a sent notice.
package app.core

import android.content.Context
import android.os.Build

suspend fun LicenseRepository.sendFeedback(
    context: Context,
    type: String,
    text: String,
    contact: String,
    attachDeviceInfo: Boolean,
): Pair<Boolean, String> {
    // Empty when the user does not attach it; otherwise one line of the form "<versionName> ·
    // Android <release> · <manufacturer> <model>", built from the installed package and Build
    // fields.
    val tech = if (!attachDeviceInfo) "" else
        "${context.packageManager.getPackageInfo(context.packageName, 0).versionName} · Android ${Build.VERSION.RELEASE} · ${Build.MANUFACTURER} ${Build.MODEL}"
    // Calls the repository's four-argument send; a null return is read as success.
    val error = sendFeedback(type, text, contact, tech)
    // true pairs with the fixed sent notice, false with the server's error text unchanged.
    return if (error == null) Pair(true, "Сообщение отправлено. Ответ разработчика придёт уведомлением.") else Pair(false, error)
}
