/*
 * Runs one of thirty bodies on each two-argument invoke call, chosen by the opId byte: cases 0
 * through 28 and a default that catches every other value. Most bodies treat the first argument as
 * the Editor composer and the second as boxed change flags. They run behind a skipCheck gate, keep
 * click actions in remembered slots, and emit buttons, text or layout nodes. Cases 3, 12, 16 and
 * 18 instead filter a list entry, handle a removed slot, forward a lazy-layout measure call and
 * run a node draw block. The captured and context fields are set once by a constructor and cast
 * per case, so the opId must be paired with objects of the types its case expects or invoke throws
 * ClassCastException.
 */
package app.core;

import app.core.ui.ReportScheduler;
import android.content.Context;

import java.util.List;

import ru.solvonia.gosha.GoshaApp;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import android.graphics.drawable.Icon;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.ReusableRememberObserver;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.compose.runtime.changelist.ComposerChangeListWriter;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNodeKt;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.OwnerSnapshotObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Обобщённая двухаргументная лямбда: по opId выполняет тело одной из compose-лямбд над captured и context.
public final class ComposeLambda implements SuspendFunction {
    /**
     * Chooses the body that invoke runs. Values 0 through 28 select a numbered case. Any other
     * byte value, including 29 and negative ones, reaches the default update-message body.
     */
    public final byte opId;
    /**
     * First stored value, cast to a different type in each case, for example a ViewModel in cases
     * 0 and 23, a RememberManager in case 12 and an UpdateStatus in 28 and the default.
     */
    public final Object captured;
    /**
     * Second stored value, cast per case like captured. In case 22 it holds the save consumer
     * while captured holds the draft state.
     */
    public final Object context;

    /**
     * Builds the save-button body. opId is fixed at 22, the consumer goes into context and the
     * draft state into captured, matching the casts in case 22.
     */
    public ComposeLambda(Consumer onSave, MutableState descDraft) {
        this.opId = 22;
        this.context = onSave;
        this.captured = descDraft;
    }

    /**
     * General constructor. The parameter order is captured, context, opId, and because all three
     * fields are final the chosen body and its inputs cannot change after construction.
     */
    public ComposeLambda(Object captured, Object context, byte opId) {
        this.opId = opId;
        this.captured = captured;
        this.context = context;
    }

    /**
     * Delegates to the three-argument constructor with opId moved first. arity is accepted but
     * neither stored nor read.
     */
    public ComposeLambda(byte opId, int arity, Object captured, Object context) {
        this(captured, context, opId);
    }

