/*
 * Reads the given attachment URIs and turns them into one chat reply that is appended to the view
 * model's attachment list. Each URI is loaded in turn on the IO dispatcher. The contents of text
 * attachments are appended to the prompt, and image attachments are passed to the reply service on
 * their own. Success and failure each take the next counter number and add an AttachmentResult,
 * with the last flag set to true on failure. The loading flag is cleared however the call ends.
 */
package app.core

import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers

class AttachmentReader(
    private val uris: List<Uri>,
    private val viewModel: ChatViewModel,
    private val prompt: String,
) {
    suspend operator fun invoke(scope: Scope) {
        val attachments = viewModel.getAttachments()
        val loading = viewModel.getLoading()
        val context = viewModel.getApplication<android.app.Application>()
        try {
            val contentList = ArrayList<AttachmentContent>()
            val iterator = uris.iterator()
            while (iterator.hasNext()) {
                val uri = iterator.next()
                // URIs load one after another, and a failure on any one of them skips the reply
                // entirely and ends in the error branch, so no partial result is added.
                val content = runSuspending(Dispatchers.IO, AttachmentLoader(context, uri, null, 0.toByte()))
                contentList.add(content as AttachmentContent)
            }

            // Text of text attachments is appended to the prompt; images are passed separately
            val textFiles = contentList.filterIsInstance<TextAttachment>()
            val promptWithText = buildString {
                // An empty or whitespace-only prompt is replaced by a fixed default request.
                append(if (StringUtils.isBlank(prompt)) "Посмотри вложение и помоги разобраться." else prompt)
                for (file in textFiles) {
                    // For example, prompt "Hi" with file a.txt holding "x" becomes "Hi\n\nТекст из
                    // файла «a.txt»:\nx".
                    append("\n\nТекст из файла «${file.fileName}»:\n${file.text}")
                }
            }

            // The counter is read and written back here, so both outcomes number results from the
            // same sequence.
            val number = viewModel.getCounter() + 1L
            viewModel.setCounter(number)
            val reply = (viewModel.getApp().replyService.value as ChatReplyService).generateReply(
                promptWithText,
                ArrayList(contentList.filterIsInstance<ImageAttachment>())
            )
            attachments.add(
                AttachmentResult(number, false, reply as String, false)
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown instead of being shown as an error message; the finally
            // block still runs.
            throw e
        } catch (e: Exception) {
            val number = viewModel.getCounter() + 1L
            viewModel.setCounter(number)
            attachments.add(
                AttachmentResult(
                    number,
                    false,
                    if (e is AttachmentException || e is GigaChatAuthException) e.message ?: "Ошибка GigaChat" else "Что-то пошло не так: ${e.javaClass.simpleName}",
                    true
                )
            )
        } finally {
            // Runs after success, after failure and after cancellation alike.
            loading.value = false
        }
    }
}
