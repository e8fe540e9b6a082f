/*
 * Holds three captured values and a kind byte, and runs one of four bodies when invoked with three
 * arguments. Kind 0 launches a diary action job in the view model's scope. Kind 1 draws a row of
 * role chips, and kind 2 draws selectable text items in a flow row. Any other kind draws a
 * settings column: title and version, seller and invite lines, download and subscription buttons,
 * a statistics switch, and an update check with a result dialog. Both the captured values and the
 * meaning of the arguments depend on kind, so a mismatched kind fails at its first cast.
 */
package app.core;

import app.core.ui.ReportScheduler;
import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.List;

import ru.solvonia.gosha.GoshaApp;
import kotlin.Unit;

public class ReferralInfoContent implements TernaryFunction {

    /**
     * Picks the branch in invoke; every value other than 0, 1 and 2 takes the default branch.
     */
    public final byte kind;

    /**
     * The captured values have types fixed per kind and are cast inside each branch, for example
     * the app, a Context and a TaskScope in the default branch.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public ReferralInfoContent(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The value rememberedValue gives for a slot that was never filled; each remember step
        // below compares against it to build its value on first composition.
        Object empty = ComposerSlots.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Arguments are a type string, a text and an integer offset. The launch returns at
            // once and does not wait for the job.
            case 0: {
                String type = (String) obj;
                String text = (String) obj2;
                int offset = (Integer) obj3;
                DiaryViewModel p = (DiaryViewModel) this.first;
                MutableValueState expanded = (MutableValueState) this.second;
                MutableValueState expects = (MutableValueState) this.third;
                // The callback closes over both captured states, so the job's outcome is written
                // back into composition state.
                ResultCallback callback = new ResultCallback(expanded, expects, (byte) 1);
                // The job is given the text before the type, the reverse of the argument order.
                AppComposables.launch(ViewModelScopes.scopeOf(p), null, new DiaryActionJob(p, text, type, offset, callback, null), 3);
                return unit;
            }

            case 1: {
                RowScope type = (RowScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int mask = (Integer) obj3;
                // When bits 1 and 2 of the mask are both clear, the caller has not said whether
                // the scope changed; the composer is asked, and 4 (changed) or 2 (same) is added.
                // For example, mask 0 with an unchanged scope becomes 2.
                if ((mask & 6) == 0) {
                    mask |= composer.changed(type) ? 4 : 2;
                }
                // The flag is false only when mask & 0x13 equals 18. Mask 18 gives false, so the
                // composer may skip; mask 20 gives 16, so the body runs.
                if (composer.shouldExecute(mask & 1, (mask & 0x13) != 18)) {
                    GoshaApp app = (GoshaApp) this.first;
                    String selected = (String) this.second;
                    TabNavigator sink = (TabNavigator) this.third;
                    // The premium flag is read from the cloud state collected as Compose state, so
                    // the chip row recomposes when that state changes.
                    boolean premium = ((CloudState) CoroutineUtils.collectAsState((StateSource) app.cloud().state, composer).getValue()).premium;
                    EnumEntryList entries = Role.entries;
                    ArrayList list = new ArrayList<>();
                    // Keeps roles in declaration order and drops only Shop when the user is not
                    // premium.
                    for (Object next : entries) {
                        if ((Role) next == Role.Shop && !premium) {
                            continue;
                        }
                        list.add(next);
                    }
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Role role = (Role) list.get(index);
                        index++;
                        // The Chat chip shows `StringUtils.take(selected, 12)` instead of its role
                        // label.
                        String text2 = role == Role.Chat ? StringUtils.take(selected, 12) : role.label;
                        // Selection compares the navigator's integer with the role's ordinal, so
                        // the navigator's value and the Role order must agree.
                        boolean selected2 = sink.currentRole() == role.ordinal();
                        // The non-short-circuit | makes both changed checks run on every pass.
                        boolean invalid = composer.changed(sink) | composer.changed(role.ordinal());
                        Object remembered = composer.rememberedValue();
                        // The click action is rebuilt only when the navigator or the role index
                        // changes; otherwise the chip keeps the remembered instance.
                        if (invalid || remembered == empty) {
                            remembered = new TabSelectAction(role, sink, (byte) 23);
                            composer.updateRememberedValue(remembered);
                        }
                        ClickAction onClick = (ClickAction) remembered;
                        // Both composable lambdas are remembered under fixed keys; the label
                        // lambda gets the role and its text, the tooltip lambda only the text.
                        Object label = Geometry.rememberComposableLambda(1832396035, new ComposeLambda(role, text2, (byte) 13), composer);
                        Object tooltip = Geometry.rememberComposableLambda(258922592, new LabelLambda(text2, (byte) 2), composer);
                        long primary = ColorTokens.primary;
                        long secondary = ColorTokens.secondary;
                        long textSecondary = ColorTokens.textSecondary;
                        long muted = ColorValues.muted;
                        SchemeColors colors = (SchemeColors) composer.consume(ThemeLocals.colors);
                        ColorSet defaults = colors.cachedChipColors;
                        // Chip defaults are resolved from theme colour roles once and cached on
                        // the scheme object. Later chips and later compositions reuse them; the
                        // disabled-selected pair is the selected pair at 0.38 alpha.
                        if (defaults == null) {
                            ColorRole selectedContainerRole = Tokens.chipSelectedContainerRole;
                            ColorRole selectedContentRole = Tokens.chipSelectedContentRole;
                            defaults = new ColorSet(ThemeLocals.resolve(colors, Tokens.chipContainerRole),
                                    ThemeLocals.resolve(colors, Tokens.chipContentRole),
                                    ThemeLocals.resolve(colors, Tokens.chipIconRole),
                                    ThemeLocals.resolve(colors, selectedContainerRole),
                                    ThemeLocals.resolve(colors, selectedContentRole),
                                    ColorValues.withAlpha(0.38F, ThemeLocals.resolve(colors, selectedContainerRole)),
                                    ColorValues.withAlpha(0.38F, ThemeLocals.resolve(colors, selectedContentRole)));
                            colors.cachedChipColors = defaults;
                        }
                        // 16L marks an unspecified colour, which falls back to the theme defaults
                        long container = primary != 16L ? primary : defaults.container;
                        long content = secondary != 16L ? secondary : defaults.content;
                        // The leading icon shares the content override, and both selected slots
                        // share textSecondary, so one token tints two parts of the chip.
                        long leadingIcon = secondary != 16L ? secondary : defaults.leadingIcon;
                        long selectedContainer = textSecondary != 16L ? textSecondary : defaults.selectedContainer;
                        long selectedContent = textSecondary != 16L ? textSecondary : defaults.selectedContent;
                        // If muted were unspecified, the disabled-selected slots would fall back
                        // to the cached 0.38-alpha colours.
                        long disabledSelectedContainer = muted != 16L ? muted : defaults.disabledSelectedContainer;
                        long disabledSelectedContent = muted != 16L ? muted : defaults.disabledSelectedContent;
                        // Passes on the scope's change bits (mask & 0xe) and ORs in the fixed
                        // constant 0x180c00.
                        Chips.chip(type, selected2, onClick, label, null, false, tooltip, false,
                                new ColorSet(container, content, leadingIcon, selectedContainer, selectedContent,
                                        disabledSelectedContainer, disabledSelectedContent),
                                composer, mask & 0xe | 0x180c00);
                    }
                } else {
                    // With nothing changed, the composer jumps past this group and keeps the chips
                    // drawn last time.
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Draws one clickable text per OverviewResult, using first as the title that
            // identifies it and second as the displayed body.
            case 2: {
                Iterable items = (List) this.first;
                String selectedTitle = (String) this.second;
                ValueCallback onSelect = (ValueCallback) this.third;
                androidx.compose.foundation.layout.FlowRowScope type2 = (androidx.compose.foundation.layout.FlowRowScope) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int mask2 = (Integer) obj3;
                // Unlike the other branches, this one never asks whether the scope changed. The
                // body runs unless mask2 & 0x11 equals 16: mask2 16 allows a skip, mask2 17 forces
                // a run.
                if (composer2.shouldExecute(mask2 & 1, (mask2 & 0x11) != 16)) {
                    for (OverviewResult item : (Iterable<OverviewResult>) items) {
                        String title = (String) item.first;
                        String body = (String) item.second;
                        // Selection matches on title text, so two items with the same title are
                        // highlighted together.
                        boolean selected3 = Checks.areEqual(title, selectedTitle);
                        long background = selected3 ? ColorTokens.secondary : ColorTokens.surfaceVariant;
                        RoundedShape shape = Shapes.rounded(12.0F);
                        UiModifier selectCmd = Tokens.defaultInsets(DefaultValues.modifier, background, shape);
                        // The action is recreated when the callback or the title changes, so a
                        // reused slot never reports another item's title.
                        boolean invalid2 = composer2.changed(onSelect) | composer2.changed(title);
                        Object remembered2 = composer2.rememberedValue();
                        if (invalid2 || remembered2 == empty) {
                            remembered2 = new ActionRunnable(onSelect, title, (byte) 16);
                            composer2.updateRememberedValue(remembered2);
                        }
                        // Clickable wraps the background modifier and the 12 by 8 padding comes
                        // after it, so the padded area is part of the tap target; selected items
                        // use the primary colour.
                        AppText.text(body, Geometry.paddingHv(ListUtils.clickable(selectCmd, false, null, (ClickAction) remembered2, 15), 12.0F, 8.0F), selected3 ? ColorTokens.primary : ColorTokens.onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer2.consume(TypeScaleLocal.current)).labelLarge, composer2, 0, 0, 131064);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                GoshaApp app2 = (GoshaApp) this.first;
                Context context = (Context) this.second;
                TaskScope scope = (TaskScope) this.third;
                ColumnScope type3 = (ColumnScope) obj;
                UiComposer composer3 = (UiComposer) obj2;
                int mask3 = (Integer) obj3;
                // Applies the same scope-change normalisation as kind 1 and keeps the result in
                // changedMask for later rebuild checks.
                int changedMask = (mask3 & 6) == 0 ? mask3 | (composer3.changed(type3) ? 4 : 2) : mask3;
                if (composer3.shouldExecute(changedMask & 1, (changedMask & 0x13) != 18)) {
                    State profile = CoroutineUtils.collectAsState((StateSource) app2.cloud().state, composer3);
                    Object statsSlot = composer3.rememberedValue();
                    // The switch state is seeded once from the stats_enabled preference, which
                    // defaults to true; after that the preference is not read again while this
                    // slot lives.
                    if (statsSlot == empty) {
                        statsSlot = StateFactory.mutableStateOf(app2.settings().prefs.getBoolean("stats_enabled", true));
                        composer3.updateRememberedValue(statsSlot);
                    }
                    MutableValueState statsEnabled = (MutableValueState) statsSlot;
                    Object versionName;
                    // Any Throwable from the package lookup becomes a Failure and is then treated
                    // as a missing version, so the title is shown with an empty suffix.
                    try {
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (Throwable e) {
                        versionName = new Failure(e);
                    }
                    String version = (String) (versionName instanceof Failure ? null : versionName);
                    String none = "";
                    // A fixed prefix is followed directly by the version name, for example prefix
                    // plus "1.4".
                    String title = "Референт ".concat(version == null ? "" : version);
                    long onSurface = ColorTokens.onSurface;
                    LocalKey typographyLocal = TypeScaleLocal.current;
                    AppText.text(title, null, onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer3.consume(typographyLocal)).titleSmall, composer3, 0, 0, 131066);
                    long textSecondary = ColorTokens.textSecondary;
                    AppText.text("© 2026 Иванов Иван Иванович (EXAMPLE). Все права защищены.\nПрограмма — объект авторского права; копирование и распространение без разрешения правообладателя запрещены.", null, textSecondary, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer3.consume(typographyLocal)).bodySmall, composer3, 0, 0, 131066);
                    // Every optional block opens a replace group with its own key even when it
                    // draws nothing, so the shown and hidden cases are kept as distinct groups.
                    if (StringUtils.isBlank(((CloudState) profile.getValue()).sellerName)) {
                        composer3.startReplaceGroup(-2064904415);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-2065248453);
                        String sellerName = ((CloudState) profile.getValue()).sellerName;
                        String sellerDetail = ((CloudState) profile.getValue()).sellerDetail;
                        // A blank detail or INN is dropped along with its separator: name "A",
                        // detail "B" and a blank INN give the seller prefix plus "A · B".
                        if (StringUtils.isBlank(sellerDetail)) {
                            sellerDetail = null;
                        }
                        String detailPart = sellerDetail != null ? " · ".concat(sellerDetail) : "";
                        String sellerInn = ((CloudState) profile.getValue()).sellerInn;
                        if (StringUtils.isBlank(sellerInn)) {
                            sellerInn = null;
                        }
                        AppText.text("Продавец: " + sellerName + detailPart + (sellerInn != null ? " · ИНН ".concat(sellerInn) : none), null, textSecondary, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer3.consume(typographyLocal)).bodySmall, composer3, 0, 0, 131066);
                        composer3.end(false);
                    }
                    // The invite line appears only when the cloud reports a non-blank code.
                    if (StringUtils.isBlank(app2.cloud().inviteCode())) {
                        composer3.startReplaceGroup(-2064683199);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-2064820622);
                        AppText.text("Код приглашения: ".concat(app2.cloud().inviteCode()), null, ColorTokens.onSurfaceVariant, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer3.consume(typographyLocal)).bodySmall, composer3, 0, 0, 131066);
                        composer3.end(false);
                    }
                    UpdateInfo update = ((CloudState) profile.getValue()).update;
                    if (update == null) {
                        composer3.startReplaceGroup(-2064644884);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-2064644883);
                        String buttonText = "Скачать версию ".concat(update.number);
                        // (changedMask & 0xe) == 4 holds when the column scope changed; that
                        // check, or a new context or update instance, rebuilds the download
                        // action.
                        boolean invalid3 = (changedMask & 0xe) == 4 | composer3.changedInstance(context) | composer3.changedInstance(update);
                        Object download = composer3.rememberedValue();
                        if (invalid3 || download == empty) {
                            download = new DownloadAction(type3, context, update);
                            composer3.updateRememberedValue(download);
                        }
                        Tokens.button(buttonText, (ClickAction) download, null, false, composer3, 0, 12);
                        composer3.end(false);
                    }
                    // The button needs both canSubscribe and a non-blank URL; a blank
                    // subscriptionTitle falls back to a fixed label.
                    if (!((CloudState) profile.getValue()).canSubscribe || StringUtils.isBlank(((CloudState) profile.getValue()).subscriptionUrl)) {
                        composer3.startReplaceGroup(-2064137599);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-2064360551);
                        String subscriptionTitle = ((CloudState) profile.getValue()).subscriptionTitle;
                        String buttonText2 = StringUtils.isBlank(subscriptionTitle) ? "Оформить подписку" : subscriptionTitle;
                        // Keyed on the State object rather than its current value, and the action
                        // is given the State itself.
                        boolean invalid4 = (changedMask & 0xe) == 4 | composer3.changedInstance(context) | composer3.changed(profile);
                        Object subscribe = composer3.rememberedValue();
                        if (invalid4 || subscribe == empty) {
                            subscribe = new SubscribeAction(type3, context, profile);
                            composer3.updateRememberedValue(subscribe);
                        }
                        Tokens.button(buttonText2, (ClickAction) subscribe, null, false, composer3, 0, 12);
                        composer3.end(false);
                    }
                    VerticalAlignment centerVertically = ReportScheduler.centerVertically;
                    HorizontalArrangement start = Arrangements.start;
                    // Builds a row node by hand: measure policy, locals, compound key hash and
                    // modifier are set on a reusable layout node, and each startReusableNode is
                    // matched by an end(true) further down.
                    RowPolicy rowPolicy = RowLayouts.measurePolicy(start, centerVertically, composer3, 48);
                    int keyHash = Long.hashCode(composer3.compoundKeyHash);
                    LocalMap locals = composer3.currentLocals();
                    DefaultValues baseModifier = DefaultValues.modifier;
                    UiModifier rememberedModifier = AppComposables.rememberWrapped(composer3, baseModifier);
                    composer3.startReusableNode();
                    boolean inserting = composer3.inserting;
                    CompositeSpec factory = NodeFactories.layoutNode;
                    // A new node is created while inserting; otherwise the existing node is
                    // reused.
                    if (inserting) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    Placement setMeasurePolicy = ReportScheduler.setMeasurePolicy;
                    CoroutineUtils.setProperty(rowPolicy, setMeasurePolicy, composer3);
                    Placement setLocals = ReportScheduler.setLocals;
                    CoroutineUtils.setProperty(locals, setLocals, composer3);
                    Integer keyHashValue = keyHash;
                    Placement setKeyHash = ReportScheduler.setCompositeKeyHash;
                    CoroutineUtils.setProperty(keyHashValue, setKeyHash, composer3);
                    HashApplier applyKeyHash = ReportScheduler.applyKeyHash;
                    CoroutineUtils.applyHash(composer3, applyKeyHash);
                    Placement setModifier = ReportScheduler.setModifier;
                    CoroutineUtils.setProperty(rememberedModifier, setModifier, composer3);
                    // Weight 1 with fill true lets the text column take the row's remaining width,
                    // leaving the switch at the end.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, ReportScheduler.startAlignment, composer3, 0);
                    int keyHash1 = Long.hashCode(composer3.compoundKeyHash);
                    LocalMap locals1 = composer3.currentLocals();
                    UiModifier weightedModifier = AppComposables.rememberWrapped(composer3, weight);
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    CoroutineUtils.setProperty(columnPolicy, setMeasurePolicy, composer3);
                    CoroutineUtils.setProperty(locals1, setLocals, composer3);
                    ComposeHelpers.setHash(keyHash1, composer3, setKeyHash, composer3, applyKeyHash);
                    CoroutineUtils.setProperty(weightedModifier, setModifier, composer3);
                    AppText.text("Анонимная статистика", null, onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer3.consume(typographyLocal)).titleSmall, composer3, 6, 0, 131066);
                    AppText.text("Версия, имя/род/характер референта, число действий по дням. Без текстов, заметок, событий и контактов.", null, textSecondary, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer3.consume(typographyLocal)).bodySmall, composer3, 6, 0, 131066);
                    // Closes the weighted column, so the switch below becomes its sibling inside
                    // the row.
                    composer3.end(true);
                    boolean statsChecked = (Boolean) statsEnabled.getValue();
                    boolean appChanged = composer3.changedInstance(app2);
                    Object toggle = composer3.rememberedValue();
                    // The toggle is rebuilt only when the app instance changes; statsEnabled is a
                    // remembered state and stays the same object.
                    if (appChanged || toggle == empty) {
                        toggle = new StatsToggle(app2, statsEnabled, (byte) 3);
                        composer3.updateRememberedValue(toggle);
                    }
                    ValueCallback onToggle = (ValueCallback) toggle;
                    long primary = ColorTokens.primary;
                    long secondary = ColorTokens.secondary;
                    long background = ColorTokens.background;
                    Switches.toggle(statsChecked, onToggle, null, false, CoroutineUtils.switchColors(primary, secondary, textSecondary, background, ColorTokens.error, composer3), composer3, 0);
                    // Closes the statistics row.
                    composer3.end(true);
                    // Two remembered states are shared with the check action: checking drives the
                    // button label and the spinner, and a non-null latestUpdate opens the dialog
                    // below.
                    Object checkingSlot = composer3.rememberedValue();
                    if (checkingSlot == empty) {
                        checkingSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                        composer3.updateRememberedValue(checkingSlot);
                    }
                    ValueState checking = (MutableValueState) checkingSlot;
                    Object updateSlot = composer3.rememberedValue();
                    if (updateSlot == empty) {
                        updateSlot = StateFactory.mutableStateOf(null);
                        composer3.updateRememberedValue(updateSlot);
                    }
                    MutableValueState latestUpdate = (MutableValueState) updateSlot;
                    RowPolicy rowPolicy1 = RowLayouts.measurePolicy(start, centerVertically, composer3, 48);
                    int keyHash2 = Long.hashCode(composer3.compoundKeyHash);
                    LocalMap locals2 = composer3.currentLocals();
                    UiModifier rowModifier = AppComposables.rememberWrapped(composer3, baseModifier);
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    CoroutineUtils.setProperty(rowPolicy1, setMeasurePolicy, composer3);
                    CoroutineUtils.setProperty(locals2, setLocals, composer3);
                    ComposeHelpers.setHash(keyHash2, composer3, setKeyHash, composer3, applyKeyHash);
                    CoroutineUtils.setProperty(rowModifier, setModifier, composer3);
                    String text = ((Boolean) checking.getValue()).booleanValue() ? "Проверяю…" : "Проверить обновления";
                    // The action captures the scope, both states and the app, and is rebuilt when
                    // the scope or the app changes.
                    boolean invalid5 = composer3.changedInstance(scope) | composer3.changedInstance(app2);
                    Object check = composer3.rememberedValue();
                    if (invalid5 || check == empty) {
                        check = new CheckUpdateAction(scope, checking, app2, latestUpdate, (byte) 8);
                        composer3.updateRememberedValue(check);
                    }
                    Tokens.textButton(text, (ClickAction) check, null, false, composer3, 0, 12);
                    // The spinner appears after the button only while checking is true.
                    if ((Boolean) checking.getValue()) {
                        composer3.startReplaceGroup(1117609750);
                        Spacers.spacer(composer3, Geometry.padding(baseModifier, 10.0F, 0.0F, 0.0F, 0.0F, 14));
                        CircularProgress.indicator(Geometry.size(baseModifier, 2.0F).then(SizeModifiers.size(baseModifier, 18.0F)), ColorTokens.accent, 2.0F, 0L, 0, 0.0F, composer3, 384, 56);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(1117871142);
                        composer3.end(false);
                    }
                    // Closes the update-check row.
                    composer3.end(true);
                    UpdateStatus value = (UpdateStatus) latestUpdate.getValue();
                    if (value == null) {
                        composer3.startReplaceGroup(-2062323604);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-2062323603);
                        // The dismiss action captures only latestUpdate and is created once per
                        // slot.
                        Object dismiss = composer3.rememberedValue();
                        if (dismiss == empty) {
                            dismiss = new RefreshAction(latestUpdate, (byte) 2);
                            composer3.updateRememberedValue(dismiss);
                        }
                        // Each dialog lambda is remembered under its own fixed key; the first
                        // captures the status, scope, context and latestUpdate, the others the
                        // status with latestUpdate or context.
                        Dialogs.show((ClickAction) dismiss,
                                Geometry.rememberComposableLambda(1861656522, new ScreenLambda(value, scope, context, latestUpdate, (byte) 11), composer3), null,
                                Geometry.rememberComposableLambda(-2142966136, new ComposeLambda(value, latestUpdate, (byte) 28), composer3),
                                Geometry.rememberComposableLambda(-1852621498, new CloseAction(value, (byte) 3), composer3),
                                Geometry.rememberComposableLambda(440034469, new ComposeLambda(value, context, (byte) 29), composer3), null, background, 0L, 0L, 0L,
                                null, composer3, 1772598, 16020);
                        composer3.end(false);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
