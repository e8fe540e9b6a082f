// The meeting card's third action: the meeting's audio parts are saved to the phone's Downloads before the recording is deleted.
package app.core

import android.content.ContentValues
import android.provider.MediaStore
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanupTask(private val component: AppComponent, private val dir: File, completion: Continuation<Any?>?, kind: Byte) :
    Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? = ::save.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun save() {
        val resolver = component.app.contentResolver
        val saved = withContext(Dispatchers.IO) {
            FileInfo.parts(dir).count { part ->
                val values = ContentValues()
                values.put(MediaStore.Downloads.DISPLAY_NAME, "Встреча ${dir.name} ${part.name}")
                values.put(MediaStore.Downloads.MIME_TYPE, "audio/ogg")
                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return@count false
                resolver.openOutputStream(uri)!!.use { out -> part.inputStream().use { it.copyTo(out) } }
                true
            }
        }
        component.showMessage(if (saved > 0) "Аудио сохранено в «Загрузки»" else "Не удалось сохранить аудио")
    }
}
