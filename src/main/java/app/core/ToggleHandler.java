/*
 * Boolean callback bound to a ChatViewModel and one keyed item, with kind choosing the action.
 * Each call reads the new boolean value and launches a coroutine in the view model's lifecycle
 * scope, then returns Unit without waiting for it.
 */
package app.core;

import kotlin.Unit;

public final class ToggleHandler implements Consumer {
    public final byte kind;
    public final ChatViewModel scope;
    public final KeyedItem target;

    public ToggleHandler(ChatViewModel scope, KeyedItem target, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        KeyedItem target = this.target;
        ChatViewModel scope = this.scope;
        // obj must be a non-null Boolean; null or any other type throws.
        boolean booleanValue =
                ((Boolean) obj).booleanValue();
        switch (kind) {
            // Kind 0 treats the target as a ToggleItem and launches the block that
            // DeleteNoteAction builds for it.
            case 0:
                ToggleItem toggleItem = (ToggleItem) target;
                toggleItem.getClass();
                AppComposables.startCoroutineWithDefaults(
                        CoroutineScopes.getLifecycleScope(scope),
                        null,
                        new DeleteNoteAction(booleanValue).block(scope, toggleItem),
                        3);
                return unit;
            // Any other kind treats the target as a SwitchItem and launches a SwitchItemAction
            // carrying the value.
            default:
                SwitchItem switchItem = (SwitchItem) target;
                switchItem.getClass();
                AppComposables.startCoroutineWithDefaults(
                        CoroutineScopes.getLifecycleScope(scope),
                        null,
                        new SwitchItemAction(booleanValue, scope, switchItem, null),
                        3);
                return unit;
        }
    }
}
