// The composables ComponentRestart restarts in its kinds 0-2, 4-12 and default (a container, a card, a field, a chip, a dialog, a toggle, a menu item, a slot host's and a slot provider's content, a menu, tabs, an account row, a provider host's values): no file of the first commit holds them, no library composable of the build has those shapes, and nothing in the tree builds those kinds, so they are declared from their use and draw nothing. Kind 3 is Compose's ComposableLambda restart (ComposableBlock.call).
package app.core

import androidx.compose.ui.Modifier

/**
 * Marker types with no members; ComponentRestart casts its stored objects to them only to pass
 * them on unchanged.
 */
interface ContainerScope
interface ContainerStyle
interface CardStyle
interface FieldModel
interface ChipModel
interface DialogStyle
interface ToggleModel
interface ToggleStyle
interface MenuModel
interface MenuState
interface MenuStyle
interface TabModel
interface AccountState

/**
 * Kind 8 calls place with the restart's stored second as the key, first as the content and change
 * bits from update(third | 1).
 */
fun interface SlotHost {
    fun place(key: Any?, content: ComposableBlock, composer: Editor, changed: Int)
}

/**
 * Has the same call shape as SlotHost and is reached by kind 10 through provide.
 */
fun interface SlotProvider {
    fun provide(key: Any?, content: ComposableBlock, composer: Editor, changed: Int)
}

/**
 * The default kind calls provideAll; values must arrive as an Object array and content as a
 * Callback rather than a ComposableBlock.
 */
fun interface ProviderHost {
    fun provideAll(values: Array<Any?>, content: Callback, composer: Editor, changed: Int)
}

@Suppress("UNUSED_PARAMETER")
object Containers {
    @JvmStatic
    fun container(scope: ContainerScope, style: ContainerStyle, content: ComposableBlock, composer: Editor, changed: Int) {
    }
}

@Suppress("UNUSED_PARAMETER")
object Fields {
    @JvmStatic
    fun field(model: FieldModel, value: ObservableValue, content: ComposableBlock, composer: Editor, changed: Int) {
    }
}

@Suppress("UNUSED_PARAMETER")
object Toggles {
    @JvmStatic
    fun toggle(model: ToggleModel, style: ToggleStyle, action: ClickAction, composer: Editor, changed: Int) {
    }
}

@Suppress("UNUSED_PARAMETER")
object Menus {
    @JvmStatic
    fun menuItem(model: MenuModel, second: Any?, third: Int, first: Any?, composer: Editor, changed: Int) {
    }

    @JvmStatic
    fun menu(state: MenuState, style: MenuStyle, callback: Callback, composer: Editor, changed: Int) {
    }
}

@Suppress("UNUSED_PARAMETER")
object AccountViews {
    @JvmStatic
    fun accountRow(account: AccountState, action: ClickAction, modifier: Modifier?, composer: Editor, changed: Int) {
    }
}
