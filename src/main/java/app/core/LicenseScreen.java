/*
 * Renders one of five small UI sections, depending on the kind byte set by the constructor: an
 * invite-code form, an action row for a calendar event, a delegated chat view, a single collect
 * button, or a per-model quota summary with a renewal-date field. Every constructor stores its
 * arguments in the same six untyped fields, whose meaning changes with kind, and invoke casts them
 * back to the types that constructor accepted. invoke receives the composer and its change flags.
 * Four of the kinds skip emitting when the composer says nothing changed. Click and change
 * handlers are cached in the composer's remembered slots and rebuilt only when the inputs they
 * capture change.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ru.solvonia.gosha.GoshaApp;

/**
 * Composable content for several screens (invite code, event card, nested form, collect button, quota summary),
 * selected by {@link #kind}.
 */
public class LicenseScreen implements TwoArgFunction {
    /**
     * Shared slot whose content depends on kind: the activation callback (0), the diary view model
     * (1), the selection set (2), the collect-progress cell (3) or the stats state (4).
     */
    public final Object callback;
    /**
     * Holds the checking flag (0), the narration state (1), the done handler (2), the
     * collect-error cell (3) or the refreshing flag (4).
     */
    public final Object flagState;
    /**
     * Holds the app object for every kind except 2, where it holds the chat view model.
     */
    public final Object app;
    /**
     * Holds the error cell (0), the dialog cell (1), the toggle handler (2), the collecting flag
     * (3) or the date-invalid flag (4).
     */
    public final Object messageState;
    /**
     * Holds the task scope for kinds 0, 3 and 4, the calendar event for kind 1 and the holder for
     * kind 2.
     */
    public final Object state;
    /**
     * Holds the code text (0), the progress cell (1), the change handler (2), the collected cell
     * (3) or the date text (4).
     */
    public final Object valueState;
    /**
     * Set only by the constructor and never changed; invoke switches on it, and its default branch
     * renders any value other than 0 to 3 as the quota summary.
     */
    public final byte kind;

    /**
     * Builds the kind 2 chat view; the three handlers are passed unchanged to Measurement.render
     * when invoke runs.
     */
    public LicenseScreen(JsHolder holder, ChatViewModel controller, Set selection, ValueChangeAction onChange, ValueChangeAction onToggle, ValueChangeAction onDone, int mask) {
        this.kind = 2;
        this.state = holder;
        this.app = controller;
        this.callback = selection;
        this.valueState = onChange;
        this.messageState = onToggle;
        this.flagState = onDone;
    }

    /**
     * Builds the kind 0 invite form; code must hold a non-null String, because invoke reads its
     * length to enable the button.
     */
    public LicenseScreen(TaskScope scope, ClickAction onActivated, StateCell code, StateCell error, StateCell checking, GoshaApp app) {
        this.kind = 0;
        this.state = scope;
        this.app = app;
        this.callback = onActivated;
        this.valueState = code;
        this.messageState = error;
        this.flagState = checking;
    }

    /**
     * Builds the kind 1 action row; narration is stored in flagState, and invoke reads it back as
     * an ObservedState.
     */
    public LicenseScreen(CalendarEvent event, GoshaApp app, DiaryViewModel viewModel, StateCell narration, StateCell progress, StateCell dialog) {
        this.kind = 1;
        this.state = event;
        this.app = app;
        this.callback = viewModel;
        this.flagState = narration;
        this.valueState = progress;
        this.messageState = dialog;
    }

    /**
     * Builds the kind 4 quota summary; stats is read back as an ObservedState whose value must be
     * a FileEntryHolder.
     */
    public LicenseScreen(StateCell stats, StateCell dateInput, StateCell dateInvalid, TaskScope scope, GoshaApp app, StateCell refreshing) {
        this.kind = 4;
        this.callback = stats;
        this.valueState = dateInput;
        this.messageState = dateInvalid;
        this.state = scope;
        this.app = app;
        this.flagState = refreshing;
    }

