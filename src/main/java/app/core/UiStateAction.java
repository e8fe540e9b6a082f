/*
 * Bundles five captured values with a kind tag, so one class can act as six different composable
 * bodies. Each constructor fixes kind and spreads its arguments over param1 to param5 in its own
 * order. invoke later receives the editor and a boxed Integer of flags, casts the slots back
 * according to kind, and emits the matching UI: a role-based tab body, an access-status panel, a
 * delete button, a box with two content parts, a list or placeholder, or a save button. Each
 * branch skips its body when the editor reports it need not run.
 */
package app.core;

import app.core.ui.ReportScheduler;
import android.content.Context;

import java.util.List;

import ru.solvonia.gosha.GoshaApp;
import kotlin.Unit;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;

public class UiStateAction implements SuspendFunction {
    // Selects which composable body invoke() runs; set by the constructor that was used.
    public final byte kind;
    /**
     * Which value each slot holds depends on kind. A change to any constructor's slot order must
     * be mirrored in the matching invoke branch.
     */
    public final Object param1;
    public final Object param2;
    public final Object param3;
    /**
     * Typed State because every constructor stores a state value here, so the branches can read it
     * without a cast to State.
     */
    public final State param4;
    public final Object param5;

    public UiStateAction(
            Access status,
            ClickAction retry,
            PermissionCallback exporter,
            MutableValue message,
            MutableValue error) {
        // Access panel: the slots follow the parameter order, and message and error are the two
        // state holders read for texts.
        this.kind = 1;
        this.param1 = status;
        this.param2 = retry;
        this.param3 = exporter;
        this.param4 = message;
        this.param5 = error;
    }

    public UiStateAction(
            CoroutineScope scope,
            GoshaApp goshaApp,
            Context context,
            MutableValue primary,
            MutableValue secondary) {
        // Context goes to param2 and the app object to param3, the reverse of the parameter order;
        // case 2 reads them back from those same slots.
        this.kind = 2;
        this.param1 = scope;
        this.param3 = goshaApp;
        this.param2 = context;
        this.param4 = primary;
        this.param5 = secondary;
    }

    /**
     * Kind 3 stores painter in param5 and contentBlock in param1, unlike the other constructors.
     * Branch 3 reads them back from those slots.
     */
    public UiStateAction(
            UiModifier painter,
            MutableValue state,
            ContentBlock contentBlock,
            ContentSlot contentSlot,
            ClickAction action) {
        this.kind = 3;
        this.param5 = painter;
        this.param4 = state;
        this.param1 = contentBlock;
        this.param3 = contentSlot;
        this.param2 = action;
    }

    public UiStateAction(
            MutableValue selected,
            TabNavigator chatSink,
            ClickAction action,
            GoshaApp goshaApp,
            MutableValue flag) {
        // The tab body keeps the selection state in param4 and the navigator in param1; flag in
        // param5 is shared by the role 3 and role 4 branches.
        this.kind = 0;
        this.param4 = selected;
        this.param1 = chatSink;
        this.param2 = action;
        this.param3 = goshaApp;
        this.param5 = flag;
    }

    public UiStateAction(
            State items,
            GoshaApp goshaApp,
            Context context,
            ClickAction action,
            ClickAction secondAction) {
        // The list body stores the second action in param1 and the context in param5; case 4 casts
        // them back from those slots.
        this.kind = 4;
        this.param4 = items;
        this.param3 = goshaApp;
        this.param5 = context;
        this.param2 = action;
        this.param1 = secondAction;
    }

    public UiStateAction(
            ClickAction action,
            MutableValue state,
            GoshaApp goshaApp,
            MutableValue primary,
            MutableValue secondary) {
        // The save button keeps its trigger action in param2 and the state in param1; the
        // remaining slots are captured by the save lambda.
        this.kind = 5;
        this.param2 = action;
        this.param1 = state;
        this.param3 = goshaApp;
        this.param4 = primary;
        this.param5 = secondary;
    }

