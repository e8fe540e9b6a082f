// Android's View.getParent under its short name (the walk up a view tree).
package app.core

import android.view.View
import android.view.ViewParent

object x63 {
    @JvmStatic
    fun a(view: View): ViewParent? = view.parent
}