    /**
     * Builds the kind 3 collect button; the button stays enabled while the collecting cell holds
     * false.
     */
    public LicenseScreen(GoshaApp app, TaskScope scope, StateCell collected, StateCell collecting, StateCell collectError, StateCell collectProgress) {
        this.kind = 3;
        this.app = app;
        this.state = scope;
        this.valueState = collected;
        this.messageState = collecting;
        this.flagState = collectError;
        this.callback = collectProgress;
    }

    /**
     * Emits the content for this kind and always returns kotlin.Unit; arg1 must be the UiComposer
     * and arg2 an Integer of change flags.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        NodeConstructor nodeConstructor = CompositeSpec.LAYOUT_NODE;
        BaseModifier modifier = BaseModifier.INSTANCE;
        Object empty = ComposerSlots.EMPTY;
        Object result = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                TaskScope scope = (TaskScope) this.state;
                GoshaApp app = (GoshaApp) this.app;
                ClickAction onActivated = (ClickAction) this.callback;
                StateCell code = (StateCell) this.valueState;
                StateCell error = (StateCell) this.messageState;
                StateCell checking = (StateCell) this.flagState;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                // The low flag bits and the composer decide whether to emit; when nothing relevant
                // changed, the else branch skips the whole group instead.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    long primary = TextColors.primaryText;
                    LocalKey typography = TypeScaleLocal.current;
                    AppText.text("Приложение сейчас работает по приглашениям. Введите код, который вам прислали — например REF-7K2M-QX.",
                            null, primary, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typography)).titleLarge, composer, 6, 0, 131066);
                    String codeValue = (String) code.getValue();
                    UiModifier fieldModifier = ModifierHelpers.fillWidth(modifier, 1.0F);
                    RoundedShape shape = RoundedShapes.create(12.0F);
                    Object colors = Controls.textFieldColors(composer);
                    KeyboardSettings keyboard = new KeyboardSettings(126);
                    // Cached once with no inputs, so the handler keeps the first code and error
                    // cells it saw; those cells must stay the same instances across passes.
                    Object onCodeChange = composer.rememberedValue();
                    if (onCodeChange == empty) {
                        onCodeChange = new FieldChangeHandler(code, error, (byte) 0);
                        composer.updateRememberedValue(onCodeChange);
                    }
                    TextFields.outlined(codeValue, (ValueChangeAction) onCodeChange, fieldModifier, false, null, InviteLambdas.label, null, null, null, false, null, keyboard, null, true, 0,
                            0, shape, colors, composer, 1573296, 12779520, 1933240);
                    String errorText = (String) error.getValue();
                    // Both branches open a replace group, each with its own key, so the endGroup
                    // after the if always has a matching start; the error text appears only when
                    // the error cell is non-null.
                    if (errorText == null) {
                        composer.startReplaceGroup(1818055954);
                    } else {
                        composer.startReplaceGroup(1818055955);
                        AppText.text(errorText, null, TextColors.errorText, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typography)).bodyMedium, composer,
                                0, 0, 131066);
                    }
                    composer.endGroup(false);
                    // The button label switches to the in-progress text while checking is true.
                    String s = ((Boolean) checking.getValue()).booleanValue() ? "Проверяю…" : "Продолжить";
                    // The non-short-circuit | makes every changed check run on each pass instead
                    // of stopping at the first change.
                    boolean inputsChanged = composer.changed(scope) | composer.changed(app) | composer.changedInstance(onActivated);
                    Object onContinue = composer.rememberedValue();
                    // The continue handler is rebuilt when the scope, app or callback changes, or
                    // on the first pass when the slot is still empty.
                    if (inputsChanged || onContinue == empty) {
                        onContinue = new LaunchAction(scope, onActivated, checking, code, error, app);
                        composer.updateRememberedValue(onContinue);
                    }
                    // Enabled only when the code has at least six characters and no check is
                    // running: "REF-7K" (6) enables it, "REF7" (4) does not, and any code is
                    // disabled while checking is true.
                    Controls.primaryButton(s, (ClickAction) onContinue, ModifierHelpers.fillWidth(modifier, 1.0F),
                            ((String) code.getValue()).length() >= 6 && !(Boolean) checking.getValue(), composer, 384, 0);
                    AppText.text("Это тестовый доступ: владелец приложения может его отключить. Ваши заметки и данные при этом останутся у вас — их можно будет выгрузить.",
                            null, TextColors.mutedText, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typography)).bodySmall, composer, 0, 0,
                            131066);
                } else {
                    // Nothing changed, so the previously emitted content is kept as is.
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 1: {
                CalendarEvent event = (CalendarEvent) this.state;
                GoshaApp app = (GoshaApp) this.app;
                DiaryViewModel viewModel = (DiaryViewModel) this.callback;
                ObservedState narration = (ObservedState) this.flagState;
                StateCell progress = (StateCell) this.valueState;
                StateCell dialog = (StateCell) this.messageState;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Row with 8-unit spacing between children; the policy, locals, key hash and
                    // modifier are computed before the node is opened because they are set on it
                    // right after.
                    RowPolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(8.0F, new SpacingAlign((byte) 1)), LayoutConstants.rowAlignment, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier rowModifier = ModifierMaterializer.materialize(composer, modifier);
                    // A fresh node is created only while the composer is inserting; on later
                    // passes the existing node is reused, and its properties are set again below.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals and key hash are set before initNode runs, and the
                    // modifier is set last.
                    NodeUpdater.set(rowPolicy, LayoutConstants.setMeasurePolicy, composer);
                    NodeUpdater.set(locals, LayoutConstants.setLocals, composer);
                    NodeUpdater.set(keyHash, LayoutConstants.setKeyHash, composer);
                    NodeUpdater.apply(composer, LayoutConstants.initNode);
                    NodeUpdater.set(rowModifier, LayoutConstants.setModifier, composer);
                    // The narrate button appears only for timed events that have no narration yet;
                    // an all-day event or an existing narration hides it.
                    if (!event.allDay && narration.getValue() == null) {
                        composer.startReplaceGroup(1647390170);
                        // Rebuilt when the app or event changes, so the handler never acts on a
                        // stale event.
                        boolean inputsChanged = composer.changed(app) | composer.changed(event);
                        Object onNarrate = composer.rememberedValue();
                        if (inputsChanged || onNarrate == empty) {
                            onNarrate = new CalendarActionTask(app, event, progress, (byte) 5);
                            composer.updateRememberedValue(onNarrate);
                        }
                        Controls.textButton("Рассказать", (ClickAction) onNarrate, null, false,
                                composer, 6, 12);
                    } else {
                        // Empty group for the hidden case, so the shared endGroup below stays
                        // balanced.
                        composer.startReplaceGroup(-470424829);
                    }
                    composer.endGroup(false);
                    // Delete is offered only for non-recurring events; the recurring branch opens
                    // and closes an empty group so the group structure stays the same either way.
                    if (!event.recurring) {
                        composer.startReplaceGroup(1647394453);
                        boolean inputsChanged = composer.changed(viewModel) | composer.changed(event);
                        Object onDelete = composer.rememberedValue();
                        if (inputsChanged || onDelete == empty) {
                            EventDeleteAction deleteAction = new EventDeleteAction(viewModel, event, dialog, progress, (byte) 1);
                            composer.updateRememberedValue(deleteAction);
                            onDelete = deleteAction;
                        }
                        Controls.textButton("Удалить", (ClickAction) onDelete, null, true, composer, 3078, 4);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-470204605);
                        composer.endGroup(false);
                    }
                    // Closes the row node opened by startReusableNode.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 2: {
                JsHolder holder = (JsHolder) this.state;
                ChatViewModel controller = (ChatViewModel) this.app;
                Set selection = (Set) this.callback;
                ValueChangeAction onChange = (ValueChangeAction) this.valueState;
                ValueChangeAction onToggle = (ValueChangeAction) this.messageState;
                ValueChangeAction onDone = (ValueChangeAction) this.flagState;
                UiComposer composer = (UiComposer) arg1;
                // arg2 is not read here; the content comes from Measurement.render with fixed
                // flags from ChangedFlags.of(65).
                Measurement.render(holder, controller, selection, onChange, onToggle, onDone, composer, ChangedFlags.of(65));
                return result;
            }
            case 3: {
                GoshaApp app = (GoshaApp) this.app;
                TaskScope scope = (TaskScope) this.state;
                StateCell collected = (StateCell) this.valueState;
                StateCell collecting = (StateCell) this.messageState;
                StateCell collectError = (StateCell) this.flagState;
                StateCell collectProgress = (StateCell) this.callback;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // The collect handler captures the app, scope and all four cells, but it is
                    // rebuilt only when the app or scope changes.
                    boolean inputsChanged = composer.changed(app) | composer.changed(scope);
                    Object onCollect = composer.rememberedValue();
                    if (inputsChanged || onCollect == empty) {
                        LaunchAction collectAction = new LaunchAction(app, scope, collected, collecting, collectError, collectProgress);
                        composer.updateRememberedValue(collectAction);
                        onCollect = collectAction;
                    }
                    // Disabled while the collecting flag is true, so a second collect cannot start
                    // from this button during a run.
                    Controls.primaryButton("Собрать", (ClickAction) onCollect, null, !(Boolean) collecting.getValue(),
                            composer, 6, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                // Node setters are loaded once into locals because the column, each model row and
                // the button row all reuse them.
                NodeSetter setModifier = LayoutConstants.setModifier;
                NodeInit initNode = LayoutConstants.initNode;
                NodeSetter setKeyHash = LayoutConstants.setKeyHash;
                NodeSetter setLocals = LayoutConstants.setLocals;
                NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
                ObservedState stats = (ObservedState) this.callback;
                StateCell dateInput = (StateCell) this.valueState;
                StateCell dateInvalid = (StateCell) this.messageState;
                TaskScope scope = (TaskScope) this.state;
                GoshaApp app = (GoshaApp) this.app;
                StateCell refreshing = (StateCell) this.flagState;
                UiComposer composer = (UiComposer) arg1;
                int changed = (Integer) arg2;
                VerticalAlignment rowAlignment = LayoutConstants.rowAlignment;
                // Everything below builds one column with 8-unit spacing: the model list or a
                // fallback note, usage text, the date field and a row of buttons.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(new SpacedArrangement(8.0F, new SpacingAlign((byte) 1)), LayoutConstants.columnAlignment, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier columnModifier = ModifierMaterializer.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
                    NodeUpdater.set(locals, setLocals, composer);
                    NodeUpdater.set(keyHash, setKeyHash, composer);
                    NodeUpdater.apply(composer, initNode);
                    NodeUpdater.set(columnModifier, setModifier, composer);
                    // stats.getValue() is read again at each use below, so every read sees the
                    // holder's current value.
                    Iterable buckets = ((FileEntryHolder) stats.getValue()).buckets;
                    ArrayList models;
                    // Null buckets skip the filtering and leave models null, which selects the
                    // fallback note below.
                    if (buckets != null) {
                        // Keep only models with a display name, first entry per name.
                        ArrayList named = new ArrayList<>();
                        for (ObjectParser bucket : (Iterable<ObjectParser>) buckets) {
                            String id = (String) bucket.first;
                            long amount = ((Number) bucket.second).longValue();
                            String name = ModelNames.displayName(id);
                            ObjectParser entry;
                            // Buckets whose id has no display name are dropped here.
                            if (name != null) {
                                entry = new ObjectParser(name, Long.valueOf(amount));
                            } else {
                                entry = null;
                            }
                            if (entry != null) {
                                named.add(entry);
                            }
                        }
                        // HashSet.add returns false for a name already seen, so only the first
                        // entry per display name survives. Example: buckets a→5, b→3, c→7 where a
                        // and c both map to "X" and b to null give named [X→5, X→7] and models
                        // [X→5].
                        HashSet seen = new HashSet<>();
                        models = new ArrayList<>();
                        int size = named.size();
                        int index = 0;
                        while (index < size) {
                            Object item = named.get(index);
                            index++;
                            if (seen.add((String) ((ObjectParser) item).first)) {
                                models.add(item);
                            }
                        }
                    } else {
                        models = null;
                    }
                    // The list is shown only when at least one model has a display name; null or
                    // empty lists show the note that no per-key balance is reported.
                    if (models != null && !models.isEmpty()) {
                        composer.startReplaceGroup(-801294401);
                        AppText.text("Остаток по моделям",
                                null, TextColors.titleText, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(TypeScaleLocal.current)).titleMedium, composer, 6,
                                0, 131066);
                        int size = models.size();
                        int index = 0;
                        while (index < size) {
                            Object item = models.get(index);
                            index++;
                            ObjectParser model = (ObjectParser) item;
                            String name = (String) model.first;
                            long amount = ((Number) model.second).longValue();
                            // Each model gets its own full-width row node, opened with the same
                            // create-or-reuse steps as the column and closed by endGroup(true) at
                            // the end of the loop.
                            UiModifier rowModifier = ModifierHelpers.fillWidth(modifier, 1.0F);
                            RowPolicy rowPolicy = RowLayouts.measurePolicy(RowArrangements.DEFAULT, rowAlignment, composer, 0);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap rowLocals = composer.currentLocals();
                            UiModifier materializedRow = ModifierMaterializer.materialize(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(rowPolicy, setMeasurePolicy, composer);
                            NodeUpdater.set(rowLocals, setLocals, composer);
                            NodeUpdater.set(rowKeyHash, setKeyHash, composer);
                            NodeUpdater.apply(composer, initNode);
                            NodeUpdater.set(materializedRow, setModifier, composer);
                            // The name takes weight 1, filling the row so the amount is pushed to
                            // the far edge.
                            AppText.text(name, new WeightModifier(1.0F, true), TextColors.primaryText, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                    0, 0, 262136);
                            // %,d groups digits by the default locale, and any comma becomes a
                            // space: with comma grouping, 1234567 becomes "1,234,567" and then "1
                            // 234 567".
                            String formatted = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(amount)}, 1))
                                    .replace(',', ' ');
                            AppText.text(formatted, null, TextColors.valueText, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                            composer.endGroup(true);
                        }
                        composer.endGroup(false);
                    } else {
                        // The fallback note and the list use different group keys, so switching
                        // between them replaces one with the other.
                        composer.startReplaceGroup(-800848125);
                        AppText.text("Сбер не сообщает остаток для этого ключа (так бывает на бесплатной квоте). Точный остаток — в кабинете Сбера; ниже — сколько потратил Референт.",
                                null, TextColors.secondaryText, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(TypeScaleLocal.current)).bodySmall, composer, 0,
                                0, 131066);
                        composer.endGroup(false);
                    }
                    long today = ((FileEntryHolder) stats.getValue()).usedToday;
                    // Shows the amounts used today and over 30 days, each formatted by
                    // UsageFormat.
                    String usage = "Потратил Референт: сегодня "
                            + UsageFormat.format(today) + ", за 30 дней "
                            + UsageFormat.format(((FileEntryHolder) stats.getValue()).usedMonth);
                    long primary = TextColors.primaryText;
                    LocalKey typography = TypeScaleLocal.current;
                    AppText.text(usage, null, primary, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typography)).bodyMedium, composer, 0, 0, 131066);
                    AppText.text("Обновление бесплатной квоты — раз в 12 месяцев. Сбер дату не сообщает: считаем от дня, когда вы вставили ключ; при необходимости поправьте по кабинету Сбера.",
                            null, TextColors.secondaryText, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(typography)).bodySmall, composer, 0, 0,
                            131066);
                    String value = (String) dateInput.getValue();
                    UiModifier fieldModifier = ModifierHelpers.fillWidth(modifier, 1.0F);
                    boolean invalid = (Boolean) dateInvalid.getValue();
                    Object colors = Controls.textFieldColors(composer);
                    RoundedShape shape = RoundedShapes.create(12.0F);
                    // Cached once like the invite field's handler; the date-input and date-invalid
                    // cells must stay the same instances.
                    Object onDateChange = composer.rememberedValue();
                    if (onDateChange == empty) {
                        onDateChange = new FieldChangeHandler(dateInput, dateInvalid, (byte) 2);
                        composer.updateRememberedValue(onDateChange);
                    }
                    // The invalid flag is passed as the field's error state, so a rejected date is
                    // shown in the error style.
                    TextFields.outlined(value, (ValueChangeAction) onDateChange, fieldModifier, false, null, QuotaLambdas.label, null, null, null, invalid, null, null,
                            null, true, 0, 0, shape, colors, composer, 1573296, 12582912, 1957816);
                    // Nested row for the refresh and reset buttons, with 8-unit spacing, built
                    // inside the column.
                    RowPolicy buttonsPolicy = RowLayouts.measurePolicy(new SpacedArrangement(8.0F, new SpacingAlign((byte) 1)), rowAlignment, composer, 6);
                    int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap buttonsLocals = composer.currentLocals();
                    UiModifier buttonsModifier = ModifierMaterializer.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(buttonsPolicy, setMeasurePolicy, composer);
                    NodeUpdater.set(buttonsLocals, setLocals, composer);
                    NodeUpdater.set(buttonsKeyHash, setKeyHash, composer);
                    NodeUpdater.apply(composer, initNode);
                    NodeUpdater.set(buttonsModifier, setModifier, composer);
                    // The label switches to the in-progress text while refreshing is true; the
                    // button itself stays enabled.
                    String refreshLabel = ((Boolean) refreshing.getValue()).booleanValue()
                            ? "Обновляю…"
                            : "Обновить остаток";
                    // Rebuilt when the scope or app changes; the refreshing cell is captured but
                    // does not trigger a rebuild.
                    boolean inputsChanged = composer.changed(scope) | composer.changed(app);
                    Object onRefresh = composer.rememberedValue();
                    if (inputsChanged || onRefresh == empty) {
                        onRefresh = new RefreshAction(scope, refreshing, app);
                        composer.updateRememberedValue(onRefresh);
                    }
                    Controls.textButton(refreshLabel, (ClickAction) onRefresh, null, false, composer, 0, 12);
                    // The reset-date button appears only when the holder reports a custom reset
                    // date.
                    if (((FileEntryHolder) stats.getValue()).customResetDate) {
                        composer.startReplaceGroup(1746494301);
                        boolean appChanged = composer.changed(app);
                        Object onResetDate = composer.rememberedValue();
                        if (appChanged || onResetDate == empty) {
                            onResetDate = new ResetDateAction(app, dateInput, (byte) 3);
                            composer.updateRememberedValue(onResetDate);
                        }
                        Controls.textButton("Сбросить дату", (ClickAction) onResetDate,
                                null, false, composer, 6, 12);
                    } else {
                        // Empty group for the no-custom-date case, matching the endGroup that
                        // follows.
                        composer.startReplaceGroup(-1693137156);
                    }
                    composer.endGroup(false);
                    // The first endGroup(true) closes the button row, and the second closes the
                    // outer column; both must follow the conditional group.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
