// The app's root screen under MainContent: the theme, then the first-start consent and persona pages until
// "onboarded", the invite screen while the cloud asks for a code, else the tab frame with its chips, the inbox and the
// report dialogs; MainActivity's openTab and openNoteId are applied here and cleared.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.solvonia.gosha.GoshaApp
import ru.solvonia.gosha.MainActivity

/** A lowered composable lambda of the first commit, run here with the current composer. */
@Composable
private fun Lowered(lambda: Any) {
    // The lambda must take two arguments, or the cast fails at the call; it gets the current
    // composer wrapped by Editor.of and a changed mask of 0.
    @Suppress("UNCHECKED_CAST")
    (lambda as (Any?, Any?) -> Any?).invoke(Editor.of(currentComposer), 0)
}

@Composable
fun MainScreen(activity: MainActivity) {
    // The application object must be a GoshaApp, or this cast throws ClassCastException.
    val app = LocalContext.current.applicationContext as GoshaApp
    // Both onBackground and onSurface use AppColors.Text, so text looks the same on the background
    // and on surfaces.
    MaterialTheme(colorScheme = darkColorScheme(primary = AppColors.Accent, onPrimary = AppColors.OnAccent,
        background = AppColors.Background, surface = AppColors.Surface, onBackground = AppColors.Text, onSurface = AppColors.Text)) {
        // safeDrawingPadding keeps every page below clear of the system bars and display cutouts.
        Box(Modifier.fillMaxSize().background(AppColors.Background).safeDrawingPadding()) {
            // The preference is read once and remembered, with false when the key is absent; after
            // that only the two callbacks below change onboarded.
            var onboarded by remember { mutableStateOf(app.settings.prefs.getBoolean("onboarded", false)) }
            // collectAsState recomposes this screen on every cloud state change, which can move
            // the user between the invite screen and the tab frame.
            val cloud by app.cloud.state.collectAsState()
            // Branch order matters: unfinished onboarding wins, so a cloud needing a code shows
            // the invite screen only after onboarding, and the tab frame's onReset returns to
            // onboarding without touching the preference.
            when {
                !onboarded -> Onboarding(app) { onboarded = true }
                cloud.access == Access.NEED_CODE -> InviteScreen(app)
                else -> TabFrame(activity, app) { onboarded = false }
            }
        }
    }
}

/** The consent page (ConsentPageLambda 0), then the persona page (ComposeLambda 0): its start saves the persona and "onboarded". */
@Composable
private fun Onboarding(app: GoshaApp, onDone: () -> Unit) {
    val context = LocalContext.current
    // consented picks which of the two pages is shown; agreed is handed to the consent page and
    // not read here.
    val consented = remember { MutableValueState(false) }
    val agreed = remember { MutableValueState(false) }
    if (consented.value != true) {
        // The remembered ClickAction sets consented, which recomposes this composable into the
        // persona branch.
        val onStart = remember { ClickAction { consented.value = true; Unit } }
        Lowered(ConsentPageLambda(context, onStart, agreed, 0.toByte()))
    } else {
        // remember ties this ViewModel's lifetime to the persona branch, so leaving and
        // re-entering that branch builds a new one.
        val vm = remember { ViewModel() }
        val onStart = remember {
            object : Consumer {
                override fun accept(value: Any?): Any {
                    // Both dispatcher calls run before onDone flips onboarded: kind 0 gets the
                    // persona page's value and kind 4 an empty map.
                    NotificationDispatcher(app, 0).invoke(value)
                    NotificationDispatcher(app, 4).invoke(emptyMap<Any, Any>())
                    onDone()
                    return Unit
                }
            }
        }
        Lowered(ComposeLambda(vm, onStart, 0.toByte()))
    }
}

