// The meeting card's "Сохранить аудио" (MeetingFileTask's default mode): the meeting's audio parts are saved to the phone's Downloads.
package app.core

import android.content.ContentResolver
import android.content.ContentValues
import android.provider.MediaStore
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers

/**
 * A two-argument suspend body: invoke ignores its scope and runs save under the continuation it is
 * given.
 */
class AudioSaveTask(private val component: NotesViewModel, private val dir: File, completion: Continuation<Any?>?, kind: Byte) :
    Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * The coroutine runs save on the calling thread until its first suspension, then returns
     * COROUTINE_SUSPENDED or the finished result.
     */
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? = ::save.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun save() {
        // BackgroundAction's state 9: the parts saved through FileEntryCounter.count, 0 on any failure.
        val saved = runSuspending(Dispatchers.IO, BackgroundAction(component, dir, null, 9.toByte())) as Int
        // Any count above zero counts as success; 0 covers both a meeting without parts and a
        // failure.
        component.showMessage(if (saved > 0) "Аудио сохранено в «Загрузки»" else "Не удалось сохранить аудио")
    }

    companion object {
        /** Copies the meeting's parts to Downloads; the number saved. */
        @JvmStatic
        fun saveParts(resolver: ContentResolver, dir: File): Int =
            FileInfo.parts(dir).count { part ->
                val values = ContentValues()
                // For folder m1 and part a.ogg, the download is named "Встреча m1 a.ogg".
                values.put(MediaStore.Downloads.DISPLAY_NAME, "Встреча ${dir.name} ${part.name}")
                values.put(MediaStore.Downloads.MIME_TYPE, "audio/ogg")
                // When insert returns null, only this part is skipped and it is not counted; the
                // other parts still go on.
                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return@count false
                // Both streams are closed by use even if the copy throws, but such an exception
                // ends the whole count.
                resolver.openOutputStream(uri)!!.use { out -> part.inputStream().use { it.copyTo(out) } }
                // Only parts that reach this line add to the returned number.
                true
            }
    }
}
