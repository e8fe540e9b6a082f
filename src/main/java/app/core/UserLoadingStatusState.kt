// GoshaApp's userState, made on first use: the consult-mode chat with the app's model, settings and persona (as AppStateAction's mode 5 builds it).
package app.core

import ru.solvonia.gosha.GoshaApp

/**
 * Builds a new service on every call. The lambda rereads app.persona each time it runs, so later
 * persona changes reach the service.
 */
fun UserLoadingStatusState(app: GoshaApp): ChatReplyService = ChatReplyService(app.balanceSource, app.settings) { app.persona }