/** The invite screen (LicenseScreen 0); the cloud's state leaves NEED_CODE once a code is accepted. */
@Composable
private fun InviteScreen(app: GoshaApp) {
    // The scope is made once per composition of this screen and must be a TaskScope, or the cast
    // throws ClassCastException.
    val scope = currentComposer.let { composer -> remember { Effects.rememberScope(composer) } } as TaskScope
    // code starts empty, error as null and checking as false; being remembered, they survive
    // recomposition but not leaving this screen.
    val code = remember { MutableValueState("") }
    val error = remember { MutableValueState(null) }
    val checking = remember { MutableValueState(false) }
    Column(Modifier.padding(24.dp)) {
        Lowered(LicenseScreen(scope, ClickAction { Unit }, code, error, checking, app))
    }
}

/** The tab frame: the chips (ReferralInfoContent 1) with the inbox button, the tab body (UiStateAction 0), the inbox and the report dialogs. */
@Composable
fun TabFrame(activity: MainActivity, app: GoshaApp, onReset: () -> Unit) {
    // The frame starts on the Chat tab, and the remembered navigator keeps the selected tab across
    // recompositions.
    val sink = remember { TabNavigator(Role.Chat.ordinal) }
    val openContact = remember { MutableValueState(false) }
    // The effect below is keyed on this value, so it runs again each time the value differs
    // between compositions.
    val openTab = activity.openTab.value as String?
    LaunchedEffect(openTab) {
        // A null value returns before the clear; any other value, even one not listed, reaches the
        // clear, so each request is handled once.
        when (openTab) {
            null -> return@LaunchedEffect
            "chat" -> sink.navigate(Role.Chat.ordinal)
            "notes" -> sink.navigate(Role.Notes.ordinal)
            "calendar" -> sink.navigate(Role.Calendar.ordinal)
            "feedback" -> SettingsEnabler(sink, openContact, 0).run()
            "review" -> app.dialogShown.value = true
        }
        // Clearing the key back to null lets the same tab be requested again later.
        activity.openTab.value = null
    }
    val openNoteId = activity.openNoteId.value
    // Unlike openTab, openNoteId is not cleared here; it goes on to UiStateAction below.
    LaunchedEffect(openNoteId) {
        if (openNoteId != null) sink.navigate(Role.Notes.ordinal)
    }
    // A null persona falls back to PersonaRequest.DEFAULT, so the chips always get a name.
    val persona = app.personaState.collectAsState().value ?: PersonaRequest.DEFAULT
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth()) {
            // weight(1f) gives the chip bar all the row width the inbox button does not take.
            NavigationBar(Modifier.weight(1f), containerColor = AppColors.Background) {
                @Suppress("UNCHECKED_CAST")
                (Editor.content(ReferralInfoContent(app, persona.name, sink, 1.toByte())) as (Any?, Any?, Any?) -> Any?)(this, currentComposer, 0)
            }
            VoiceScreens.InboxButton(0, Editor.of(currentComposer))
        }
        // weight(1f) gives the tab body all the height left under the chip row.
        Box(Modifier.weight(1f)) {
            // openNoteId must be a MutableValue, or the cast throws; the remembered ClickAction
            // keeps one identity and calls onReset when run.
            Lowered(UiStateAction(activity.openNoteId as MutableValue, sink, remember { ClickAction { onReset(); Unit } }, app, openContact))
        }
    }
    // While app.onboardingDone is true, the inbox is composed after the frame.
    val inboxOpen by app.onboardingDone.collectAsState()
    if (inboxOpen) {
        // toFeedback opens feedback just as the "feedback" tab request does, then runs the same
        // remembered close action.
        val close = remember { AppStateAction(app, 17) }
        val toFeedback = remember { ClickAction { SettingsEnabler(sink, openContact, 0).run(); close.run() } }
        VoiceScreens.InboxScreen(close, toFeedback, Editor.of(currentComposer), 0)
    }
    val report by app.pendingReport.collectAsState()
    // The voice settings screen is composed only while pendingReport holds a value, and its action
    // is made once.
    report?.let { VoiceScreens.VoiceSettingsScreen(it, remember { AppStateAction(app, 15) }, Editor.of(currentComposer), 0) }
    val review by app.dialogShown.collectAsState()
    // The review screen is shown while dialogShown is true, which the "review" tab request sets.
    if (review) VoiceScreens.EventsReviewScreen(0, remember { AppStateAction(app, 16) }, Editor.of(currentComposer), false)
}