    /**
     * The meaning of a1 and a2 depends on opId. In composable cases a1 is the Editor and a2 an
     * Integer of flags. Case 3 takes an index and an Entry, case 12 a slot index and slot, case 16
     * a measure scope and constraints, and case 18 a canvas and a graphics layer. Every path
     * returns Unit.INSTANCE except case 16 and one branch of the default.
     */
    @Override
    public final Object invoke(Object a1, Object a2) {
        switch (this.opId) {
            case 0: {
                ViewModel vm = (ViewModel) this.captured;
                Consumer onStart = (Consumer) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                // skipCheck gets the lowest flag bit and whether the low two bits differ from 2.
                // For $dirty = 2 it gets (0, false); for $dirty = 3 it gets (1, true). The screen
                // is emitted only when it returns true; otherwise skipToGroupEnd runs and nothing
                // new is produced. Every case that reads $dirty uses this same gate.
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    UiModifier screenModifier = Measurement.fillWidth(Measurement.wrap(Sizes.centerHorizontally));
                    HorizontalAlignment start = ReportScheduler.startAlignment;
                    VerticalArrangement top = Arrangements.top;
                    // The top arrangement and start alignment read here are reused for the content
                    // and footer columns below, so all three columns stack their children the same
                    // way.
                    Placement screenPolicy = Layouts.measure(top, start, $composer, 0);
                    // The key hash is read before the node is started, so it reflects the composer
                    // position at which this column is emitted.
                    int screenHash = Long.hashCode($composer.compoundKeyHash);
                    LocalsMap screenLocals = $composer.currentLocals();
                    UiModifier screenNodeModifier = AppComposables.materialize($composer, screenModifier);
                    UiNodes.COMPANION.getClass();
                    // Node emission follows a fixed sequence: startReusableNode, then createNode
                    // on first insertion or useNode when an existing node is reused, then the
                    // setters. Each startReusableNode in this case is closed by a matching
                    // endGroup(true) further down.
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(LayoutConstants.nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    NodeSetter setPolicy = ReportScheduler.setMeasurePolicy;
                    // Properties are pushed in the order measure policy, locals, key hash, hash
                    // application and modifier. The inner nodes repeat the same order.
                    CoroutineUtils.update(screenPolicy, setPolicy, $composer);
                    NodeSetter setLocals = ReportScheduler.setLocals;
                    CoroutineUtils.update(screenLocals, setLocals, $composer);
                    Integer screenHashValue = screenHash;
                    NodeSetter setHash = ReportScheduler.setKeyHash;
                    CoroutineUtils.update(screenHashValue, setHash, $composer);
                    KeyHashSetter applyHash = ReportScheduler.applyKeyHash;
                    CoroutineUtils.applyHash($composer, applyHash);
                    NodeSetter setModifier = ReportScheduler.setModifier;
                    CoroutineUtils.update(screenNodeModifier, setModifier, $composer);
                    // Прокручиваемая часть с приветствием и выбором имени
                    UiModifier contentModifier = Geometry.padding(Modifiers.verticalScroll(new WeightModifier(1.0f, true),
                            Modifiers.rememberScroll($composer)), 24.0f);
                    // The content column's modifier gives it weight 1 with fill set, so it takes
                    // the height left over by the footer. It also scrolls vertically with a
                    // remembered scroll state and is padded by 24.
                    Placement contentPolicy = Layouts.measure(top, start, $composer, 0);
                    int contentHash = Long.hashCode($composer.compoundKeyHash);
                    LocalsMap contentLocals = $composer.currentLocals();
                    UiModifier contentNodeModifier = AppComposables.materialize($composer, contentModifier);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(LayoutConstants.nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    CoroutineUtils.update(contentPolicy, setPolicy, $composer);
                    CoroutineUtils.update(contentLocals, setLocals, $composer);
                    // updateKeyHash performs the key-hash update and its application in one call,
                    // in place of the separate update and applyHash calls used for the outer node.
                    MessageFormatter.updateKeyHash(contentHash, $composer, setHash, $composer, applyHash);
                    CoroutineUtils.update(contentNodeModifier, setModifier, $composer);
                    // The header is built top to bottom: avatar, caption, title in the accent
                    // color, divider and a secondary-color explanation, with fixed spacers between
                    // items.
                    EmptyMarker.avatar(56.0f, null, $composer, 6, 2);
                    Spacers.spacer($composer, Sizes.height(DefaultValues.base, 16.0f));
                    EmptyMarker.caption("Знакомство · SAMPLECO.EXAMPLE", null, $composer, 6);
                    Spacers.spacer($composer, Sizes.height(DefaultValues.base, 6.0f));
                    Text.renderText("Ваш референт", null, Colors.accent, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) $composer.currentValueOf(Fonts.typography)).titleLarge, $composer, 6, 0, 131066);
                    EmptyMarker.divider(null, $composer, 0);
                    Spacers.spacer($composer, Sizes.height(DefaultValues.base, 12.0f));
                    Text.renderText("Он (или она) будет вести ваш календарь и заметки. Дайте имя и выберите характер — всё можно поменять позже.", null, Colors.secondary, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) $composer.currentValueOf(Fonts.typography)).bodyMedium, $composer, 0, 0, 131066);
                    Spacers.spacer($composer, Sizes.height(DefaultValues.base, 20.0f));
                    // The name picker gets the same vm, so the name it edits is the one the footer
                    // label reads below.
                    Lists.namePicker(vm, $composer, 6);
                    Spacers.spacer($composer, Sizes.height(DefaultValues.base, 24.0f));
                    // Closes the content column. The footer that follows becomes its sibling
                    // inside the outer column, which stays open until the last endGroup.
                    $composer.endGroup(true);
                    // Нижняя панель с кнопкой запуска
                    UiModifier footerModifier = Geometry.padding(EmptyMarker.background(Sizes.widthFraction(DefaultValues.base, 1.0f),
                            Colors.cardBackground, Checks.rectangleShape), 20.0f);
                    // The footer takes full width and is painted with the card background in a
                    // rectangle shape before the padding of 20 is applied.
                    Placement footerPolicy = Layouts.measure(top, start, $composer, 0);
                    int footerHash = Long.hashCode($composer.compoundKeyHash);
                    LocalsMap footerLocals = $composer.currentLocals();
                    UiModifier footerNodeModifier = AppComposables.materialize($composer, footerModifier);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(LayoutConstants.nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    CoroutineUtils.update(footerPolicy, setPolicy, $composer);
                    CoroutineUtils.update(footerLocals, setLocals, $composer);
                    MessageFormatter.updateKeyHash(footerHash, $composer, setHash, $composer, applyHash);
                    CoroutineUtils.update(footerNodeModifier, setModifier, $composer);
                    // A blank name keeps the short start label. Otherwise the trimmed name is
                    // wrapped in guillemets, so a name of " Lex " yields the long label ending in
                    // «Lex».
                    String ctaLabel = StringUtils.isBlank(vm.name()) ? "Начать"
                            : MessageFormatter.concat("Начать работу с «", StringUtils.trim(vm.name()).toString(), "»");
                    // The click action is rebuilt only when onStart differs from the last pass or
                    // no value has been stored yet. A change of vm alone does not rebuild it, and
                    // the stored action keeps the vm it was built with.
                    boolean changed = $composer.changed(onStart);
                    Object onClick = $composer.rememberedValue();
                    if (changed || onClick == Markers.empty) {
                        onClick = new OneArgAction(onStart, vm, (byte) 9);
                        $composer.updateRememberedValue(onClick);
                    }
                    // The start button is enabled only while vm.isReady() returns true.
                    EmptyMarker.primaryButton(ctaLabel, (ClickAction) onClick, Sizes.widthFraction(DefaultValues.base, 1.0f), vm.isReady(), $composer, 384, 0);
                    $composer.endGroup(true);
                    // Closes the outer screen column opened first, after both of its children have
                    // been closed.
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Access accessState = (Access) this.captured;
                ClickAction action = (ClickAction) this.context;
                Editor $composer = (Editor) a1;
                ((Integer) a2).intValue();
                // The incoming flags are unboxed only as a type check and then dropped; the panel
                // gets changedFlags(1) instead. A null or non-Integer a2 fails before the panel is
                // called. Cases 6, 7, 8, 9, 11, 21, 26 and 27 use the same pattern.
                AppComposables.accessPanel(accessState, action, $composer, Numbers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                GoshaApp app = (GoshaApp) this.captured;
                MutableState showReadyConfirmation = (MutableState) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // changedInstance is used for app, so the confirm action is rebuilt when a
                    // different app instance arrives.
                    boolean changed = $composer.changedInstance(app);
                    Object onClick = $composer.rememberedValue();
                    if (changed || onClick == Markers.empty) {
                        // The action holds both app and the confirmation state so that a click can
                        // reach either of them.
                        onClick = new ConfirmAction(app, showReadyConfirmation, (byte) 0);
                        $composer.updateRememberedValue(onClick);
                    }
                    EmptyMarker.primaryButton("Понятно", (ClickAction) onClick, null, false, $composer, 6, 12);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                EntryFilter filter = (EntryFilter) this.captured;
                EntryList list = (EntryList) this.context;
                int index = (Integer) a1;
                Entry entry = (Entry) a2;
                // An entry is removed only when its key is missing from the filter's key set. With
                // keys {a, b}, an entry keyed c at index 4 is removed at 4, while entries keyed a
                // or b are left in place.
                if (!filter.keys.contains(entry.entryKey)) {
                    list.remove(index, entry);
                    // The update signal is emitted only after a removal, so entries that pass the
                    // filter produce no emission.
                    list.updates.emit(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Context context = (Context) this.captured;
                TaskResult target = (TaskResult) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // The non-short-circuit | makes both changedInstance calls run on every pass,
                    // so both inputs are checked each time even when the first already reports a
                    // change.
                    boolean changed = $composer.changedInstance(context) | $composer.changedInstance(target);
                    Object onClick = $composer.rememberedValue();
                    if (changed || onClick == Markers.empty) {
                        // The action keeps the context and the target, and it is rebuilt when
                        // either instance changes.
                        onClick = new ContextAction(context, target, (byte) 6);
                        $composer.updateRememberedValue(onClick);
                    }
                    EmptyMarker.secondaryButton("Открыть в Битрикс24", (ClickAction) onClick, null, false, $composer, 6, 12);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                GoshaApp app = (GoshaApp) this.captured;
                ChatViewModel model = (ChatViewModel) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // The two menu buttons read two separate remembered slots in a fixed sequence.
                    // Each slot is keyed on its own input: app for the first and model for the
                    // second.
                    boolean changed = $composer.changedInstance(app);
                    Object appAction = $composer.rememberedValue();
                    if (changed || appAction == Markers.empty) {
                        appAction = new AppStateAction(app, (byte) 1);
                        $composer.updateRememberedValue(appAction);
                    }
                    Lists.menuButton((ClickAction) appAction, null, false, null, null, Measurement.appButtonLabel, $composer, 1572864, 62);
                    boolean modelChanged = $composer.changedInstance(model);
                    Object resetAction = $composer.rememberedValue();
                    if (modelChanged || resetAction == Markers.empty) {
                        // Builds a bound reference to model.clear and stores it in the second
                        // slot, replacing it only when the model instance changes.
                        MethodRef reset = new MethodRef(0, model, ChatViewModel.class, "clear", "clear()V", 0, (byte) 2);
                        $composer.updateRememberedValue(reset);
                        resetAction = reset;
                    }
                    Lists.menuButton((ClickAction) (FunctionRef) resetAction, null, false, null, null, Measurement.resetButtonLabel, $composer, 1572864, 62);
                    // The inbox button is emitted after both menu buttons, with flags 0.
                    VoiceScreens.InboxButton(0, $composer);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.ui.Modifier style = (androidx.compose.ui.Modifier) this.captured;
                Function3 content = (Function3) this.context;
                Editor $composer = (Editor) a1;
                ((Integer) a2).intValue();
                // Unlike the other forwarding cases, this one passes changedFlags(3073) to the
                // surface together with the captured modifier and content.
                Comparisons.surface(style, content, $composer, Numbers.changedFlags(3073));
                return Unit.INSTANCE;
            }
            case 7: {
                Object view = this.captured;
                Icon model = (Icon) this.context;
                Editor $composer = (Editor) a1;
                ((Integer) a2).intValue();
                // Calls the member named IconBox on the captured view through PrivateFields,
                // passing the icon, the composer and fixed flags.
                PrivateFields.call(view, "IconBox", model, $composer, Numbers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                Object view = this.captured;
                Function0 model = (Function0) this.context;
                Editor $composer = (Editor) a1;
                ((Integer) a2).intValue();
                // Calls the member named ContextMenu on the captured view through PrivateFields
                // with the captured function.
                PrivateFields.call(view, "ContextMenu", model, $composer, Numbers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                ContextMenuScope view = (ContextMenuScope) this.captured;
                ContextMenuColors model = (ContextMenuColors) this.context;
                Editor $composer = (Editor) a1;
                ((Integer) a2).intValue();
                // Forwards to the scope's Content$foundation_release with the captured colors and
                // fixed flags.
                view.Content$foundation_release(model, $composer, Numbers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                Object provider = this.captured;
                Object controller = this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // changed compares provider by equality here, unlike changedInstance in the
                    // other cases, so an equal replacement provider keeps the stored state.
                    boolean changed = $composer.changed(provider);
                    Object menuData = $composer.rememberedValue();
                    if (changed || menuData == Markers.empty) {
                        // Wraps a bound reference to provider.data() in the state returned by
                        // StateFactory.derived. The state is kept in the remembered slot until
                        // provider changes.
                        menuData = StateFactory.derived(new MethodRef(0, provider, provider.getClass(), "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 3));
                        $composer.updateRememberedValue(menuData);
                    }
                    // The state's value is read during this pass, so the menu receives the data
                    // current at composition time.
                    ContextMenuViews.menu(controller, ((State) menuData).getValue(), $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Object controller = this.captured;
                Object data = this.context;
                Editor $composer = (Editor) a1;
                ((Integer) a2).intValue();
                // Shows the menu for the captured controller and data directly, without the
                // derived state of case 10.
                ContextMenuViews.menu(controller, data, $composer, Numbers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                RememberManager manager = (RememberManager) this.captured;
                SlotWriter cursor = (SlotWriter) this.context;
                // a1 is the slot's index and a2 the slot value; together with the writer they
                // decide what is reported for the removed slot.
                int slotIndex = (Integer) a1;
                Object slot = a2;
                if (slot instanceof ComposeNodeLifecycleCallback) {
                    // Lifecycle callbacks are reported as deactivating, at a position counted back
                    // from the end of the slots. With 40 slots and slotIndex 10 the position is
                    // 30.
                    manager.deactivating((ComposeNodeLifecycleCallback) slot, cursor.getSlotsSize() - slotIndex, -1, -1);
                    return Unit.INSTANCE;
                }
                // A holder that wraps a ReusableRememberObserver passes this test as false and
                // returns with no action. Other holders and recompose scopes are handled inside.
                if (!(slot instanceof RememberObserverHolder && ((RememberObserverHolder) slot).getWrapped() instanceof ReusableRememberObserver)) {
                    if (slot instanceof RememberObserverHolder) {
                        // The removal is recorded on the writer before the wrapped observer is
                        // reported as forgotten, using the same end-relative position as above.
                        Closeables.recordRemoval(cursor, slotIndex, slot);
                        manager.forgetting(((RememberObserverHolder) slot).getWrapped(), cursor.getSlotsSize() - slotIndex, -1, -1);
                        return Unit.INSTANCE;
                    }
                    if (slot instanceof RecomposeScopeImpl) {
                        // Recompose scopes are likewise recorded as removed and then released.
                        Closeables.recordRemoval(cursor, slotIndex, slot);
                        ((RecomposeScopeImpl) slot).release();
                        return Unit.INSTANCE;
                    }
                    // Any other slot value is ignored.
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Role role = (Role) this.captured;
                String query = (String) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // Renders the query string with default arguments and no explicit style.
                    Text.renderText(query, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Object holder = this.captured;
                SuspendFunction content = (SuspendFunction) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // Visibility is read from the holder's activeState field through PrivateFields
                    // and then unboxed. A null value would throw when unboxed.
                    Boolean value = (Boolean) PrivateFields.<MutableState>get(holder, "activeState").getValue();
                    boolean visible = value;
                    // The data group is keyed by the current visibility, and changedFlag records
                    // it before branching, so a flip between passes is seen as a change in either
                    // branch.
                    $composer.startDataGroup(value);
                    boolean changed = $composer.changedFlag(visible);
                    if (visible) {
                        // When visible, the content is composed with flags 0 inside the data
                        // group.
                        content.invoke($composer, 0);
                    } else {
                        // Precondition: the group must not have emitted any node before
                        // deactivation. A non-zero node count fails with the message below.
                        if (PrivateFields.<Integer>get($composer.real, "groupNodeCount") != 0) {
                            ComposeErrors.fail("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        // While inserting there is no earlier content to deactivate, so a group
                        // that starts hidden stays empty.
                        if (!$composer.inserting) {
                            if (!changed) {
                                // Hidden and unchanged: the group was already deactivated on an
                                // earlier pass and is skipped as it stands.
                                $composer.skipGroup();
                            } else {
                                // Деактивирует содержимое группы до её конца
                                SlotReader reader = PrivateFields.get($composer.real, "reader");
                                // The bounds of the current group are read first. The same bounds
                                // are used to drop pending invalidations and to move the reader
                                // past the group.
                                int group = reader.getCurrentGroup();
                                int end = reader.getCurrentEnd();
                                ComposerChangeListWriter recorder = PrivateFields.get($composer.real, "changeListWriter");
                                // The slot-table preamble is pushed before the deactivate
                                // operation so that the change list is positioned at this group
                                // when it is applied.
                                PrivateFields.call(recorder, "pushSlotTableOperationPreamble", false);
                                PrivateFields.<ChangeList>get(recorder, "changeList").pushDeactivateCurrentGroup();
                                // Pending invalidations inside the deactivated range are removed
                                // so the hidden content is not scheduled for recomposition.
                                Closeables.removeRange(PrivateFields.get($composer.real, "invalidations"), group, end);
                                // Moves the reader to the group's end, since its contents are not
                                // composed on this pass.
                                reader.skipToGroupEnd();
                            }
                        }
                    }
                    // Reuse mode ends when the reader's parent is the group that started it. For
                    // example, with reusingGroup 12 and parent 12 the group is reset to -1 and
                    // reusing to false.
                    if (PrivateFields.<Boolean>get($composer.real, "reusing") && PrivateFields.<SlotReader>get($composer.real, "reader").getParent() == PrivateFields.<Integer>get($composer.real, "reusingGroup")) {
                        PrivateFields.set($composer.real, "reusingGroup", -1);
                        PrivateFields.set($composer.real, "reusing", false);
                    }
                    // Closes the data group opened by startDataGroup.
                    $composer.endGroup(false);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                LazyLayoutItemContentFactory factory = (LazyLayoutItemContentFactory) this.captured;
                Object item = this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // The provider is fetched on each pass, so item counts and keys reflect the
                    // latest list.
                    LazyLayoutItemProvider itemsProvider = (LazyLayoutItemProvider) factory.getItemProvider().invoke();
                    int index = PrivateFields.<Integer>get(item, "index");
                    Object key = PrivateFields.get(item, "key");
                    // A stored index is re-resolved by key when it is out of range or now points
                    // at another key. Index 5 with key b in a list of 5 items fails the range
                    // check; if b now sits at 2, the index becomes 2 and is stored back on the
                    // item.
                    if (index >= itemsProvider.getItemCount() || !itemsProvider.getKey(index).equals(key)) {
                        index = itemsProvider.getIndex(key);
                        // getIndex returns -1 when the key is gone. The stored index is then left
                        // as it was, and -1 selects the empty branch below.
                        if (index != -1) {
                            PrivateFields.set(item, "index", index);
                        }
                    }
                    if (index != -1) {
                        // The two branches use different replace-group keys, so switching between
                        // present and missing content replaces the group instead of reusing its
                        // slots.
                        $composer.startReplaceGroup(-1664741271);
                        ItemContents.itemContent(itemsProvider, PrivateFields.get(factory, "saveableStateHolder"), index, key, $composer, 0);
                        $composer.endGroup(false);
                    } else {
                        $composer.startReplaceGroup(-1664505826);
                        $composer.endGroup(false);
                    }
                    // The disposer is rebuilt only when a different item instance arrives.
                    boolean changed = $composer.changedInstance(item);
                    Object dispose = $composer.rememberedValue();
                    if (changed || dispose == Markers.empty) {
                        dispose = new ItemDisposer(item, (byte) 1);
                        $composer.updateRememberedValue(dispose);
                    }
                    // Registers the disposer with Effects.disposable under the item's key.
                    Effects.disposable(key, (Consumer) dispose, $composer);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                LazyLayoutItemContentFactory state = (LazyLayoutItemContentFactory) this.captured;
                Function2 factory = (Function2) this.context;
                SubcomposeMeasureScope scope = (SubcomposeMeasureScope) a1;
                androidx.compose.ui.unit.Constraints constraints = (androidx.compose.ui.unit.Constraints) a2;
                // The only case that returns another value: the factory's measure result for the
                // wrapped scope and the given constraints.
                return factory.invoke(new LazyLayoutMeasureScopeImpl(state, scope), constraints);
            }
            case 17: {
                Function3 content = (Function3) this.captured;
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // Composes the captured content inside the captured box scope with flags 0.
                    content.invoke(scope, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                NodeCoordinator node = (NodeCoordinator) this.captured;
                Function0 callback = (Function0) this.context;
                Canvas coordinates = (Canvas) a1;
                GraphicsLayer size = (GraphicsLayer) a2;
                LayoutNode layoutNode = node.getLayoutNode();
                // Drawing happens only for attached nodes. A detached node instead records that
                // its last layer drawing was skipped.
                if (layoutNode.isAttached()) {
                    // The canvas and parent layer are stored on the node before the read
                    // observation, so the block run under observation can use them.
                    PrivateFields.set(node, "drawBlockCanvas", coordinates);
                    PrivateFields.set(node, "drawBlockParentLayer", size);
                    OwnerSnapshotObserver snapshotObserver = LayoutNodeKt.requireOwner(layoutNode).getSnapshotObserver();
                    // Runs the callback while observing state reads with the node as scope; later
                    // changes to those reads are handled by the class-wide onCommitAffectingLayer
                    // function.
                    snapshotObserver.observeReads$ui_release(node, PrivateFields.<Function1>get(NodeCoordinator.class, "onCommitAffectingLayer"), callback);
                    PrivateFields.set(node, "lastLayerDrawingWasSkipped", false);
                } else {
                    PrivateFields.set(node, "lastLayerDrawingWasSkipped", true);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Context context = (Context) this.captured;
                NotesViewModel component = (NotesViewModel) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // As in case 5, two remembered actions are read in sequence, one keyed on the
                    // context instance and the other on the component instance.
                    boolean changed = $composer.changedInstance(context);
                    Object openAction = $composer.rememberedValue();
                    if (changed || openAction == Markers.empty) {
                        openAction = new OpenAction(context, (byte) 3);
                        $composer.updateRememberedValue(openAction);
                    }
                    Lists.menuButton((ClickAction) openAction, null, false, null, null, AppComposables.contextButtonLabel, $composer, 1572864, 62);
                    boolean componentChanged = $composer.changedInstance(component);
                    Object componentAction = $composer.rememberedValue();
                    if (componentChanged || componentAction == Markers.empty) {
                        componentAction = new ComponentAction(component, (byte) 2);
                        $composer.updateRememberedValue(componentAction);
                    }
                    Lists.menuButton((ClickAction) componentAction, null, false, null, null, AppComposables.componentButtonLabel, $composer, 1572864, 62);
                    VoiceScreens.InboxButton(0, $composer);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                SuspendFunction onSelect = (SuspendFunction) this.captured;
                MutableState rememberChoice = (MutableState) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // The column spaces its children 8 apart and aligns them to the start. It is
                    // emitted with flags 6.
                    Placement columnPolicy = Layouts.measure(new SpacedArrangement(8.0f, new SpacingAlign((byte) 1)), ReportScheduler.startAlignment, $composer, 6);
                    int columnHash = Long.hashCode($composer.compoundKeyHash);
                    LocalsMap columnLocals = $composer.currentLocals();
                    UiModifier columnModifier = AppComposables.materialize($composer, DefaultValues.base);
                    UiNodes.COMPANION.getClass();
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(LayoutConstants.nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    NodeSetter setPolicy = ReportScheduler.setMeasurePolicy;
                    CoroutineUtils.update(columnPolicy, setPolicy, $composer);
                    NodeSetter setLocals = ReportScheduler.setLocals;
                    CoroutineUtils.update(columnLocals, setLocals, $composer);
                    Integer columnHashValue = columnHash;
                    NodeSetter setHash = ReportScheduler.setKeyHash;
                    CoroutineUtils.update(columnHashValue, setHash, $composer);
                    KeyHashSetter applyHash = ReportScheduler.applyKeyHash;
                    CoroutineUtils.applyHash($composer, applyHash);
                    NodeSetter setModifier = ReportScheduler.setModifier;
                    CoroutineUtils.update(columnModifier, setModifier, $composer);
                    long secondary = Colors.secondary;
                    Text.renderText("Текст — GigaChat распознает речь максимально близко к сказанному. Аудио — исходная запись без изменений, хранится только на телефоне.", null, secondary, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) $composer.currentValueOf(Fonts.typography)).bodySmall, $composer, 0, 0, 131066);
                    // Each of the three mode buttons reads its own remembered slot, in the same
                    // order on every pass. Each is keyed only on onSelect, so the stored actions
                    // keep the rememberChoice they were built with.
                    boolean textChanged = $composer.changed(onSelect);
                    Object textOnly = $composer.rememberedValue();
                    if (textChanged || textOnly == Markers.empty) {
                        // The three actions differ only in their byte: 0 for text, 1 for text with
                        // audio and 2 for audio only.
                        textOnly = new ModeSelectAction(onSelect, rememberChoice, (byte) 0);
                        $composer.updateRememberedValue(textOnly);
                    }
                    EmptyMarker.primaryButton("Текст", (ClickAction) textOnly, Sizes.widthFraction(DefaultValues.base, 1.0f), false, $composer, 390, 8);
                    boolean bothChanged = $composer.changed(onSelect);
                    Object textAndAudio = $composer.rememberedValue();
                    if (bothChanged || textAndAudio == Markers.empty) {
                        textAndAudio = new ModeSelectAction(onSelect, rememberChoice, (byte) 1);
                        $composer.updateRememberedValue(textAndAudio);
                    }
                    EmptyMarker.secondaryButton("Текст + аудио", (ClickAction) textAndAudio, Sizes.widthFraction(DefaultValues.base, 1.0f), false, $composer, 390, 8);
                    boolean audioChanged = $composer.changed(onSelect);
                    Object audioOnly = $composer.rememberedValue();
                    if (audioChanged || audioOnly == Markers.empty) {
                        audioOnly = new ModeSelectAction(onSelect, rememberChoice, (byte) 2);
                        $composer.updateRememberedValue(audioOnly);
                    }
                    EmptyMarker.secondaryButton("Только аудио", (ClickAction) audioOnly, Sizes.widthFraction(DefaultValues.base, 1.0f), false, $composer, 390, 8);
                    // Строка «Запомнить выбор» переключается нажатием целиком
                    Object toggle = $composer.rememberedValue();
                    // Created once when the slot is empty, with no change key, so later passes
                    // reuse this toggle for the rememberChoice it first saw.
                    if (toggle == Markers.empty) {
                        toggle = new ToggleAction(rememberChoice, (byte) 9);
                        $composer.updateRememberedValue(toggle);
                    }
                    // The whole row is made clickable with the toggle action, so a tap anywhere on
                    // it flips the choice, not just a tap on the checkbox.
                    UiModifier rowModifier = Lists.clickable(DefaultValues.base, false, null, (ClickAction) toggle, 15);
                    VerticalAlignment centerVertically = ReportScheduler.centerVertically;
                    // The row lays out its children from the start and centers them vertically.
                    RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, $composer, 48);
                    int rowHash = Long.hashCode($composer.compoundKeyHash);
                    LocalsMap rowLocals = $composer.currentLocals();
                    UiModifier rowNodeModifier = AppComposables.materialize($composer, rowModifier);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(LayoutConstants.nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    CoroutineUtils.update(rowPolicy, setPolicy, $composer);
                    CoroutineUtils.update(rowLocals, setLocals, $composer);
                    MessageFormatter.updateKeyHash(rowHash, $composer, setHash, $composer, applyHash);
                    CoroutineUtils.update(rowNodeModifier, setModifier, $composer);
                    // The checkbox shows the current value of rememberChoice, read again on each
                    // pass.
                    boolean remembered = (Boolean) rememberChoice.getValue();
                    Object setter = $composer.rememberedValue();
                    // The setter is stored once and reused, like the row toggle above.
                    if (setter == Markers.empty) {
                        setter = new StateSetter(rememberChoice, (byte) 21);
                        $composer.updateRememberedValue(setter);
                    }
                    Checks.checkbox(remembered, (Consumer) setter, null, false, EmptyMarker.checkboxColors(Colors.accent, 0L, Colors.outline, $composer, 58), $composer, 48, 44);
                    Text.renderText("Запомнить выбор", null, Colors.muted, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) $composer.currentValueOf(Fonts.typography)).bodyMedium, $composer, 6, 0, 131066);
                    // Closes the row node, then the column opened at the start of this case.
                    $composer.endGroup(true);
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                SuspendFunction content = (SuspendFunction) this.captured;
                ClickAction action = (ClickAction) this.context;
                Editor $composer = (Editor) a1;
                ((Integer) a2).intValue();
                AppComposables.itemsPanel(content, action, $composer, Numbers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 22: {
                Consumer onSave = (Consumer) this.context;
                State descDraft = (MutableState) this.captured;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // The save action is rebuilt only when onSave changes; the draft state it
                    // carries is the one passed at that time.
                    boolean changed = $composer.changed(onSave);
                    Object onClick = $composer.rememberedValue();
                    if (changed || onClick == Markers.empty) {
                        onClick = new OneArgAction(onSave, descDraft, (byte) 7);
                        $composer.updateRememberedValue(onClick);
                    }
                    // Save is enabled only for a non-blank draft. A draft of "  " leaves the
                    // button disabled, while "x" enables it.
                    EmptyMarker.primaryButton("Сохранить", (ClickAction) onClick, null, !StringUtils.isBlank((String) descDraft.getValue()), $composer, 0, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ViewModel vm = (ViewModel) this.captured;
                MutableState showComingSoonFor = (MutableState) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // The option column scrolls vertically with a remembered scroll state and
                    // spaces its options 8 apart.
                    UiModifier scrollModifier = Modifiers.verticalScroll(DefaultValues.base, Modifiers.rememberScroll($composer));
                    Placement columnPolicy = Layouts.measure(new SpacedArrangement(8.0f, new SpacingAlign((byte) 1)), ReportScheduler.startAlignment, $composer, 6);
                    int columnHash = Long.hashCode($composer.compoundKeyHash);
                    LocalsMap columnLocals = $composer.currentLocals();
                    UiModifier columnModifier = AppComposables.materialize($composer, scrollModifier);
                    UiNodes.COMPANION.getClass();
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(LayoutConstants.nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    CoroutineUtils.update(columnPolicy, ReportScheduler.setMeasurePolicy, $composer);
                    CoroutineUtils.update(columnLocals, ReportScheduler.setLocals, $composer);
                    CoroutineUtils.update(columnHash, ReportScheduler.setKeyHash, $composer);
                    CoroutineUtils.applyHash($composer, ReportScheduler.applyKeyHash);
                    CoroutineUtils.update(columnModifier, ReportScheduler.setModifier, $composer);
                    // The option loop runs inside its own replace group, which is closed before
                    // the column node.
                    $composer.startReplaceGroup(-551835103);
                    for (PersonaCharacter stage : (Iterable<PersonaCharacter>) PersonaCharacter.all) {
                        // Selection uses reference equality against the stage held in
                        // vm.selectedStage.
                        boolean isSelected = (PersonaCharacter) vm.selectedStage.getValue() == stage;
                        // Each option's action is rebuilt when vm changes or when the stage at
                        // this position has a different ordinal. The | makes both checks run every
                        // time.
                        boolean changed = $composer.changed(vm) | $composer.changedIndex(stage.ordinal());
                        Object onClick = $composer.rememberedValue();
                        if (changed || onClick == Markers.empty) {
                            // The action also carries showComingSoonFor, so the same click can
                            // mark that state.
                            onClick = new SelectAction(vm, stage, showComingSoonFor, (byte) 19);
                            $composer.updateRememberedValue(onClick);
                        }
                        Lists.stageOption(stage, isSelected, (ClickAction) onClick, $composer, 0);
                    }
                    // Closes the loop group first, then the column node with endGroup(true).
                    $composer.endGroup(false);
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                GoshaApp app = (GoshaApp) this.captured;
                ClickAction onBack = (ClickAction) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // Both app and onBack are checked on every pass; a change to either one
                    // rebuilds the close action.
                    boolean changed = $composer.changedInstance(app) | $composer.changed(onBack);
                    Object onClick = $composer.rememberedValue();
                    if (changed || onClick == Markers.empty) {
                        onClick = new OneArgAction(app, onBack, (byte) 13);
                        $composer.updateRememberedValue(onClick);
                    }
                    EmptyMarker.primaryButton("Закрыть", (ClickAction) onClick, null, false, $composer, 6, 12);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                GoshaApp app = (GoshaApp) this.captured;
                State pendingHooks = (State) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // The clear button appears only while the pending list is non-empty. An empty
                    // list opens and closes a separately keyed empty group so the slot structure
                    // still changes between the two states.
                    if (!((List) pendingHooks.getValue()).isEmpty()) {
                        $composer.startReplaceGroup(321672050);
                        boolean changed = $composer.changedInstance(app);
                        Object onClick = $composer.rememberedValue();
                        if (changed || onClick == Markers.empty) {
                            onClick = new AppStateAction(app, (byte) 19);
                            $composer.updateRememberedValue(onClick);
                        }
                        EmptyMarker.secondaryButton("Очистить", (ClickAction) onClick, null, false, $composer, 6, 12);
                        $composer.endGroup(false);
                    } else {
                        $composer.startReplaceGroup(1381943166);
                        $composer.endGroup(false);
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ClickAction onBack = (ClickAction) this.captured;
                ClickAction onSend = (ClickAction) this.context;
                Editor $composer = (Editor) a1;
                ((Integer) a2).intValue();
                VoiceScreens.InboxScreen(onBack, onSend, $composer, Numbers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 27: {
                ReportEvent event = (ReportEvent) this.captured;
                ClickAction onBack = (ClickAction) this.context;
                Editor $composer = (Editor) a1;
                ((Integer) a2).intValue();
                VoiceScreens.VoiceSettingsScreen(event, onBack, $composer, Numbers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 28: {
                UpdateStatus status = (UpdateStatus) this.captured;
                MutableState dialogState = (MutableState) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    // Only an available update gets the later button; every other status emits an
                    // empty group under its own key.
                    if (status instanceof UpdateAvailable) {
                        $composer.startReplaceGroup(-2101119532);
                        Object onClick = $composer.rememberedValue();
                        if (onClick == Markers.empty) {
                            // The action is created once with no change key, so it stays bound to
                            // the dialog state seen first.
                            onClick = new ToggleAction(dialogState, (byte) 29);
                            $composer.updateRememberedValue(onClick);
                        }
                        EmptyMarker.secondaryButton("Позже", (ClickAction) onClick, null, false, $composer, 54, 12);
                        $composer.endGroup(false);
                    } else {
                        $composer.startReplaceGroup(-710153766);
                        $composer.endGroup(false);
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Handles opId 29 and every other value outside 0 through 28. The status must be
                // one of three known values, or the no-branch failure below is reached.
                UpdateStatus status = (UpdateStatus) this.captured;
                Context ctx = (Context) this.context;
                Editor $composer = (Editor) a1;
                int $dirty = (Integer) a2;
                if ($composer.skipCheck($dirty & 1, ($dirty & 3) != 2)) {
                    String message;
                    if (status instanceof UpdateAvailable) {
                        String notes = ((UpdateAvailable) status).info.notes;
                        // Blank release notes are replaced by a default line, and the install
                        // instructions are always appended after a blank line.
                        message = String.valueOf(StringUtils.isBlank(notes) ? "Новая версия Референта." : notes)
                                + "\n\nНажмите «Установить» — скачается файл, откройте его и выберите «Обновить». Заметки сохранятся.";
                    } else if (status.equals(UpToDate.status)) {
                        // The store note is included only when the installer reported for this
                        // package appears in the store-installer set.
                        boolean fromStore = InstallerLookup.storeInstallers.contains(InstallerLookup.installerOf(ctx));
                        String empty = "";
                        String storeNote = fromStore ? "Приложение установлено из магазина — обновления приходят через него (RuStore). " : "";
                        Object versionName;
                        try {
                            // Any Throwable from the package lookup is captured as a Failure
                            // instead of being propagated.
                            versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
                        } catch (Throwable th) {
                            versionName = new Failure(th);
                        }
                        // A Failure becomes null, and null is shown as an empty string, so a
                        // failed lookup still produces the message with no version between its
                        // parts.
                        String version = (String) (versionName instanceof Failure ? null : versionName);
                        String shownVersion = version != null ? version : empty;
                        message = new StringBuilder(storeNote)
                                .append("Установлена версия ")
                                .append(shownVersion)
                                .append(" — обновлять нечего. Настройки из кабинета (доступы, ответы разработчика) тоже обновлены.")
                                .toString();
                    } else {
                        // Any status that is not one of the three known values calls
                        // throwNoBranch; the null return is reached only if that call returns.
                        if (!status.equals(CheckFailed.failure)) {
                            Preconditions.throwNoBranch();
                            return null;
                        }
                        message = "Проверьте интернет и попробуйте ещё раз.";
                    }
                    // Whichever message was chosen is rendered in the muted color with the
                    // bodyMedium style.
                    Text.renderText(message, null, Colors.muted, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) $composer.currentValueOf(Fonts.typography)).bodyMedium, $composer, 0, 0, 131066);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
