// ActionRunnable's link names: a text link's action (LinkAnnotation) and its Url kind, in their own package (ActionRunnable imports these).
package app.core.text

open class Action

class UrlAction(@JvmField val url: String) : Action()
