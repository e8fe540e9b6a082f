// Issue 12's chat tab on screen (ChatScreen, as UiStateAction kind 0 shows it): the GigaChat quota card over an empty conversation.
package app.core

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import ru.solvonia.gosha.GoshaApp
import standin.GigaChatServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatScreenTest : ScreenHost() {
    @Test
    fun theQuotaCardShowsTheStoredBalance() {
        GigaChatServer.start()
        val app = RuntimeEnvironment.getApplication() as GoshaApp
        // onCreate's balance refresh is done before the key and the balance are given.
        repeat(200) { if (!app.tokens.prefs.contains("balance_at")) Thread.sleep(20) }
        app.secrets.save("gigachat_auth_key", "aWQ6c2VjcmV0")
        app.tokens.prefs.edit().putString("balance", "GigaChat-2-Max:1234567").commit()
        app.tokens.stateFlow.value = app.tokens.buildState()
        host { ChatScreen(object : Consumer {}, ClickAction { Unit }, null) }
        waitFor("the quota card") { texts().containsAll(listOf("Остаток по моделям", "Max", "1 234 567")) }
    }
}
