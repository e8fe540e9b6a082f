/*
 * Composes the calendar settings section as a column-scoped lambda that takes the column scope, an
 * editor and change flags. All screen data lives in the MutableState objects given to the
 * constructor. The source dropdown's handler is a remembered CalendarLoader holding the source,
 * calendar id and status states. The "yandex" branch edits titleState and urlState and builds
 * remembered Save and Check actions, and the other branch offers a permission button while
 * hasSubscriptionState is false. A status line follows, and then a list of loaded calendars whose
 * click actions carry calendarIdState. Remembered values and groups are read back in the order
 * they were written, so the order of these calls must stay as it is.
 */
package app.core;

import app.core.ui.ReportScheduler;
import java.util.ArrayList;
import java.util.List;

import ru.solvonia.gosha.GoshaApp;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.ColumnScope;

/**
 * Calendar settings body: source picker, CalDAV form or permission prompt, status line, then the
 * target calendar list.
 */
public final class CalendarSectionContent implements TernaryFunction {
    /**
     * Passed to the loader, the save and check actions and each calendar's action, and used as a
     * change key for all of them.
     */
    public final GoshaApp app;
    /**
     * Wrapped by the permission button's action and used as that action's only key.
     */
    public final PermissionCallback permissionState;
    /**
     * Holds the source key as a String. It is read twice per pass: once for the dropdown selection
     * and once for the branch choice.
     */
    public final MutableState sourceState;
    /**
     * Holds the stored target calendar id as a String. It is compared with the ids of writable
     * calendars to pick the selected row.
     */
    public final MutableState calendarIdState;
    /**
     * Holds an OverviewResult or null. Its key is unboxed as a Boolean and its label is cast to a
     * String for the status line.
     */
    public final MutableState selectedOptionState;
    public final MutableState titleState;
    public final MutableState urlState;
    /**
     * Holds a Boolean. It lets Save be enabled with a blank URL, and it is captured by the URL
     * field's PasswordLabel.
     */
    public final MutableState isLoadingState;
    public final CoroutineScope scope;
    /**
     * Holds a Boolean. When it is false and the source is not "yandex", the permission prompt is
     * shown.
     */
    public final MutableState hasSubscriptionState;
    /**
     * Holds a List of CalendarInfo. Elements are cast one by one, so any other element type throws
     * ClassCastException.
     */
    public final MutableState calendarsState;

