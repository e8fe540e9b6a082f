/*
 * Builds a feedback screen in Jetpack Compose: a scrolling conversation with the developer sits
 * above a form for writing a new message. FeedbackScreen holds all screen state in remembered
 * MutableState values. loadMessages fills the conversation from app.cloud when the screen is first
 * composed and again after each successful send, and MessageItem draws each message as a bubble.
 * Sending and deleting run in coroutines on the screen's scope, and their results write back into
 * the same state, which makes the screen recompose. feedbackTypes supplies both the type keys sent
 * with a message and the labels the user sees.
 */
package app.core

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp

/**
 * Each pair holds a key, sent as the message type, and a label, shown on the chip and as the text
 * field label. List order is chip order, and "idea" must stay a key here because FeedbackScreen
 * selects it by default.
 */
val feedbackTypes = listOf(
    Pair("idea", "Предложение"),
    Pair("bug", "Что-то не работает"),
    Pair("question", "Вопрос"),
    Pair("other", "Другое")
)

@Composable
public fun MessageItem(message: FeedbackMessage) {
    // fromOwner alone decides the bubble's side, background, border, label colour and sender name.
    var isDev = message.fromOwner
    // Developer messages sit on one side, the user's on the other
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = if (isDev) Alignment.CenterStart else Alignment.CenterEnd
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 320.dp)
                .background(if (isDev) AppColors.Surface else AppColors.SurfaceAlt, RoundedCornerShape(14.dp))
                .border(1.dp, if (isDev) AppColors.Accent else AppColors.Border, RoundedCornerShape(14.dp))
                .padding(12.dp)
        ) {
            val sender = if (isDev) "Разработчик" else "Вы"
            // Keeps the first 16 characters of the created string and turns 'T' into a space, so a
            // value shaped like yyyy-MM-ddTHH:mm:ss is shown as yyyy-MM-dd HH:mm. A shorter string
            // is shown whole, with the same replacement.
            val time = message.created.take(16).replace('T', ' ')
            Text(
                text = "$sender · $time",
                color = if (isDev) AppColors.Accent else AppColors.TextMuted,
                style = MaterialTheme.typography.labelSmall
            )
            Text(
                text = message.text,
                color = AppColors.Text,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
public fun FeedbackScreen(onBack: () -> Unit) {
    // System back calls the same onBack as the arrow button in the top row.
    BackHandler(onBack = onBack)
    val context: Context = LocalContext.current
    // The cast requires the application class to be GoshaApp; its cloud member serves the list,
    // send and delete calls below.
    val app = context.applicationContext as GoshaApp
    val scope = rememberCoroutineScope()
    // null means not loaded yet, which is different from an empty list. The list shows no items
    // and the delete button stays hidden in both cases.
    val messages = remember { mutableStateOf<List<FeedbackMessage>?>(null) }
    val selectedType = remember { mutableStateOf("idea") }
    val messageText = remember { mutableStateOf("") }
    val contact = remember { mutableStateOf("") }
    val attachInfo = remember { mutableStateOf(true) }
    // first is the success flag that picks the text colour, second is the text shown; null hides
    // the status line. It is filled from the sendFeedback result.
    val status = remember { mutableStateOf<Pair<Boolean, String>?>(null) }
    val sending = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()

    // Unit never changes, so this load runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        loadMessages(app, messages)
    }

    // Keyed on the message count, so it runs again whenever a load changes the size. It scrolls to
    // an index equal to the count, the end of the list; while the list is null the count is 0.
    LaunchedEffect(messages.value?.size) {
        listState.scrollToItem(messages.value?.size ?: 0)
    }

    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack, modifier = Modifier.padding(start = 8.dp)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        ScreenHeader(
            title = "Референт · APPSTUDIO.EXAMPLE",
            subtitle = "Связь с разработчиком"
        )

        // weight(1f) gives the list whatever height the header and form leave, so the form stays
        // pinned at the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(messages.value.orEmpty()) { MessageItem(it) }
        }

        Column(
            modifier = Modifier.fillMaxWidth().background(AppColors.Surface, PanelShape).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Tapping a chip only changes selectedType; the text field label and the type that
                // is sent both follow that value.
                feedbackTypes.forEach { (key, label) ->
                    FilterChip(
                        selected = selectedType.value == key,
                        onClick = { selectedType.value = key },
                        label = { Text(label) }
                    )
                }
            }

            OutlinedTextField(
                value = messageText.value,
                onValueChange = { messageText.value = it },
                modifier = Modifier.fillMaxWidth().heightIn(min = 90.dp),
                label = { Text(feedbackTypes.firstOrNull { it.first == selectedType.value }?.second.orEmpty()) },
                shape = RoundedCornerShape(12.dp),
                colors = fieldColors()
            )

            OutlinedTextField(
                value = contact.value,
                onValueChange = { contact.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Контакт (необязательно)") },
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = fieldColors()
            )

            // The whole row is clickable, so tapping the text toggles the option as well as the
            // box.
            Row(
                modifier = Modifier.clickable { attachInfo.value = !attachInfo.value },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(
                    checked = attachInfo.value,
                    onCheckedChange = { attachInfo.value = it },
                    colors = CheckboxDefaults.colors(
                        checkedColor = AppColors.Accent,
                        uncheckedColor = AppColors.Outline,
                        checkmarkColor = AppColors.OnAccent
                    )
                )
                Text(
                    text = "Приложить версию приложения, Android и модель телефона — поможет найти ошибку",
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // Appears only after a send attempt and is cleared when the next attempt starts.
            status.value?.let { result ->
                Text(
                    text = result.second,
                    color = if (result.first) AppColors.Success else AppColors.Error,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // isNullOrEmpty hides the delete option both before loading finishes and when
                // there are no messages.
                if (!messages.value.isNullOrEmpty()) {
                    SecondaryButton(
                        text = "Удалить переписку",
                        onClick = { confirmDelete.value = true },
                        danger = true
                    )
                }

                PrimaryButton(
                    text = if (sending.value) "Отправляю…" else "Отправить",
                    onClick = {
                        scope.launch {
                            // Setting sending first disables the button, because enabled also
                            // needs !sending, so repeated taps cannot start a second request.
                            // Clearing status removes the previous result.
                            sending.value = true
                            status.value = null
                            // Text and contact are trimmed. The button is enabled only for
                            // non-blank text, so the trimmed text is never empty here.
                            val result = app.cloud.sendFeedback(
                                context = context,
                                type = selectedType.value,
                                text = messageText.value.trim(),
                                contact = contact.value.trim(),
                                attachDeviceInfo = attachInfo.value
                            )
                            // The result is shown whether or not the send succeeded.
                            status.value = result
                            // Only on success is the draft cleared and the list reloaded. The new
                            // message then changes the count, which triggers the scroll effect.
                            // After a failure the draft is kept so the user can try again.
                            if (result.first) {
                                messageText.value = ""
                                loadMessages(app, messages)
                            }
                            // Reset only after the reload, so the button stays disabled until the
                            // new message is shown.
                            sending.value = false
                        }
                    },
                    modifier = Modifier.weight(1f),
                    enabled = messageText.value.isNotBlank() && !sending.value
                )
            }
        }
    }

    // All three ways out close the dialog: the confirm button, the cancel button and dismissing
    // it.
    if (confirmDelete.value) {
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete.value = false
                    scope.launch {
                        // The dialog closes before the request starts. The local list is emptied
                        // only if deleteFeedback returns true, and emptying it hides the delete
                        // button. Otherwise the list stays as it was.
                        if (app.cloud.deleteFeedback()) {
                            messages.value = emptyList()
                        }
                    }
                }) {
                    Text("Удалить")
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete.value = false }) {
                    Text("Отмена")
                }
            },
            title = { Text("Удалить переписку?") },
            text = { Text("Все сообщения будут удалены.") },
            containerColor = AppColors.Surface
        )
    }
}

// Keeps the current list when the server returns nothing
public suspend fun loadMessages(app: GoshaApp, messages: MutableState<List<FeedbackMessage>?>) {
    // Falls through three sources: the server result, then the current list, then an empty list.
    // If the very first load returns null, messages becomes an empty list instead of staying null,
    // so the screen leaves its not-loaded state.
    messages.value = app.cloud.listFeedback() ?: messages.value ?: emptyList()
}
