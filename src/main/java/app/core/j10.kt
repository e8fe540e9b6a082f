// ConsentPageLambda under its short name (ComposeHelpers.kt: the consent page kind 0, the delete-all confirm kind 16).
package app.core

typealias j10 = ConsentPageLambda
