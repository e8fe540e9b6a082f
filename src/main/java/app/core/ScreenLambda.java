/*
 * Bundles the bodies of many small composable callbacks into one class. invoke switches on kind,
 * runs one of thirteen bodies (cases 0 to 11 plus a default), casts the four Object slots to that
 * body's types and returns Unit. Most bodies share one protocol with the Editor composer: a skip
 * check on the changed bits, and click actions kept in remembered slots that are built only when
 * the slot is EMPTY or a compared input changed. The layout bodies (kinds 0, 1 and 3) also emit
 * nodes in a fixed order. Five constructors fill the slots, each with its own parameter order.
 */
package app.core;

import app.core.ui.ReportScheduler;
import android.content.Context;

import java.time.LocalDate;
import java.util.Set;

import ru.solvonia.gosha.GoshaApp;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

/** Composable lambda whose body is picked by {@code kind}; the captured values sit in four slots. */
public final class ScreenLambda implements SuspendFunction {
    /**
     * Selects the body in invoke. Values 0 to 11 each have a case, and any other value, negative
     * bytes included, runs the default body.
     */
    public final byte kind;
    /**
     * The slots are typed Object because each kind stores different values in them. invoke casts
     * them per case, so a slot holding the wrong type for its kind fails with ClassCastException
     * on the first invoke. The names do not describe the contents: kind 1, for example, keeps a
     * CalendarEvent in dataSource, and kind 10 keeps a Context there.
     */
    public final Object dataSource;
    public final Object ownerState;
    public final Object handler;
    public final Object callbacks;

