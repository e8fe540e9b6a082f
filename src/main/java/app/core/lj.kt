// ScreenLambda under its short name (ComposeHelpers.kt: the revoke confirm kind 12, ProvidedContent's box kind 0).
package app.core

typealias lj = ScreenLambda