    /**
     * The references are kept, not copied, so this content and every action built from it work on
     * the same state objects as the caller.
     */
    public CalendarSectionContent(GoshaApp goshaApp, PermissionCallback permissionCallback,
                          MutableState sourceState, MutableState calendarIdState,
                          MutableState selectedOptionState, MutableState titleState,
                          MutableState urlState, MutableState isLoadingState,
                          CoroutineScope scope, MutableState hasSubscriptionState,
                          MutableState calendarsState) {
        this.app = goshaApp;
        this.permissionState = permissionCallback;
        this.sourceState = sourceState;
        this.calendarIdState = calendarIdState;
        this.selectedOptionState = selectedOptionState;
        this.titleState = titleState;
        this.urlState = urlState;
        this.isLoadingState = isLoadingState;
        this.scope = scope;
        this.hasSubscriptionState = hasSubscriptionState;
        this.calendarsState = calendarsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Editor editor = (Editor) obj2;
        int intValue = ((Integer) obj3).intValue();
        // getClass serves only as a null check on the scope: a null scope throws
        // NullPointerException here, and the scope is not used after this line.
        columnScope.getClass();

        // When shouldExecute is false, the whole body is skipped with skipToGroupEnd.
        if (editor.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            // The section heading is drawn before the dropdown on every executed pass, whatever
            // the source.
            ComposeHelpers.Header("Источник событий", editor, 6);

            // These keys are the values sourceState holds, and the branch below compares against
            // "yandex" literally.
            List sources = ListUtils.listOf(new OverviewResult[]{
                    new OverviewResult("yandex", "Яндекс Календарь"),
                    new OverviewResult("device", "Календарь телефона")
            });
            // Read for the dropdown selection. The branch below reads the same state again into
            // currentSource.
            String selectedSource = (String) sourceState.getValue();
            boolean sourceChanged = editor.changed(app);
            Object rememberedSource = editor.rememberedValue();
            // The loader is rebuilt when app changes or nothing is stored yet; otherwise the same
            // instance is reused.
            if (sourceChanged || rememberedSource == ComposerSlots.EMPTY) {
                rememberedSource = new CalendarLoader(
                        app, sourceState, calendarIdState, selectedOptionState
                );
                editor.remember(rememberedSource);
            }
            // The remembered loader is cast to Consumer and becomes the dropdown's change handler,
            // so it must implement that interface.
            ComposeHelpers.Dropdown(
                    sources, selectedSource, (Consumer) rememberedSource, editor, 6
            );

            // Any value other than "yandex" falls through to the permission branch or the empty
            // branch.
            String currentSource = (String) sourceState.getValue();
            if (Comparisons.areEqual(currentSource, "yandex")) {
                // Every branch opens and closes its own group key, so the branches never share
                // composition slots.
                editor.startGroup(1473586833);

                // The hint points the user to an app-specific password for the form fields below,
                // and it uses bodySmall from the typography local.
                AppText.text(
                        "Данные хранятся у Яндекса (РФ). Нужен пароль приложения: "
                                + "id.yandex.ru → Безопасность → Пароли приложений → "
                                + "«Календарь CalDAV». Основной пароль от Яндекса сюда не вводите.",
                        null,
                        Palette.SECONDARY,
                        0L, 0L, null, null, 0L, 0, false, 0, 0,
                        ((Typography) editor.consume(Locals.TYPOGRAPHY)).bodySmall,
                        editor,
                        0, 0, 131066
                );

                // Read on every pass. The remembered StateWriter, built on titleState with variant
                // 26, is this field's change handler.
                String titleValue = (String) titleState.getValue();
                Object rememberedTitle = editor.rememberedValue();
                // The writer captures only the state, so it is built once and never rebuilt.
                if (rememberedTitle == ComposerSlots.EMPTY) {
                    rememberedTitle = new StateWriter(titleState, (byte) 26);
                    editor.remember(rememberedTitle);
                }

                // This field's label and placeholder are fixed constants, while its text and
                // handler are bound to titleState. Its width, 12-unit corners and button colors
                // match the URL field.
                FileEntryCounter.TextField(
                        titleValue,
                        (Consumer) rememberedTitle,
                        Modifiers.fillMaxWidth(DefaultValues.DEFAULT, 1.0f),
                        false,
                        null,
                        YandexLoginTexts.LABEL,
                        YandexLoginTexts.PLACEHOLDER,
                        null, null, false, null, null, null, true, 0, 0,
                        Shapes.rounded(12.0f),
                        Buttons.colors(editor),
                        editor,
                        14156208, 12582912, 1965880
                );

                // These are built before the remembered read, so both fields share the same width,
                // shape and colors. fieldColors is a new TextFieldStyle on every pass.
                String urlValue = (String) urlState.getValue();
                UiModifier fillWidth = Modifiers.fillMaxWidth(DefaultValues.DEFAULT, 1.0f);
                TextFieldStyle fieldColors = new TextFieldStyle();
                Shape shape = Shapes.rounded(12.0f);
                ButtonColors colors = Buttons.colors(editor);
                Object rememberedUrl = editor.rememberedValue();
                // Same pattern as the title writer: built once, with variant 27, and capturing
                // only urlState.
                if (rememberedUrl == ComposerSlots.EMPTY) {
                    rememberedUrl = new StateWriter(urlState, (byte) 27);
                    editor.remember(rememberedUrl);
                }

                // The label slot is a PasswordLabel built on isLoadingState and wrapped by
                // rememberLambda under its own key, while the field text and handler come from
                // urlState.
                FileEntryCounter.TextField(
                        urlValue,
                        (Consumer) rememberedUrl,
                        fillWidth,
                        false, null,
                        Geometry.rememberLambda(
                                975825713,
                                new PasswordLabel(isLoadingState),
                                editor
                        ),
                        null, null, null, false,
                        fieldColors,
                        null, null, true, 0, 0, shape, colors,
                        editor,
                        1573296, 12582912, 1949624
                );

                // This measure policy puts 8-unit gaps between children, and the node below uses
                // it to hold the Save and Check buttons.
                LayoutPolicy resolved = Sizing.resolve(
                        new SpacedArrangement(8.0f, new Preconditions((byte) 1)),
                        ReportScheduler.Start,
                        editor,
                        6
                );
                // Long.hashCode folds the editor offset into an int, which the node stores as its
                // third property.
                int intAlignment = Long.hashCode(editor.offset);
                LocalsMap locals = editor.getConstraints();
                UiModifier modifier = AppComposables.rememberWrapped(
                        editor, DefaultValues.DEFAULT
                );

                UiNodes.COMPANION.getClass();
                // The node is created on insertion and reused afterwards, and its properties are
                // set in this order.
                editor.startReusableNode();
                if (editor.inserting) {
                    editor.createNode(LayoutConstants.ROOT);
                } else {
                    editor.useNode();
                }

                CoroutineUtils.set(resolved, ReportScheduler.KindTwoValue, editor);
                CoroutineUtils.set(locals, ReportScheduler.KindOneValue, editor);
                CoroutineUtils.set(intAlignment, ReportScheduler.KindThreeValue, editor);
                CoroutineUtils.finish(editor, ReportScheduler.KindTen);
                CoroutineUtils.set(modifier, ReportScheduler.KindZero, editor);

                // Using | instead of || means both changed calls are always made.
                boolean changed = editor.changed(app) | editor.changed(scope);
                Object rememberedSave = editor.rememberedValue();
                if (changed || rememberedSave == ComposerSlots.EMPTY) {
                    // Only app and scope are change keys. The state objects are captured as they
                    // were when the action was built, and they are reused while the keys stay
                    // equal.
                    rememberedSave = new VoiceSessionRunnable(
                            app, scope,
                            titleState, urlState, isLoadingState,
                            selectedOptionState,
                            sourceState,
                            hasSubscriptionState,
                            calendarsState,
                            calendarIdState
                    );
                    editor.remember(rememberedSave);
                }
                // Save is enabled only when the title is non-blank and either the URL is non-blank
                // or loading is true.
                Buttons.Button(
                        "Сохранить",
                        (ClickAction) rememberedSave,
                        null,
                        !StringUtils.isBlank((String) titleState.getValue())
                                && (!StringUtils.isBlank((String) urlState.getValue())
                                || (Boolean) isLoadingState.getValue()),
                        editor, 6, 4
                );

                // Each remembered value runs its own changed checks.
                boolean changedCheck = editor.changed(scope) | editor.changed(app);
                // The check action takes the same states as Save except urlState, and it is
                // rebuilt on the same two keys, app and scope.
                Object rememberedCheck = editor.rememberedValue();
                if (changedCheck || rememberedCheck == ComposerSlots.EMPTY) {
                    rememberedCheck = new CheckAction(
                            scope, selectedOptionState, app, sourceState,
                            hasSubscriptionState, titleState, isLoadingState,
                            calendarsState, calendarIdState
                    );
                    editor.remember(rememberedCheck);
                }
                // Check sits next to Save inside the same spaced node.
                Buttons.TextButton(
                        "Проверить",
                        (ClickAction) rememberedCheck,
                        null, false, editor, 6, 12
                );

                // endGroup(true) closes the button node started above, and endGroup(false) closes
                // the "yandex" group.
                editor.endGroup(true);
                editor.endGroup(false);
            } else if (!(Boolean) hasSubscriptionState.getValue()) {
                // This group opens only when the source is not "yandex" and hasSubscriptionState
                // is false.
                editor.startGroup(1475754849);

                AppText.text(
                        "Нужен доступ к календарю телефона, чтобы читать и записывать события.",
                        null,
                        Palette.SECONDARY,
                        0L, 0L, null, null, 0L, 0, false, 0, 0,
                        ((Typography) editor.consume(Locals.TYPOGRAPHY)).bodyMedium,
                        editor,
                        6, 0, 131066
                );

                // The permission action, PermissionAction variant 3, is rebuilt only when the
                // callback changes.
                boolean permChanged = editor.changed(permissionState);
                Object rememberedPerm = editor.rememberedValue();
                if (permChanged || rememberedPerm == ComposerSlots.EMPTY) {
                    rememberedPerm = new PermissionAction(permissionState, (byte) 3);
                    editor.remember(rememberedPerm);
                }
                Buttons.Button(
                        "Разрешить доступ",
                        (ClickAction) rememberedPerm,
                        null, false, editor, 6, 12
                );

                editor.endGroup(false);
            } else {
                // A non-"yandex" source with the subscription granted shows nothing here, but it
                // still opens and closes its own group so the slot layout stays separate from the
                // other branches.
                editor.startGroup(1476120029);
                editor.endGroup(false);
            }

            // A null selection opens a different empty group, and both branches close at the
            // shared endGroup below.
            OverviewResult activeSource = (OverviewResult) selectedOptionState.getValue();
            if (activeSource == null) {
                editor.startGroup(1476147711);
            } else {
                editor.startGroup(1476147712);
                // A key of true shows the label in PRIMARY and false shows it in ERROR.
                boolean active = (Boolean) activeSource.key;
                // This branch requires the key to be a non-null Boolean, because it is unboxed at
                // the line above. The label is cast to a String.
                AppText.text(
                        (String) activeSource.label,
                        null,
                        active ? Palette.PRIMARY : Palette.ERROR,
                        0L, 0L, null, null, 0L, 0, false, 0, 0,
                        ((Typography) editor.consume(Locals.TYPOGRAPHY)).bodyMedium,
                        editor,
                        0, 0, 131066
                );
            }
            editor.endGroup(false);

            // The same state is read twice more below in this pass, once for the writable filter
            // and once for the rows.
            List allCalendars = (List) calendarsState.getValue();
            // The target section appears only when at least one calendar is loaded.
            if (!allCalendars.isEmpty()) {
                editor.startGroup(1476323451);
                ComposeHelpers.Header("Куда записывать новые события", editor, 6);

                // Only writable calendars can become the target. Read-only ones are still listed
                // but never selected.
                List writableCalendars = new ArrayList();
                // Elements are cast to CalendarInfo, and writable is read as a plain field.
                for (Object item : (List) calendarsState.getValue()) {
                    if (((CalendarInfo) item).writable) {
                        writableCalendars.add(item);
                    }
                }

                // keep the stored calendar if it is still writable, else the primary one, else the first
                String targetId = null;
                CalendarInfo matching = null;
                // Example: with a stored id "b" and writable calendars [a (primary), b], the
                // result is "b". A stored id "x" gives "a". Writable calendars [c, d] with no
                // primary and a stored "x" give "c".
                for (Object current : writableCalendars) {
                    if (Comparisons.areEqual(((CalendarInfo) current).id, (String) calendarIdState.getValue())) {
                        matching = (CalendarInfo) current;
                        break;
                    }
                }
                // A match whose id is null counts as no match, so the primary search still runs.
                if (matching != null && matching.id != null) {
                    targetId = matching.id;
                } else {
                    CalendarInfo primary = null;
                    for (Object item : writableCalendars) {
                        if (((CalendarInfo) item).isPrimary) {
                            primary = (CalendarInfo) item;
                            break;
                        }
                    }
                    // If the stored id is not found and there is no primary, the first writable
                    // calendar is used. With none writable, targetId stays null and nothing is
                    // selected.
                    if (primary == null) {
                        primary = (CalendarInfo) CollectionUtils.firstOrNull(writableCalendars);
                    }
                    if (primary != null) {
                        targetId = primary.id;
                    }
                }

                // Every loaded calendar gets a row, writable or not. selected compares each row's
                // id with targetId.
                for (CalendarInfo info : (List<CalendarInfo>) calendarsState.getValue()) {
                    boolean selected = Comparisons.areEqual(info.id, targetId);
                    // The rows have no key group, so each item's two change checks and remembered
                    // action take slots by list position, and reordering the list shifts them.
                    boolean cInfoChanged = editor.changed(info);
                    boolean appChanged = editor.changed(app);
                    Object rememberedItem = editor.rememberedValue();
                    // Each item's action is rebuilt when its info or app changes.
                    if (cInfoChanged || appChanged || rememberedItem == ComposerSlots.EMPTY) {
                        // CalendarActionTask variant 20 holds this row's calendar, the app and
                        // calendarIdState.
                        rememberedItem = new CalendarActionTask(
                                info, app, calendarIdState, (byte) 20
                        );
                        editor.remember(rememberedItem);
                    }
                    ComposeHelpers.CalendarItem(
                            info, selected, (ClickAction) rememberedItem, editor, 0
                    );
                }
                // Closes the target-list group. The else branch opens its own empty group so the
                // slots of the two cases never mix.
                editor.endGroup(false);
            } else {
                editor.startGroup(1476755901);
                editor.endGroup(false);
            }
        } else {
            editor.skipToGroupEnd();
        }
        // The lambda always returns Unit, whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