    /**
     * Always produces kind 6, whose body passes ownerState, dataSource, handler and callbacks to
     * Widgets.imageCard in that order.
     */
    public ScreenLambda(final ClickAction ownerState, final Modifier dataSource, final ThumbnailSpec handler, final ThumbnailStyle callbacks, final int flags) {
        this.kind = 6;
        this.ownerState = ownerState;
        this.dataSource = dataSource;
        this.handler = handler;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        switch (this.kind) {
            case 0: {
                final Modifier modifier = (Modifier) this.dataSource;
                final MutableState state = (MutableState) this.ownerState;
                final ContentLambda content = (ContentLambda) this.handler;
                final ActionContent actions = (ActionContent) this.callbacks;
                final Editor composer = (Editor) first;
                final int changed = (Integer) second;
                // Only the low two bits of changed matter here. changed = 2 gives shouldExecute(0,
                // false), while 0, 1 or 3 give a true second argument (3 gives (1, true)). When
                // the call returns false, nothing is emitted and skipToGroupEnd is called instead.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The setter is built only when the remembered slot reads ComposerSlots.EMPTY,
                    // and it is then stored, so later passes reuse the same instance. No input is
                    // compared, so it is not rebuilt if the state in ownerState changes.
                    Object setter = composer.rememberedValue();
                    if (setter == ComposerSlots.EMPTY) {
                        setter = new StateSetter(state, (byte) 4);
                        composer.updateRememberedValue(setter);
                    }
                    // The observed modifier, with the setter as its Consumer, is what
                    // rememberWrapped materializes for the box node below.
                    final Modifier observed = LayoutObservers.onChange(modifier, (Consumer) setter);
                    final LayoutPolicy policy = BoxContainers.measurePolicy(ReportScheduler.TopStart, true);
                    final int keyHash = Long.hashCode(composer.compoundKeyHash);
                    final LocalValues locals = composer.currentLocals();
                    final Modifier materialized = AppComposables.rememberWrapped(composer, observed);
                    // A reusable node is started, then created through NODE_FACTORY while the
                    // composer is inserting, or reused with useNode otherwise. The Results.set
                    // calls that follow apply to this node, so they must come after this step and
                    // before the children.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutConstants.NODE_FACTORY);
                    }
                    else {
                        composer.useNode();
                    }
                    // Policy, locals, key hash, attach hook and modifier are written in this same
                    // order in every layout body here (kinds 0, 1 and 3), each under its
                    // ReportScheduler placement key.
                    Results.set(policy, ReportScheduler.KindTwoValue, composer);
                    Results.set(locals, ReportScheduler.KindOneValue, composer);
                    Results.set(keyHash, ReportScheduler.KindThreeValue, composer);
                    Results.attach(composer, ReportScheduler.KindTen);
                    Results.set(materialized, ReportScheduler.KindZero, composer);
                    // Children run inside the open box node: the content comes first, then the
                    // actions are rendered.
                    content.invoke(composer, 0);
                    // This second remembered slot is read after the setter's slot, so the two are
                    // told apart by call order. It holds a StateCallback (tag 4) over the same
                    // state, which is also built only once.
                    Object action = composer.rememberedValue();
                    if (action == ComposerSlots.EMPTY) {
                        action = new StateCallback(state, (byte) 4);
                        composer.updateRememberedValue(action);
                    }
                    actions.render((ClickAction) action, composer, 6);
                    // Closes the reusable node opened above. Every startReusableNode in this class
                    // is matched by exactly one end(true).
                    composer.end(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: { // calendar event details
                // Only description and location are read up front; start and recurring are read
                // from the event further down.
                final CalendarEvent calendarEvent = (CalendarEvent) this.dataSource;
                final String details = calendarEvent.description;
                final String subtitle = calendarEvent.location;
                final State reportState = (State) this.handler;
                final GoshaApp app = (GoshaApp) this.callbacks;
                final MutableState state = (MutableState) this.ownerState;
                final Editor composer = (Editor) first;
                final int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    final ColumnPolicy column = Columns.policy(Arrangements.TOP, ReportScheduler.Top, composer, 0);
                    final int keyHash = Long.hashCode(composer.compoundKeyHash);
                    final LocalValues locals = composer.currentLocals();
                    // The column takes the plain DefaultValues modifier, not one passed in from a
                    // slot.
                    final Modifier materialized = AppComposables.rememberWrapped(composer, DefaultValues.INSTANCE);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutConstants.NODE_FACTORY);
                    }
                    else {
                        composer.useNode();
                    }
                    Results.set(column, ReportScheduler.KindTwoValue, composer);
                    Results.set(locals, ReportScheduler.KindOneValue, composer);
                    Results.set(keyHash, ReportScheduler.KindThreeValue, composer);
                    Results.attach(composer, ReportScheduler.KindTen);
                    Results.set(materialized, ReportScheduler.KindZero, composer);
                    // The header line is the start date alone, formatted by
                    // NoteScreens.formatDayLabel. The line after it is formatRange of the whole
                    // event. TypeScaleLocal is consumed anew for each text.
                    final LocalDate date = calendarEvent.start.toLocalDate();
                    final String dayLabel = NoteScreens.formatDayLabel(date);
                    final LocalKey styles = TypeScaleLocal.current;
                    Texts.text(dayLabel, null, Palette.HEADER, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(styles)).labelLarge, composer, 0, 0, 131066);
                    Texts.text(NoteScreens.formatRange(calendarEvent), null, Palette.TEXT, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(styles)).bodyLarge, composer, 0, 0, 131066);
                    // Each branch opens a replace group with its own key, so switching between a
                    // blank and a non-blank location swaps the group instead of reusing its slots.
                    // The single end(false) after the if/else closes whichever group was opened.
                    if (!StringUtils.isBlank(subtitle)) {
                        composer.startReplaceGroup(-141003289);
                        Texts.text(subtitle, null, Palette.MUTED, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(styles)).bodyMedium, composer, 0, 0, 131066);
                    }
                    else {
                        composer.startReplaceGroup(-76054898);
                    }
                    composer.end(false);
                    // The description uses the same pattern, except that each branch closes its
                    // own group. The empty branch still opens and closes one group, so either way
                    // exactly one group is produced.
                    if (!StringUtils.isBlank(details)) {
                        composer.startReplaceGroup(-75995502);
                        Widgets.spacer(composer, Sizes.height(DefaultValues.INSTANCE, 8.0F));
                        Texts.text(details, null, Palette.MUTED, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(styles)).bodyMedium, composer, 0, 0, 131066);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(-75814834);
                        composer.end(false);
                    }
                    // reportState holds a NoteRef or null. Null leaves an empty group; otherwise,
                    // after a 10-unit spacer, a clickable text runs the openReport action.
                    final NoteRef report = (NoteRef) reportState.getValue();
                    if (report == null) {
                        composer.startReplaceGroup(-75771559);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(-75771558);
                        Widgets.spacer(composer, Sizes.height(DefaultValues.INSTANCE, 10.0F));
                        // Bitwise | instead of || makes both changedInstance calls run on every
                        // pass, so the composer sees the same sequence of checks whatever the
                        // first result is. The task is rebuilt when the application object or the
                        // report is a different instance, but not when only state differs.
                        final boolean invalid = composer.changedInstance(app) | composer.changedInstance(report);
                        Object openReport = composer.rememberedValue();
                        if (invalid || openReport == ComposerSlots.EMPTY) {
                            openReport = new CalendarActionTask(app, report, state, (byte) 6);
                            composer.updateRememberedValue(openReport);
                        }
                        // The text is wrapped in a clickable modifier carrying openReport and then
                        // passed through Geometry.padding with 0.0F, 4.0F and 1. It also passes 6
                        // as its first change flag, where the plain texts above pass 0.
                        Texts.text("\u2713 \u041e\u0442\u0447\u0451\u0442 \u0441\u043e\u0445\u0440\u0430\u043d\u0451\u043d \u2014 \u043e\u0442\u043a\u0440\u044b\u0442\u044c", Geometry.padding(ListUtils.clickable(DefaultValues.INSTANCE, false, null, (ClickAction) openReport, 15), 0.0F, 4.0F, 1), Palette.ACCENT, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(styles)).labelLarge, composer, 6, 0, 131064);
                        composer.end(false);
                    }
                    // Recurring events get an extra note in Palette.NOTE bodySmall after an 8-unit
                    // spacer; other events get an empty group with a distinct key.
                    if (calendarEvent.recurring) {
                        composer.startReplaceGroup(-75397946);
                        Widgets.spacer(composer, Sizes.height(DefaultValues.INSTANCE, 8.0F));
                        Texts.text("\u041f\u043e\u0432\u0442\u043e\u0440\u044f\u044e\u0449\u0435\u0435\u0441\u044f \u0441\u043e\u0431\u044b\u0442\u0438\u0435 \u2014 \u0438\u0437\u043c\u0435\u043d\u044f\u0439\u0442\u0435 \u0435\u0433\u043e \u0432 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438 \u00ab\u041a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044c\u00bb.", null, Palette.NOTE, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(styles)).bodySmall, composer, 6, 0, 131066);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(-75144242);
                        composer.end(false);
                    }
                    composer.end(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final TernaryFunction onAdd = (TernaryFunction) this.dataSource;
                // ownerState is only read here, for the non-blank check on the button and as an
                // input to the ConfirmAction (tag 2).
                final State valueState = (MutableState) this.ownerState;
                final MutableState firstState = (MutableState) this.handler;
                final MutableState secondState = (MutableState) this.callbacks;
                final Editor composer = (Editor) first;
                final int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Only onAdd is compared, and with changed rather than changedInstance. The
                    // three states are captured once with the action.
                    final boolean invalid = composer.changed(onAdd);
                    Object action = composer.rememberedValue();
                    if (invalid || action == ComposerSlots.EMPTY) {
                        final ConfirmAction created = new ConfirmAction(onAdd, valueState, firstState, secondState, (byte) 2);
                        composer.updateRememberedValue(created);
                        action = created;
                    }
                    // The button is enabled exactly when StringUtils.isBlank reports false for
                    // valueState's current string.
                    Controls.primaryButton("\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c", (ClickAction) action, null, !StringUtils.isBlank((String) valueState.getValue()), composer, 6, 4);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final LocalDate date = (LocalDate) this.dataSource;
                final MutableState noteState = (MutableState) this.ownerState;
                final MutableState firstState = (MutableState) this.handler;
                final MutableState secondState = (MutableState) this.callbacks;
                final Editor composer = (Editor) first;
                final int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The outer column, with 10-unit spacing, holds the date label, the note field
                    // and a row of two more fields.
                    final ColumnPolicy column = Columns.policy(new SpacedArrangement(10.0F, new ArrangementAlignment((byte) 1)), ReportScheduler.Top, composer, 6);
                    final int keyHash = Long.hashCode(composer.compoundKeyHash);
                    final LocalValues locals = composer.currentLocals();
                    final Modifier materialized = AppComposables.rememberWrapped(composer, DefaultValues.INSTANCE);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutConstants.NODE_FACTORY);
                    }
                    else {
                        composer.useNode();
                    }
                    // The placement keys and the attach hook are held in locals so that the nested
                    // row below applies the same ones.
                    final Placement setPolicy = ReportScheduler.KindTwoValue;
                    Results.set(column, setPolicy, composer);
                    final Placement setLocals = ReportScheduler.KindOneValue;
                    Results.set(locals, setLocals, composer);
                    final Integer boxedHash = keyHash;
                    final Placement setHash = ReportScheduler.KindThreeValue;
                    Results.set(boxedHash, setHash, composer);
                    final UpdateBlock attachHook = ReportScheduler.KindTen;
                    Results.attach(composer, attachHook);
                    final Placement setModifier = ReportScheduler.KindZero;
                    Results.set(materialized, setModifier, composer);
                    Texts.text(NoteScreens.formatDayLabel(date), null, Palette.HEADER, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypeScaleLocal.current)).labelLarge, composer, 0, 0, 131066);
                    final String note = (String) noteState.getValue();
                    // Each field's StateSetter is remembered once and tagged: 8 for the note, and
                    // 9 and 10 for the row fields. Each setter sits in its own slot, matched by
                    // call order.
                    Object noteSetter = composer.rememberedValue();
                    if (noteSetter == ComposerSlots.EMPTY) {
                        noteSetter = new StateSetter(noteState, (byte) 8);
                        composer.updateRememberedValue(noteSetter);
                    }
                    // The note field is given no weight modifier, unlike the two fields in the
                    // row.
                    FileEntryCounter.outlinedField(note, (Consumer) noteSetter, null, false, null, ResourceCloser.NOTE_LABEL, null, null, null, false, null, null, null, true, 0, 0, Shapes.rounded(12.0F), Controls.fieldColors(composer), composer, 1572912, 12582912, 1966012);
                    // The inner row, with 8-unit spacing, is a second reusable node nested in the
                    // column; it is started before the column is closed.
                    final RowPolicy row = RowLayouts.measurePolicy(new SpacedArrangement(8.0F, new ArrangementAlignment((byte) 1)), ReportScheduler.Start, composer, 6);
                    final int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    final LocalValues rowLocals = composer.currentLocals();
                    final Modifier rowModifier = AppComposables.rememberWrapped(composer, DefaultValues.INSTANCE);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutConstants.NODE_FACTORY);
                    }
                    else {
                        composer.useNode();
                    }
                    Results.set(row, setPolicy, composer);
                    Results.set(rowLocals, setLocals, composer);
                    // The row passes its key hash, the hash placement and the attach hook to
                    // NodeHelpers.applyKeyHash, instead of the separate Results.set and
                    // Results.attach calls that the column used.
                    NodeHelpers.applyKeyHash(rowKeyHash, composer, setHash, composer, attachHook);
                    Results.set(rowModifier, setModifier, composer);
                    final String firstValue = (String) firstState.getValue();
                    // Both row fields get an identical WeightModifier(1.0F, true), rounded shape,
                    // field colors and KeyboardSpec. These objects are built anew on every pass,
                    // not remembered.
                    final WeightModifier firstWeight = new WeightModifier(1.0F, true);
                    final RoundedShape firstShape = Shapes.rounded(12.0F);
                    final FieldColors firstColors = Controls.fieldColors(composer);
                    final KeyboardSpec firstKeyboard = new KeyboardSpec(123);
                    Object firstSetter = composer.rememberedValue();
                    if (firstSetter == ComposerSlots.EMPTY) {
                        firstSetter = new StateSetter(firstState, (byte) 9);
                        composer.updateRememberedValue(firstSetter);
                    }
                    FileEntryCounter.outlinedField(firstValue, (Consumer) firstSetter, firstWeight, false, null, ResourceCloser.FIRST_LABEL, ResourceCloser.FIRST_TRAILING, null, null, false, null, firstKeyboard, null, true, 0, 0, firstShape, firstColors, composer, 14155824, 12779520, 1933112);
                    final String secondValue = (String) secondState.getValue();
                    final WeightModifier secondWeight = new WeightModifier(1.0F, true);
                    final RoundedShape secondShape = Shapes.rounded(12.0F);
                    final FieldColors secondColors = Controls.fieldColors(composer);
                    final KeyboardSpec secondKeyboard = new KeyboardSpec(123);
                    Object secondSetter = composer.rememberedValue();
                    if (secondSetter == ComposerSlots.EMPTY) {
                        secondSetter = new StateSetter(secondState, (byte) 10);
                        composer.updateRememberedValue(secondSetter);
                    }
                    FileEntryCounter.outlinedField(secondValue, (Consumer) secondSetter, secondWeight, false, null, ResourceCloser.SECOND_LABEL, null, null, null, false, null, secondKeyboard, null, true, 0, 0, secondShape, secondColors, composer, 1572912, 12779520, 1933240);
                    // The first end(true) closes the row and the second closes the column; this
                    // order must mirror the two startReusableNode calls.
                    composer.end(true);
                    composer.end(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // The delegating kinds (4, 5, 6 and 8) do no skip check of their own and hand all
                // four slots to a single composable. The slot order is part of each call's
                // contract: kind 4, for example, reads two Strings, then StatsData, then a
                // Consumer.
                Measurement.statsCard((String) this.dataSource, (String) this.ownerState, (StatsData) this.handler, (Consumer) this.callbacks, (Editor) first, ChangeFlags.update(7));
                return Unit.INSTANCE;
            }
            case 5: {
                Widgets.dateTimeRow((Long) this.dataSource, (ClickAction) this.ownerState, (String) this.handler, (ClickAction) this.callbacks, (Editor) first, ChangeFlags.update(1));
                return Unit.INSTANCE;
            }
            case 6: {
                Widgets.imageCard((ClickAction) this.ownerState, (Modifier) this.dataSource, (ThumbnailSpec) this.handler, (ThumbnailStyle) this.callbacks, (Editor) first, ChangeFlags.update(1));
                return Unit.INSTANCE;
            }
            case 7: {
                final NotesViewModel component = (NotesViewModel) this.dataSource;
                final Set selection = (Set) this.handler;
                final MutableState firstState = (MutableState) this.ownerState;
                final MutableState secondState = (MutableState) this.callbacks;
                final Editor composer = (Editor) first;
                final int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The ConfirmAction (tag 5) is rebuilt when the view model or the selection
                    // set is a different instance. Because of |, both checks run on every pass.
                    // The two states are captured but not compared.
                    final boolean invalid = composer.changedInstance(component) | composer.changedInstance(selection);
                    Object action = composer.rememberedValue();
                    if (invalid || action == ComposerSlots.EMPTY) {
                        final ConfirmAction created = new ConfirmAction(component, selection, firstState, secondState, (byte) 5);
                        composer.updateRememberedValue(created);
                        action = created;
                    }
                    Controls.textButton("\u0423\u0434\u0430\u043b\u0438\u0442\u044c", (ClickAction) action, null, true, composer, 3078, 4);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                AppComposables.MeetingRecordCard((MeetingFile) this.dataSource, (ClickAction) this.ownerState, (ClickAction) this.handler, (ClickAction) this.callbacks, (Editor) first, ChangeFlags.update(9));
                return Unit.INSTANCE;
            }
            case 9: {
                final NotesViewModel component = (NotesViewModel) this.dataSource;
                final NoteRef note = (NoteRef) this.handler;
                final ClickAction onDeleted = (ClickAction) this.callbacks;
                final MutableState state = (MutableState) this.ownerState;
                final Editor composer = (Editor) first;
                final int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Works like kind 7, but with tag 4 and a NoteRef. onDeleted is compared with
                    // changed and the other two with changedInstance; the state is not compared.
                    final boolean invalid = composer.changedInstance(component) | composer.changedInstance(note) | composer.changed(onDeleted);
                    Object action = composer.rememberedValue();
                    if (invalid || action == ComposerSlots.EMPTY) {
                        action = new ConfirmAction(component, note, onDeleted, state, (byte) 4);
                        composer.updateRememberedValue(action);
                    }
                    Controls.textButton("\u0423\u0434\u0430\u043b\u0438\u0442\u044c", (ClickAction) action, null, true, composer, 3078, 4);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: { // settings links, export and wipe actions
                final Context context = (Context) this.dataSource;
                final PermissionCallback exporter = (PermissionCallback) this.handler;
                final MutableState deleteAllState = (MutableState) this.ownerState;
                final MutableState revokeState = (MutableState) this.callbacks;
                final Editor composer = (Editor) first;
                final int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Each context-based action has its own changedInstance call right before its
                    // own remembered slot, so the check is repeated for the second button. Each
                    // result decides only the slot read after it.
                    final boolean contextChanged = composer.changedInstance(context);
                    Object openPrivacy = composer.rememberedValue();
                    if (contextChanged || openPrivacy == ComposerSlots.EMPTY) {
                        openPrivacy = new ContextAction(context, (byte) 6);
                        composer.updateRememberedValue(openPrivacy);
                    }
                    Controls.textButton("\u041f\u043e\u043b\u0438\u0442\u0438\u043a\u0430 \u043a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u0438", (ClickAction) openPrivacy, null, false, composer, 6, 12);
                    final boolean contextChangedAgain = composer.changedInstance(context);
                    Object openTerms = composer.rememberedValue();
                    if (contextChangedAgain || openTerms == ComposerSlots.EMPTY) {
                        openTerms = new ContextAction(context, (byte) 7);
                        composer.updateRememberedValue(openTerms);
                    }
                    Controls.textButton("\u0423\u0441\u043b\u043e\u0432\u0438\u044f \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u044f", (ClickAction) openTerms, null, false, composer, 6, 12);
                    // Export is rebuilt when the exporter is a different instance, and it wraps
                    // the exporter in a LauncherAction (tag 4).
                    final boolean exporterChanged = composer.changedInstance(exporter);
                    Object export = composer.rememberedValue();
                    if (exporterChanged || export == ComposerSlots.EMPTY) {
                        export = new LauncherAction(exporter, (byte) 4);
                        composer.updateRememberedValue(export);
                    }
                    Controls.textButton("\u0412\u044b\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0437\u0430\u043c\u0435\u0442\u043a\u0438", (ClickAction) export, null, false, composer, 6, 12);
                    // The two flag setters (tags 0 and 1) over their MutableStates compare
                    // nothing, so each is built once. The second sits in its own replace group,
                    // keyed 1634154497, which end(false) closes.
                    Object deleteAll = composer.rememberedValue();
                    if (deleteAll == ComposerSlots.EMPTY) {
                        deleteAll = new FlagSetter(deleteAllState, (byte) 0);
                        composer.updateRememberedValue(deleteAll);
                    }
                    Controls.textButton("\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u0432\u0441\u0435 \u0437\u0430\u043c\u0435\u0442\u043a\u0438", (ClickAction) deleteAll, null, true, composer, 3126, 4);
                    composer.startReplaceGroup(1634154497);
                    Object revoke = composer.rememberedValue();
                    if (revoke == ComposerSlots.EMPTY) {
                        revoke = new FlagSetter(revokeState, (byte) 1);
                        composer.updateRememberedValue(revoke);
                    }
                    Controls.textButton("\u041e\u0442\u043e\u0437\u0432\u0430\u0442\u044c \u0441\u043e\u0433\u043b\u0430\u0441\u0438\u0435", (ClickAction) revoke, null, true, composer, 3126, 4);
                    composer.end(false);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final UriHolder uriHolder = (UriHolder) this.dataSource;
                final kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.handler;
                final Context context = (Context) this.callbacks;
                final MutableState state = (MutableState) this.ownerState;
                final Editor composer = (Editor) first;
                final int changed = (Integer) second;
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    // A ResolvedUri gets a button whose CalendarActionTask is rebuilt when scope,
                    // context or uriHolder changes. Any other holder, null included, gets a button
                    // whose FlagSetter (tag 3) is built once. Distinct replace-group keys keep the
                    // two branches' slots apart.
                    if (uriHolder instanceof ResolvedUri) {
                        composer.startReplaceGroup(-1949441466);
                        final boolean invalid = composer.changed(scope) | composer.changedInstance(context) | composer.changedInstance(uriHolder);
                        Object install = composer.rememberedValue();
                        if (invalid || install == ComposerSlots.EMPTY) {
                            install = new CalendarActionTask(scope, context, uriHolder, state);
                            composer.updateRememberedValue(install);
                        }
                        Controls.primaryButton("\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c", (ClickAction) install, null, false, composer, 6, 12);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(-1949434408);
                        Object dismiss = composer.rememberedValue();
                        if (dismiss == ComposerSlots.EMPTY) {
                            dismiss = new FlagSetter(state, (byte) 3);
                            composer.updateRememberedValue(dismiss);
                        }
                        Controls.primaryButton("\u041f\u043e\u043d\u044f\u0442\u043d\u043e", (ClickAction) dismiss, null, false, composer, 54, 12);
                        composer.end(false);
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached for kind 12 and above, and for negative kinds. The ConfirmAction (tag 7)
                // is rebuilt when target, the application object or onDone changes, but not for a
                // change in state alone.
                final RevokeTarget target = (RevokeTarget) this.dataSource;
                final GoshaApp app = (GoshaApp) this.handler;
                final ClickAction onDone = (ClickAction) this.callbacks;
                final MutableState state = (MutableState) this.ownerState;
                final Editor composer = (Editor) first;
                final int changed = (Integer) second;
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    final boolean invalid = composer.changedInstance(target) | composer.changedInstance(app) | composer.changed(onDone);
                    Object action = composer.rememberedValue();
                    if (invalid || action == ComposerSlots.EMPTY) {
                        action = new ConfirmAction(target, app, onDone, state, (byte) 7);
                        composer.updateRememberedValue(action);
                    }
                    Controls.textButton("\u041e\u0442\u043e\u0437\u0432\u0430\u0442\u044c \u0438 \u0443\u0434\u0430\u043b\u0438\u0442\u044c", (ClickAction) action, null, true, composer, 3078, 4);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The constructors each put their parameters into the slots in a different order, and Java
     * picks one by the static argument types. Here the trailing MutableState goes to ownerState.
     */
    public ScreenLambda(final Object dataSource, final Object handler, final Object callbacks, final MutableState ownerState, final byte kind) {
        this.kind = kind;
        this.dataSource = dataSource;
        this.handler = handler;
        this.callbacks = callbacks;
        this.ownerState = ownerState;
    }

    /**
     * Here the third argument goes to ownerState and the fourth to callbacks, and both are
     * MutableStates.
     */
    public ScreenLambda(final Object dataSource, final Object handler, final MutableState ownerState, final MutableState callbacks, final byte kind) {
        this.kind = kind;
        this.dataSource = dataSource;
        this.handler = handler;
        this.ownerState = ownerState;
        this.callbacks = callbacks;
    }

    /**
     * Here the second argument, a MutableState, goes to ownerState.
     */
    public ScreenLambda(final Object dataSource, final MutableState ownerState, final Object handler, final Object callbacks, final byte kind) {
        this.kind = kind;
        this.dataSource = dataSource;
        this.ownerState = ownerState;
        this.handler = handler;
        this.callbacks = callbacks;
    }

    /**
     * Takes callbacks as a CallableBase and an int before kind; the slots are filled in
     * declaration order.
     */
    public ScreenLambda(final Object dataSource, final Object ownerState, final Object handler, final CallableBase callbacks, final int flags, final byte kind) {
        this.kind = kind;
        this.dataSource = dataSource;
        this.ownerState = ownerState;
        this.handler = handler;
        this.callbacks = callbacks;
    }
}