    /**
     * Each call expects target to be an Editor and flags to be a boxed Integer. Every branch
     * returns Unit.INSTANCE after emitting or skipping, except the unmatched-role path, which
     * throws.
     */
    @Override
    public final Object invoke(Object target, Object flags) {
        // Reads every slot once into locals; each branch then casts only the ones its constructor
        // filled.
        byte kind = this.kind;
        CompositeSpec compositeSpec = LayoutConstants.COMPOSITE_SPEC;
        DefaultValues defaultValues = DefaultValues.INSTANCE;
        State fourth = this.param4;
        Object third = this.param3;
        Object first = this.param1;
        Object fifth = this.param5;
        Object second = this.param2;
        switch (kind) {
            case 0: {
                MutableValue selected = (MutableValue) fourth;
                TabNavigator chatSink = (TabNavigator) first;
                ClickAction action = (ClickAction) second;
                GoshaApp goshaApp = (GoshaApp) third;
                MutableValue flag = (MutableValue) fifth;
                Editor editor = (Editor) target;
                // The editor gets the low bit and whether the low two bits differ from 2. For
                // example, mask 2 gives (0, false) and mask 3 gives (1, true).
                int mask = ((Integer) flags).intValue();
                if (editor.shouldRun(mask & 1, (mask & 3) != 2)) {
                    // The modifier, measure policy, key and locals are gathered before startNode,
                    // because they are written into the node right after it is created or reused.
                    UiModifier modifier = Measurement.wrap(Sizing.FILL);
                    Layer layer = BoxContainers.measurePolicy(ReportScheduler.TopStart, false);
                    long key = editor.compoundKey;
                    LocalsMap constraintsLayout = editor.currentLocals();
                    UiModifier rememberWrapped = AppComposables.rememberWrapped(editor, modifier);
                    UiNodes.COMPANION.getClass();
                    editor.startNode();
                    // A new node is created only while the editor is inserting; otherwise the
                    // existing node at this position is reused.
                    if (editor.inserting) {
                        editor.createNode(compositeSpec);
                    } else {
                        editor.reuseNode();
                    }
                    // Applies the layout, locals and hashed key to the node, runs the update, then
                    // sets the modifier; case 3 repeats the same sequence.
                    CoroutineUtils.setProperty(layer, ReportScheduler.KindTwoValue, editor);
                    CoroutineUtils.setProperty(constraintsLayout, ReportScheduler.KindOneValue, editor);
                    CoroutineUtils.setProperty(Long.hashCode(key), ReportScheduler.KindThreeValue, editor);
                    CoroutineUtils.applyUpdate(editor, ReportScheduler.KindTen);
                    CoroutineUtils.setProperty(rememberWrapped, ReportScheduler.KindZero, editor);
                    editor.startGroup(-1290565074);
                    Role role = (Role) Role.BY_KEY.get(chatSink.currentKey());
                    // The shop tab falls back to the chat when the cloud state does not enable it.
                    boolean showChat;
                    // Both branches open a group with its own key, so the slot table can tell
                    // which branch ran before. The non-shop branch opens an empty group only to
                    // keep the structure balanced.
                    if (role == Role.Shop) {
                        editor.startGroup(-586371196);
                        // Observes the cloud data store inside the composition, so a change to
                        // shopEnabled recomposes this body. A false flag redirects the shop role
                        // to the chat body.
                        showChat = !((CloudState) CoroutineUtils.observe((DataStore) goshaApp.getCloud().state, editor).getValue()).shopEnabled;
                        editor.endGroup(false);
                    } else {
                        editor.startGroup(-997636655);
                        editor.endGroup(false);
                        showChat = false;
                    }
                    editor.endGroup(false);
                    // Dispatches on the effective role ordinal: 0 selection view, 1 calendar, 2
                    // notes, 3 settings-style render, 4 panel switch. Any other ordinal ends in
                    // throwNoBranch, so adding a role needs a new branch here.
                    int ordinal = (showChat ? Role.Chat : role).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        editor.startGroup(-1290560680);
                                        editor.endGroup(false);
                                        Preconditions.throwNoBranch();
                                        return null;
                                    }
                                    editor.startGroup(-1290541788);
                                    // The toggle lambda is remembered with no change key, so it is
                                    // built once and keeps the flag holder captured at that time.
                                    boolean booleanValue = ((Boolean) flag.getValue()).booleanValue();
                                    Object toggle = editor.readSlot();
                                    Object empty = SlotMarkers.EMPTY;
                                    if (toggle == empty) {
                                        toggle = new StateLambda(flag, (byte) 23);
                                        editor.writeSlot(toggle);
                                    }
                                    ComposeHelpers.switchPanel(action, booleanValue, (ClickAction) toggle, editor, 384);
                                    editor.endGroup(false);
                                } else {
                                    editor.startGroup(-1290545450);
                                    // The open action is rebuilt whenever the navigator changes,
                                    // so it never targets an outdated navigator.
                                    boolean chatChanged = editor.changed(chatSink);
                                    Object openAction = editor.readSlot();
                                    if (chatChanged || openAction == SlotMarkers.EMPTY) {
                                        openAction = new SettingsEnabler(chatSink, flag, (byte) 2);
                                        editor.writeSlot(openAction);
                                    }
                                    Comparisons.render((ClickAction) openAction, editor, 0);
                                    editor.endGroup(false);
                                }
                            } else {
                                editor.startGroup(-1290551595);
                                // The current selection is read on each run, while the toggle and
                                // chat lambdas are cached and rebuilt only when their own input
                                // changes. Each lambda uses its own slot, read in a fixed order.
                                Long current = (Long) selected.getValue();
                                boolean selectedChanged = editor.changed(selected);
                                Object toggle = editor.readSlot();
                                if (selectedChanged || toggle == SlotMarkers.EMPTY) {
                                    toggle = new StateLambda(selected, (byte) 22);
                                    editor.writeSlot(toggle);
                                }
                                ClickAction toggleAction = (ClickAction) toggle;
                                boolean chatChanged = editor.changed(chatSink);
                                Object chatAction = editor.readSlot();
                                if (chatChanged || chatAction == SlotMarkers.EMPTY) {
                                    chatAction = new ChatAction(chatSink, (byte) 19);
                                    editor.writeSlot(chatAction);
                                }
                                AppComposables.notesScreen(current, toggleAction, (ClickAction) chatAction, null, editor, 0);
                                editor.endGroup(false);
                            }
                        } else {
                            editor.startGroup(-1290553317);
                            CalendarTab.CalendarContent(null, editor, 0);
                            editor.endGroup(false);
                        }
                    } else {
                        editor.startGroup(-1290559725);
                        // The select callback depends on both the selection and the navigator, so
                        // either change rebuilds it. The open action that follows is keyed on the
                        // navigator only.
                        boolean inputsChanged = editor.changed(selected) | editor.changed(chatSink);
                        Object selectSlot = editor.readSlot();
                        if (inputsChanged || selectSlot == SlotMarkers.EMPTY) {
                            selectSlot = new PairLambda(selected, chatSink, (byte) 20);
                            editor.writeSlot(selectSlot);
                        }
                        Consumer onSelect = (Consumer) selectSlot;
                        boolean chatChanged = editor.changed(chatSink);
                        Object openAction = editor.readSlot();
                        if (chatChanged || openAction == SlotMarkers.EMPTY) {
                            openAction = new SettingsEnabler(chatSink, flag, (byte) 1);
                            editor.writeSlot(openAction);
                        }
                        Measurement.show(onSelect, (ClickAction) openAction, null, editor, 0);
                        editor.endGroup(false);
                    }
                    // Closes the node opened by startNode; the true argument distinguishes it from
                    // the plain group ends above.
                    editor.endGroup(true);
                } else {
                    // When the editor reports nothing to run, the whole body is skipped and its
                    // previous output is kept.
                    editor.skip();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Access status = (Access) first;
                ClickAction retry = (ClickAction) second;
                PermissionCallback exporter = (PermissionCallback) third;
                State message = (MutableValue) fourth;
                State error = (MutableValue) fifth;
                Editor editor = (Editor) target;
                int mask = ((Integer) flags).intValue();
                if (editor.shouldRun(mask & 1, (mask & 3) != 2)) {
                    // Ordinals 3 and 4 show fixed texts: an access check that is overdue and a
                    // modified or unofficial copy. Other statuses show the message state. If that
                    // message is blank, a fallback about access being disabled by the owner
                    // replaces it, so a status 2 with "" still shows text.
                    int ordinal = status.ordinal();
                    String text = ordinal != 3 ? ordinal != 4 ? (String) message.getValue() : "Эта копия Референта изменена или собрана не правообладателем. Скачайте приложение по своей ссылке-приглашению с app.example — заметки на телефоне сохранятся." : "Приложение давно не проверяло доступ. Подключитесь к интернету и нажмите «Проверить».";
                    if (ordinal != 3 && ordinal != 4 && StringUtils.isBlank(text)) {
                        text = "Владелец приложения отключил доступ по вашему коду.";
                    }
                    long color = Palette.BODY;
                    LocalKey styles = TextStyles.LOCAL;
                    Label.show(text, null, color, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyleSet) editor.readLocal(styles)).bodyMedium, editor, 0, 0, 131066);
                    Buttons.primary("Проверить снова", retry, Sizing.fillWidth(defaultValues, 1.0f), false, editor, 390, 8);
                    // The export launcher is rebuilt only when a different exporter instance
                    // arrives.
                    boolean exporterChanged = editor.changedInstance(exporter);
                    Object exportAction = editor.readSlot();
                    if (exporterChanged || exportAction == SlotMarkers.EMPTY) {
                        exportAction = new LauncherAction(exporter, (byte) 0);
                        editor.writeSlot(exportAction);
                    }
                    Buttons.secondary("Выгрузить мои заметки", (ClickAction) exportAction, Sizing.fillWidth(defaultValues, 1.0f), false, editor, 390, 8);
                    String errorText = (String) error.getValue();
                    // The error label appears only when the error text is non-null. The two
                    // adjacent group keys mark which branch ran, so the label is added or removed
                    // cleanly when the error appears or clears.
                    if (errorText == null) {
                        editor.startGroup(-1906284740);
                    } else {
                        editor.startGroup(-1906284739);
                        Label.show(errorText, null, Palette.WARNING, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyleSet) editor.readLocal(styles)).bodySmall, editor, 0, 0, 131066);
                    }
                    editor.endGroup(false);
                    Label.show("События остаются в вашем календаре (Яндекс или телефон) — к ним доступ не зависит от приложения.", null, Palette.HINT, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyleSet) editor.readLocal(styles)).bodySmall, editor, 6, 0, 131066);
                } else {
                    editor.skip();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) first;
                GoshaApp goshaApp = (GoshaApp) third;
                Context context = (Context) second;
                MutableValue primary = (MutableValue) fourth;
                MutableValue secondary = (MutableValue) fifth;
                Editor editor = (Editor) target;
                int mask = ((Integer) flags).intValue();
                if (editor.shouldRun(mask & 1, (mask & 3) != 2)) {
                    // The delete action is rebuilt when the scope, app or context instance
                    // changes. The two state holders are not change keys, so the lambda keeps the
                    // holders it captured first.
                    boolean inputsChanged = editor.changedInstance(scope) | editor.changedInstance(goshaApp) | editor.changedInstance(context);
                    Object deleteAction = editor.readSlot();
                    if (inputsChanged || deleteAction == SlotMarkers.EMPTY) {
                        deleteAction = new ActionLambda(scope, primary, goshaApp, context, secondary, (byte) 3);
                        editor.writeSlot(deleteAction);
                    }
                    Buttons.secondary("Удалить", (ClickAction) deleteAction, null, true, editor, 3078, 4);
                } else {
                    editor.skip();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ContentSlot contentSlot = (ContentSlot) third;
                ClickAction action = (ClickAction) second;
                UiModifier modifier = (UiModifier) fifth;
                ContentBlock contentBlock = (ContentBlock) first;
                MutableValue state = (MutableValue) fourth;
                Editor editor = (Editor) target;
                int mask = ((Integer) flags).intValue();
                if (editor.shouldRun(mask & 1, (mask & 3) != 2)) {
                    // The pointer handler is remembered once, keyed only on the empty slot, and
                    // then wraps the supplied modifier before the node uses it.
                    Object handler = editor.readSlot();
                    if (handler == SlotMarkers.EMPTY) {
                        handler = new ValueLambda(state, (byte) 22);
                        editor.writeSlot(handler);
                    }
                    UiModifier handledModifier = PointerModifiers.withHandler(modifier, (Consumer) handler);
                    // Same node setup as case 0; only the second measure-policy argument differs.
                    Layer layer = BoxContainers.measurePolicy(ReportScheduler.TopStart, true);
                    long key = editor.compoundKey;
                    LocalsMap constraintsLayout = editor.currentLocals();
                    UiModifier rememberWrapped = AppComposables.rememberWrapped(editor, handledModifier);
                    UiNodes.COMPANION.getClass();
                    editor.startNode();
                    if (editor.inserting) {
                        editor.createNode(compositeSpec);
                    } else {
                        editor.reuseNode();
                    }
                    CoroutineUtils.setProperty(layer, ReportScheduler.KindTwoValue, editor);
                    CoroutineUtils.setProperty(constraintsLayout, ReportScheduler.KindOneValue, editor);
                    CoroutineUtils.setProperty(Long.hashCode(key), ReportScheduler.KindThreeValue, editor);
                    CoroutineUtils.applyUpdate(editor, ReportScheduler.KindTen);
                    CoroutineUtils.setProperty(rememberWrapped, ReportScheduler.KindZero, editor);
                    // contentBlock renders before contentSlot, so their children are emitted in that
                    // order inside the node.
                    contentBlock.render(editor, 0);
                    contentSlot.render(action, editor, 6);
                    editor.endGroup(true);
                } else {
                    editor.skip();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Context context = (Context) fifth;
                ClickAction action = (ClickAction) second;
                GoshaApp goshaApp = (GoshaApp) third;
                State items = fourth;
                ClickAction secondAction = (ClickAction) first;
                Editor editor = (Editor) target;
                int mask = ((Integer) flags).intValue();
                if (editor.shouldRun(mask & 1, (mask & 3) != 2)) {
                    // An empty list shows a placeholder label in its own group. Otherwise a list
                    // is shown, limited to 420 in height and spaced by 8, in a separately keyed
                    // group.
                    if (((List) items.getValue()).isEmpty()) {
                        editor.startGroup(-1577833576);
                        Label.show("Пока ничего нет. Здесь появятся новые версии, ответы разработчика, вопросы «Как прошло событие?» и напоминания об обзоре недели.", null, Palette.PLACEHOLDER, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyleSet) editor.readLocal(TextStyles.LOCAL)).bodySmall, editor, 0, 0, 131066);
                        editor.endGroup(false);
                    } else {
                        editor.startGroup(-1577536503);
                        UiModifier modifier = Sizing.heightRange(defaultValues, 0.0f, 420.0f, 1);
                        SpacedArrangement spacing = new SpacedArrangement(8.0f, new Preconditions((byte) 1));
                        // The list content lambda captures all five inputs, so a change in any of
                        // them rebuilds it.
                        boolean inputsChanged = editor.changed(items) | editor.changedInstance(goshaApp) | editor.changedInstance(context) | editor.changed(action) | editor.changed(secondAction);
                        Object content = editor.readSlot();
                        if (inputsChanged || content == SlotMarkers.EMPTY) {
                            content = new ListLambda(items, goshaApp, context, action, secondAction, (byte) 6);
                            editor.writeSlot(content);
                        }
                        FileEntryCounter.list(modifier, null, null, spacing, null, null, false, null, (Consumer) content, editor, 24582, 494);
                        editor.endGroup(false);
                    }
                } else {
                    editor.skip();
                }
                return Unit.INSTANCE;
            }
            default: {
                State state = (State) first;
                ClickAction action = (ClickAction) second;
                GoshaApp goshaApp = (GoshaApp) third;
                MutableValue primary = (MutableValue) fourth;
                MutableValue secondary = (MutableValue) fifth;
                Editor editor = (Editor) target;
                int mask = ((Integer) flags).intValue();
                if (editor.shouldRun(mask & 1, (mask & 3) != 2)) {
                    // The save action is rebuilt when the action, the state or the app instance
                    // changes. The primary and secondary holders are captured, not compared.
                    boolean inputsChanged = editor.changed(action) | editor.changed(state) | editor.changedInstance(goshaApp);
                    Object saveAction = editor.readSlot();
                    if (inputsChanged || saveAction == SlotMarkers.EMPTY) {
                        saveAction = new ActionLambda(action, goshaApp, primary, secondary, state);
                        editor.writeSlot(saveAction);
                    }
                    Buttons.primary("Сохранить", (ClickAction) saveAction, null, false, editor, 6, 12);
                } else {
                    editor.skip();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
