/*
 * Draws calendar-event cards and note cards through a Compose-style Editor, and formats their
 * dates and times in Russian. Both draw methods follow one protocol. They open a restart group and
 * build a dirty mask recording which arguments changed. They then either emit the layout tree or
 * skip to the group end, and finally register a restart block that can redraw the card with the
 * same arguments. Every startReplaceableGroup and startReusableNode is closed by a matching
 * endReplaceable, so the slot structure stays balanced on every branch. The text helpers share the
 * formatters built once in the static initializer: drawNoteCard uses formatDayLabel and
 * formatRange, and drawNoteDetail uses formatTimestamp.
 */
package app.core;

import app.core.ui.ReportScheduler;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;

public abstract class NoteScreens {

    /**
     * Russian locale shared by dayLabelFormat, dateTimeFormat and the "d MMMM" patterns built
     * inside formatDayLabel and formatRange.
     */
    public static final Locale locale;

    /**
     * Hours and minutes on a 24-hour clock, built without a locale; used for the start of every
     * timed range and for the end of a same-day one.
     */
    public static final DateTimeFormatter timeFormat;

    /**
     * Weekday name, day and full month name in Russian; formatDayLabel capitalises its first
     * character.
     */
    public static final DateTimeFormatter dayLabelFormat;

    /**
     * Day, short month and time; used by formatTimestamp and for the end of a timed range that
     * finishes on another day.
     */
    public static final DateTimeFormatter dateTimeFormat;

    static {
        Locale localLocaleForLanguageTag = Locale.forLanguageTag("ru");
        locale = localLocaleForLanguageTag;
        timeFormat = DateTimeFormatter.ofPattern("HH:mm");
        dayLabelFormat = DateTimeFormatter.ofPattern("EEEE, d MMMM", localLocaleForLanguageTag);
        dateTimeFormat = DateTimeFormatter.ofPattern("d MMM, HH:mm", localLocaleForLanguageTag);
    }

    /**
     * Draws one event as a full-width rounded card. The card holds an accent strip, an optional
     * number badge, a column of date label, time range, title, location and description, and an
     * optional trailing icon button. Bits in defaults mark omitted arguments: 2 for modifier, 4
     * for showDate, 0x10 for onIconClick and 0x20 for onClick. These fall back to EmptyModifier,
     * false, null and null. event and number have no default bit.
     */
    public static final void drawNoteCard(CalendarEvent event, UiModifier modifier, boolean showDate, Integer number, ClickAction onIconClick, ClickAction onClick, Editor editor, int changed, int defaults) {
        // Read up front but used only on the executing path, where blank values hide their rows.
        String description = event.description;
        String location = event.location;
        editor.startRestartGroup(-1617636271);
        // Each argument owns a bit pair in its own three-bit slot. The lower bit means unchanged
        // and the higher bit means changed: 2 and 4 for event, 16 and 32 for modifier, and so on.
        // A defaulted argument sets both bits of its pair.
        int dirty = (editor.changedInstance(event) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        UiModifier cardModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else {
            dirty |= editor.changed(modifier) ? 32 : 16;
        }
        int showDateDefault = defaults & 4;
        if (showDateDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= editor.changed(showDate) ? 256 : 128;
        }
        // number is always compared, since it has no default bit.
        dirty |= editor.changed(number) ? 2048 : 1024;
        int onIconClickDefault = defaults & 0x10;
        ClickAction iconAction = onIconClick;
        if (onIconClickDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= editor.changedInstance(onIconClick) ? 16384 : 8192;
        }
        int onClickDefault = defaults & 0x20;
        ClickAction clickAction = onClick;
        if (onClickDefault != 0) {
            dirty |= 0x30000;
        } else {
            dirty |= editor.changedInstance(onClick) ? 131072 : 65536;
        }
        // The mask 0x12493 keeps bit 0 plus the lower bit of each pair. 74898 is exactly the sum
        // of those lower bits: 2 + 16 + 128 + 1024 + 8192 + 65536. The second argument is
        // therefore false only when all six arguments report unchanged or defaulted and bit 0 is
        // clear.
        if (editor.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Defaults are resolved only on the executing path; when skipped, the locals keep the
            // caller's arguments for the restart block.
            if (modifierDefault != 0) {
                cardModifier = base;
            }
            if (showDateDefault != 0) {
                showDate = false;
            }
            if (onIconClickDefault != 0) {
                iconAction = null;
            }
            if (onClickDefault != 0) {
                clickAction = null;
            }
            // Fills the width, applies the card style and clips to a 16-unit rounded shape. The
            // rectangle background below is therefore cut to the rounded corners, and the border
            // repeats the same radius.
            UiModifier modifierClip = UiHelpers.clip(AppComposables.withCardStyle(Sizes.fillMaxWidth(cardModifier, 1.0F)), Shapes.rounded(16.0F));
            long cardBackground = ColorTokens.cardBackground;
            ShapeSpec rectangle = Checks.rectangleShape;
            UiModifier modifierBorder = Geometry.border(Backgrounds.background(modifierClip, cardBackground, rectangle), 1.0F, ColorTokens.border, Shapes.rounded(16.0F));
            // Click handling is attached only when onClick was given, so a card without it does
            // not react to taps.
            UiModifier modifierClickable = clickAction != null ? ComposeHelpers.clickable(modifierBorder, false, null, clickAction, 15) : modifierBorder;
            VerticalAlignment rowAlignment = ReportScheduler.eventRowAlignment;
            HorizontalArrangement start = Arrangements.start;
            // The outer row lays its children from the start edge with the shared event-row
            // vertical alignment.
            Measure rowPolicy = RowLayouts.measurePolicy(start, rowAlignment, editor, 48);
            int keyHash = Long.hashCode(editor.compoundKeyHash);
            LocalMap currentLocalMap = editor.currentLocalMap();
            UiModifier modifierMaterialize = AppComposables.materialize(editor, modifierClickable);
            // Each layout node follows the same sequence. It creates a new node while inserting or
            // reuses the existing one, then sets the measure policy, local map, key hash and
            // materialized modifier on it.
            editor.startReusableNode();
            boolean inserting = editor.inserting;
            CompositeSpec compositeSpecConstructor = LayoutConstants.nodeConstructor;
            if (inserting) {
                editor.createNode(compositeSpecConstructor);
            } else {
                editor.useNode();
            }
            Placement placement = ReportScheduler.setMeasurePolicy;
            CoroutineUtils.set(rowPolicy, placement, editor);
            Placement placement2 = ReportScheduler.setLocalMap;
            CoroutineUtils.set(currentLocalMap, placement2, editor);
            Integer numValueOf = keyHash;
            Placement placement3 = ReportScheduler.setKeyHash;
            CoroutineUtils.set(numValueOf, placement3, editor);
            UpdateBlock applyKeyHash = ReportScheduler.applyKeyHash;
            CoroutineUtils.applyUpdate(editor, applyKeyHash);
            Placement placement5 = ReportScheduler.setModifier;
            CoroutineUtils.set(modifierMaterialize, placement5, editor);
            // accent strip on the left edge of the card
            UiModifier modifierStrip = Sizes.widthModifier(4.0F).then(Sizes.fillMaxHeight);
            long accent = ColorTokens.accent;
            // A 4-unit-wide, full-height rectangle filled with the accent colour.
            BoxContainers.box(Backgrounds.background(modifierStrip, accent, rectangle), editor, 0);
            // The badge shows number in accent text inside a 28-unit circle with an accent border,
            // padded 12 units from the strip.
            if (number != null) {
                editor.startReplaceableGroup(-2010693513);
                UiModifier modifierBadgeSize = Sizes.size(Geometry.padding(base, 12.0F, 0.0F, 0.0F, 0.0F, 14), 28.0F);
                long badgeBackground = ColorTokens.accentBackground;
                RoundedShape circle = Shapes.circle;
                UiModifier modifierBadge = Geometry.border(Backgrounds.background(modifierBadgeSize, badgeBackground, circle), 1.0F, accent, circle);
                BoxMeasurePolicy boxPolicy = BoxContainers.measurePolicy(ReportScheduler.boxAlignment, false);
                int badgeKeyHash = Long.hashCode(editor.compoundKeyHash);
                LocalMap badgeLocalMap = editor.currentLocalMap();
                UiModifier badgeMaterialize = AppComposables.materialize(editor, modifierBadge);
                editor.startReusableNode();
                if (editor.inserting) {
                    editor.createNode(compositeSpecConstructor);
                } else {
                    editor.useNode();
                }
                CoroutineUtils.set(boxPolicy, placement, editor);
                CoroutineUtils.set(badgeLocalMap, placement2, editor);
                // Nested nodes hand the key hash, its placement and the apply block to
                // MessageFormatter.setKeyHash in one call, where the outer node used set followed
                // by applyUpdate.
                MessageFormatter.setKeyHash(badgeKeyHash, editor, placement3, editor, applyKeyHash);
                CoroutineUtils.set(badgeMaterialize, placement5, editor);
                AppText.text(String.valueOf(number.intValue()), null, accent, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TypeScale) editor.currentValue(TypeScaleLocal.current)).labelLarge, editor, 0, 0, 131066);
                // The call with true closes the badge node and the call with false closes its
                // replaceable group.
                editor.endReplaceable(true);
                editor.endReplaceable(false);
            } else {
                // Each branch opens a group with its own key, even when empty, so the slot table
                // tells the badge case from the no-badge case when number toggles.
                editor.startReplaceableGroup(-2010364851);
                editor.endReplaceable(false);
            }
            // Weight 1 with fill lets the text column take the row's leftover width, which pushes
            // the icon button to the far end.
            UiModifier modifierColumn = Geometry.paddingSymmetric(new WeightModifier(1.0F, true), 14.0F, 12.0F);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, ReportScheduler.columnAlignment, editor, 0);
            int columnKeyHash = Long.hashCode(editor.compoundKeyHash);
            LocalMap columnLocalMap = editor.currentLocalMap();
            UiModifier columnMaterialize = AppComposables.materialize(editor, modifierColumn);
            editor.startReusableNode();
            if (editor.inserting) {
                editor.createNode(compositeSpecConstructor);
            } else {
                editor.useNode();
            }
            CoroutineUtils.set(columnPolicy, placement, editor);
            CoroutineUtils.set(columnLocalMap, placement2, editor);
            MessageFormatter.setKeyHash(columnKeyHash, editor, placement3, editor, applyKeyHash);
            CoroutineUtils.set(columnMaterialize, placement5, editor);
            // When showDate is set, the start day's label from formatDayLabel is shown in accent
            // above the time range.
            if (showDate) {
                editor.startReplaceableGroup(1628423382);
                LocalDate date = event.start.toLocalDate();
                // Locale.ROOT keeps the upper-casing independent of the device's default locale.
                String dateLabel = formatDayLabel(date).toUpperCase(Locale.ROOT);
                AppText.text(dateLabel, null, accent, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TypeScale) editor.currentValue(TypeScaleLocal.current)).bodySmall, editor, 0, 0, 131066);
                Spacers.spacer(editor, Sizes.height(base, 2.0F));
                editor.endReplaceable(false);
            } else {
                editor.startReplaceableGroup(1628608855);
                editor.endReplaceable(false);
            }
            // Time line, such as "09:00 – 10:30", or an all-day wording; see formatRange.
            String range = formatRange(event);
            LocalKey typographyKey = TypeScaleLocal.current;
            TextStyleSpec labelStyle = ((TypeScale) editor.currentValue(typographyKey)).labelLarge;
            AppText.text(range, null, ColorTokens.textPrimary, 0L, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, editor, 0, 0, 131066);
            Spacers.spacer(editor, Sizes.height(base, 2.0F));
            String title = event.title;
            TextStyleSpec titleStyle = ((TypeScale) editor.currentValue(typographyKey)).titleMedium;
            AppText.text(title, null, ColorTokens.textStrong, 0L, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, editor, 0, 0, 131066);
            // The location row appears only for a non-blank location: a muted place icon followed
            // by the location text.
            if (!Strings.isBlank(location)) {
                editor.startReplaceableGroup(1628895667);
                Spacers.spacer(editor, Sizes.height(base, 4.0F));
                Measure locationPolicy = RowLayouts.measurePolicy(start, rowAlignment, editor, 48);
                int locationKeyHash = Long.hashCode(editor.compoundKeyHash);
                LocalMap locationLocalMap = editor.currentLocalMap();
                UiModifier locationMaterialize = AppComposables.materialize(editor, base);
                editor.startReusableNode();
                if (editor.inserting) {
                    editor.createNode(compositeSpecConstructor);
                } else {
                    editor.useNode();
                }
                CoroutineUtils.set(locationPolicy, placement, editor);
                CoroutineUtils.set(locationLocalMap, placement2, editor);
                MessageFormatter.setKeyHash(locationKeyHash, editor, placement3, editor, applyKeyHash);
                CoroutineUtils.set(locationMaterialize, placement5, editor);
                // The icon vector is built once and kept in PlaceIcon.cached; later cards reuse
                // the cached instance instead of rebuilding the path.
                VectorIcon placeIcon = PlaceIcon.cached;
                if (placeIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Place", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    SolidBrush brush = new SolidBrush(ColorConstants.black);
                    IconPathBuilder path = new IconPathBuilder((byte) 3);
                    path.moveTo(12.0F, 12.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                    path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                    path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                    path.close();
                    path.moveTo(18.0F, 10.2F);
                    path.curveTo(18.0F, 6.57F, 15.35F, 4.0F, 12.0F, 4.0F);
                    path.reflectiveCurveToRelative(-6.0F, 2.57F, -6.0F, 6.2F);
                    path.curveToRelative(0.0F, 2.34F, 1.95F, 5.44F, 6.0F, 9.14F);
                    path.curveToRelative(4.05F, -3.7F, 6.0F, -6.8F, 6.0F, -9.14F);
                    path.close();
                    path.moveTo(12.0F, 2.0F);
                    path.curveToRelative(4.2F, 0.0F, 8.0F, 3.22F, 8.0F, 8.2F);
                    path.curveToRelative(0.0F, 3.32F, -2.67F, 7.25F, -8.0F, 11.8F);
                    path.curveToRelative(-5.33F, -4.55F, -8.0F, -8.48F, -8.0F, -11.8F);
                    path.curveTo(4.0F, 5.22F, 7.8F, 2.0F, 12.0F, 2.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, brush);
                    placeIcon = builder.build();
                    PlaceIcon.cached = placeIcon;
                }
                long muted = ColorTokens.textMuted;
                // No content description is given; the icon is 14 units tall with 4 units of end
                // padding before the text.
                IconComposables.icon(placeIcon, null, Sizes.height(Geometry.padding(base, 0.0F, 0.0F, 4.0F, 0.0F, 11), 14.0F), muted, editor, 432, 0);
                AppText.text(location, null, muted, 0L, 0L, null, null, 0L, 2, false, 2, 0, ((TypeScale) editor.currentValue(typographyKey)).bodySmall, editor, 0, 24960, 110586);
                editor.endReplaceable(true);
                editor.endReplaceable(false);
            } else {
                editor.startReplaceableGroup(1629330039);
                editor.endReplaceable(false);
            }
            // A non-blank description adds a secondary-coloured line below the title and location.
            if (!Strings.isBlank(description)) {
                editor.startReplaceableGroup(1629381716);
                Spacers.spacer(editor, Sizes.height(base, 4.0F));
                TextStyleSpec captionStyle = ((TypeScale) editor.currentValue(typographyKey)).bodySmall;
                AppText.text(description, null, ColorTokens.textSecondary, 0L, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, editor, 0, 0, 131066);
                editor.endReplaceable(false);
            } else {
                editor.startReplaceableGroup(1629538359);
                editor.endReplaceable(false);
            }
            // Closes the text column node.
            editor.endReplaceable(true);
            // The trailing icon button is emitted only when onIconClick was given.
            if (iconAction != null) {
                editor.startReplaceableGroup(-2009086876);
                // Shifting dirty right by 12 moves onIconClick's pair (8192 and 16384) down to
                // bits 1 and 2, so the button receives that argument's change state as its own
                // first argument's flags.
                ComposeHelpers.iconButton(iconAction, Geometry.padding(base, 0.0F, 0.0F, 4.0F, 0.0F, 11), false, null, null, Geometry.iconButtonContent, editor,
                        dirty >> 12 & 0xe | 0x180030, 60);
                editor.endReplaceable(false);
            } else {
                editor.startReplaceableGroup(-2008893715);
                editor.endReplaceable(false);
            }
            // Closes the outer row node opened for the card.
            editor.endReplaceable(true);
        } else {
            // Nothing changed, so the previous content is kept as it is.
            editor.skipToGroupEnd();
        }
        // The restart block captures the resolved arguments together with the original changed and
        // defaults, so the card can be redrawn alone.
        ScopeHolder scopeHolderEndRestartGroup = editor.endRestartGroup();
        if (scopeHolderEndRestartGroup != null) {
            scopeHolderEndRestartGroup.block = new EventCardRestart(event, cardModifier, showDate, number, iconAction, clickAction, changed, defaults);
        }
    }

    /**
     * Draws one note as a rounded card. From the top it holds an optional deleted notice, a header
     * row, the markdown body, an optional chip row and a creation timestamp. The header row has a
     * checkbox, the title and an audio icon. Bits in defaults mark omitted arguments: 4 for
     * maxLines (default 4), 8 for completed (default null), 0x10 for deleted (default false) and
     * 0x20 for onTap (default null). A null completed hides the checkbox.
     */
    public static final void drawNoteDetail(NoteRef note, UiModifier modifier, int maxLines, Boolean completed, boolean deleted, ClickAction onTap, ClickAction onLongTap, Editor editor, int changed, int defaults) {
        editor.startRestartGroup(-1248438053);
        int iChanged = (editor.changed(note) ? 4 : 2) | changed;
        // modifier is marked with both bits of its pair without comparison, so it never forces
        // execution.
        int dirty = iChanged | 0x30;
        int maxLinesDefault = defaults & 4;
        if (maxLinesDefault != 0) {
            // 0x1b0 is 0x30 for modifier plus 0x180 for a defaulted maxLines.
            dirty = iChanged | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            dirty |= editor.changedInt(maxLines) ? 256 : 128;
        }
        int completedDefault = defaults & 8;
        if (completedDefault != 0) {
            dirty |= 0xc00;
        } else {
            dirty |= editor.changed(completed) ? 2048 : 1024;
        }
        int deletedDefault = defaults & 0x10;
        if (deletedDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= editor.changed(deleted) ? 16384 : 8192;
        }
        int onTapDefault = defaults & 0x20;
        if (onTapDefault != 0) {
            dirty |= 0x30000;
        } else {
            dirty |= editor.changedInstance(onTap) ? 131072 : 65536;
        }
        dirty |= editor.changedInstance(onLongTap) ? 1048576 : 524288;
        ClickAction tapAction;
        UiModifier modifier2;
        // The mask 0x92493 keeps bit 0 and the lower bit of seven pairs. 599186 is 2 + 16 + 128 +
        // 1024 + 8192 + 65536 + 524288, so the body is skipped only when every argument reports
        // unchanged or defaulted.
        if (editor.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            if (maxLinesDefault != 0) {
                maxLines = 4;
            }
            tapAction = null;
            if (completedDefault != 0) {
                completed = null;
            }
            if (deletedDefault != 0) {
                deleted = false;
            }
            if (onTapDefault == 0) {
                tapAction = onTap;
            }
            // Builds the card modifier; the three branches below choose how the card reacts to
            // taps.
            editor.startReplaceableGroup(-1453074329);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // A deleted note is drawn at 0.45 opacity.
            UiModifier modifierClip = UiHelpers.clip(DrawModifiers.alpha(Sizes.fillMaxWidth(base, 1.0F), deleted ? 0.45F : 1.0F), Shapes.rounded(16.0F));
            Boolean trueValue = Boolean.TRUE;
            // Only completed equal to TRUE gives the accent background, a 2-unit border and the
            // primary text colour. FALSE and null both give the plain card background with a
            // 1-unit border.
            UiModifier modifier4 = Geometry.border(Backgrounds.background(modifierClip, Comparisons.areEqual(completed, trueValue) ? ColorTokens.accentBackground : ColorTokens.cardBackground, Checks.rectangleShape),
                    Comparisons.areEqual(completed, trueValue) ? 2.0F : 1.0F,
                    Comparisons.areEqual(completed, trueValue) ? ColorTokens.textPrimary : ColorTokens.border, Shapes.rounded(16.0F));
            Object emptySlot = ComposerSlots.EMPTY;
            // A deleted note gets no tap handling, and neither does a note with no handlers;
            // otherwise a combined click handler takes onTap and a remembered long-tap wrapper.
            if (deleted) {
                editor.startReplaceableGroup(1088747717);
                editor.endReplaceable(false);
            } else if (onLongTap == null && tapAction == null) {
                editor.startReplaceableGroup(1088753285);
                editor.endReplaceable(false);
            } else {
                editor.startReplaceableGroup(1088749968);
                // 0x380000 selects onLongTap's three-bit slot and 1048576 is its changed bit, so
                // the wrapper is rebuilt only when onLongTap changed or the slot is still empty.
                boolean zChanged = (dirty & 0x380000) == 1048576;
                Object objNextSlot2 = editor.nextSlot();
                if (zChanged || objNextSlot2 == emptySlot) {
                    objNextSlot2 = new LongTapWrapper(onLongTap, (byte) 0);
                    editor.updateValue(objNextSlot2);
                }
                modifier4 = ComposeHelpers.combinedClickable(modifier4, tapAction, (ClickAction) objNextSlot2, 239);
                editor.endReplaceable(false);
            }
            editor.endReplaceable(false);
            // 16 units of padding on all sides inside the border.
            UiModifier modifierSpacing = Geometry.paddingAll(modifier4, 16.0F);
            ColumnPolicy vwRow = ColumnLayouts.measurePolicy(Arrangements.top, ReportScheduler.columnAlignment, editor, 0);
            int keyHash = Long.hashCode(editor.compoundKeyHash);
            LocalMap currentLocalMap = editor.currentLocalMap();
            UiModifier modifierMaterialize = AppComposables.materialize(editor, modifierSpacing);
            editor.startReusableNode();
            boolean inserting = editor.inserting;
            CompositeSpec compositeSpecConstructor = LayoutConstants.nodeConstructor;
            if (inserting) {
                editor.createNode(compositeSpecConstructor);
            } else {
                editor.useNode();
            }
            Placement placement = ReportScheduler.setMeasurePolicy;
            CoroutineUtils.set(vwRow, placement, editor);
            Placement placement2 = ReportScheduler.setLocalMap;
            CoroutineUtils.set(currentLocalMap, placement2, editor);
            Integer numValueOf = keyHash;
            Placement placement3 = ReportScheduler.setKeyHash;
            CoroutineUtils.set(numValueOf, placement3, editor);
            UpdateBlock placement4 = ReportScheduler.applyKeyHash;
            CoroutineUtils.applyUpdate(editor, placement4);
            Placement placement5 = ReportScheduler.setModifier;
            CoroutineUtils.set(modifierMaterialize, placement5, editor);
            // A deleted note starts with the warning-coloured notice "Заметка удалена".
            if (deleted) {
                editor.startReplaceableGroup(1258869410);
                TextStyleSpec labelStyle = ((TypeScale) editor.currentValue(TypeScaleLocal.current)).labelLarge;
                AppText.text("Заметка удалена", null,
                        ColorTokens.warning, 0L, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, editor, 6, 0, 131066);
                Spacers.spacer(editor, Sizes.height(base, 4.0F));
                editor.endReplaceable(false);
            } else {
                editor.startReplaceableGroup(1259018365);
                editor.endReplaceable(false);
            }
            // Header row: optional checkbox, title and optional audio icon, aligned by the shared
            // row alignment.
            VerticalAlignment alignment = ReportScheduler.rowAlignment;
            Measure measurePolicy = RowLayouts.measurePolicy(Arrangements.start, alignment, editor, 48);
            int currentCompoundKeyHash = Long.hashCode(editor.compoundKeyHash);
            LocalMap constraintsCurrentLocalMap = editor.currentLocalMap();
            UiModifier modifierMaterialize2 = AppComposables.materialize(editor, base);
            editor.startReusableNode();
            if (editor.inserting) {
                editor.createNode(compositeSpecConstructor);
            } else {
                editor.useNode();
            }
            CoroutineUtils.set(measurePolicy, placement, editor);
            CoroutineUtils.set(constraintsCurrentLocalMap, placement2, editor);
            MessageFormatter.setKeyHash(currentCompoundKeyHash, editor, placement3, editor, placement4);
            CoroutineUtils.set(modifierMaterialize2, placement5, editor);
            // The checkbox appears only when completed is non-null, checked when it is TRUE.
            if (completed != null) {
                editor.startReplaceableGroup(86632692);
                boolean zBooleanValue = completed;
                // 0x70000 selects onTap's slot and 131072 is its changed bit.
                boolean zChanged2 = (dirty & 0x70000) == 131072;
                Object objNextSlot3 = editor.nextSlot();
                if (zChanged2 || objNextSlot3 == emptySlot) {
                    // The checkbox handler wraps onTap (the selection toggle). It is remembered in a
                    // slot and rebuilt only when onTap changes.
                    objNextSlot3 = new CompletedWrapper(tapAction, (byte) 0);
                    editor.updateValue(objNextSlot3);
                }
                TapHandler tapHandler = (TapHandler) objNextSlot3;
                UiModifier modifierPadding = Geometry.padding(Sizes.size(base, 28.0F), 0.0F, 0.0F, 8.0F, 0.0F, 11);
                long j = ColorTokens.textPrimary;
                long checkmark = ColorTokens.checkmark;
                // Shifting dirty right by 9 moves completed's pair (1024 and 2048) down to bits 1
                // and 2, the slot of the checkbox's first argument.
                Checks.checkbox(zBooleanValue, tapHandler, modifierPadding, false, Backgrounds.checkboxColors(j, ColorTokens.textMuted, checkmark, editor, 56), editor, dirty >> 9 & 0xe | 0x180, 40);
                Spacers.spacer(editor, Sizes.widthModifier(8.0F));
                editor.endReplaceable(false);
            } else {
                editor.startReplaceableGroup(86952705);
                editor.endReplaceable(false);
            }
            String title = NoteFormatter.title(note);
            WeightModifier weight = new WeightModifier(1.0F, true);
            TextStyleSpec headlineStyle = ((TypeScale) editor.currentValue(TypeScaleLocal.current)).titleMedium;
            // The title takes the leftover row width through weight 1, so the audio icon stays at
            // the end.
            AppText.text(title, weight, ColorTokens.textPrimary, 0L, 0L, null, null, 0L, 2, false, 2, 0, headlineStyle, editor, 0, 24960, 110584);
            // A non-blank fileName adds a 20-unit accent icon described as "Есть аудиозапись"; its
            // vector is built once and cached in GraphicEqIcon.cached.
            if (!Strings.isBlank(note.fileName)) {
                editor.startReplaceableGroup(87205603);
                VectorIcon graphicEq = GraphicEqIcon.cached;
                if (graphicEq == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.GraphicEq", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    SolidBrush brush = new SolidBrush(ColorConstants.black);
                    IconPathBuilder path = new IconPathBuilder((byte) 3);
                    path.moveTo(7.0F, 18.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.lineTo(9.0F, 6.0F);
                    path.lineTo(7.0F, 6.0F);
                    path.verticalLineToRelative(12.0F);
                    path.close();
                    path.moveTo(11.0F, 22.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.lineTo(13.0F, 2.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.verticalLineToRelative(20.0F);
                    path.close();
                    path.moveTo(3.0F, 14.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.verticalLineToRelative(-4.0F);
                    path.lineTo(3.0F, 10.0F);
                    path.verticalLineToRelative(4.0F);
                    path.close();
                    path.moveTo(15.0F, 18.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.lineTo(17.0F, 6.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.verticalLineToRelative(12.0F);
                    path.close();
                    path.moveTo(19.0F, 10.0F);
                    path.verticalLineToRelative(4.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.verticalLineToRelative(-4.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, brush);
                    graphicEq = builder.build();
                    GraphicEqIcon.cached = graphicEq;
                }
                long accent = ColorTokens.accent;
                IconComposables.icon(graphicEq, "Есть аудиозапись", Sizes.size(Geometry.padding(base, 6.0F, 0.0F, 0.0F, 0.0F, 14), 20.0F), accent, editor, 432, 0);
                editor.endReplaceable(false);
            } else {
                editor.startReplaceableGroup(87340577);
                editor.endReplaceable(false);
            }
            editor.endReplaceable(true);
            Spacers.spacer(editor, Sizes.height(base, 8.0F));
            Iterable lines = Strings.lines(NoteFormatter.body(note));
            ArrayList<Object> collectionArrayList = new ArrayList<>();
            // skip leading blank lines, keep everything after the first non-blank one
            boolean started = false;
            // For example, lines blank, blank, "Hi", blank, "x" become "Hi", blank, "x". Blank
            // lines after the first text line are kept.
            for (Object line : lines) {
                if (started) {
                    collectionArrayList.add(line);
                    continue;
                }
                if (!Strings.isBlank((String) line)) {
                    collectionArrayList.add(line);
                    started = true;
                }
            }
            // Renders the trimmed body as markdown, cut to maxLines. dirty & 0x380 passes
            // maxLines' change bits at the same slot position.
            Markdown.render(Iterators.joinToString(collectionArrayList, "\n", null, null, null, 62), null, maxLines, 0L, null, editor, dirty & 0x380, 26);
            // The chip row is hidden only when the note has no tags and no pending reminder,
            // meaning remindAt is null or the reminder has already been notified.
            if (NoteFormatter.tagsOf(note).isEmpty() && (note.remindAt == null || note.notified)) {
                editor.startReplaceableGroup(1260957725);
                editor.endReplaceable(false);
            } else {
                editor.startReplaceableGroup(1260091864);
                Spacers.spacer(editor, Sizes.height(base, 10.0F));
                // Chips flow across lines with 6-unit spacing in both directions; ItemContent
                // builds them from the note.
                CoroutineUtils.flowRow(null, new SpacedArrangement(6.0F, new SpacingAlignment((byte) 1)), new SpacedArrangement(6.0F, new SpacingAlignment((byte) 1)), null, 0, 0,
                        Geometry.composableLambda(703215822, new ItemContent(note, (byte) 1), editor), editor, 1573296);
                editor.endReplaceable(false);
            }
            Spacers.spacer(editor, Sizes.height(base, 8.0F));
            TextStyleSpec captionStyle = ((TypeScale) editor.currentValue(TypeScaleLocal.current)).bodySmall;
            // Footer with the note's creation time from formatTimestamp, after a fixed symbol
            // prefix.
            AppText.text("\u2b20 ".concat(formatTimestamp(note.createdAt)), null, ColorTokens.textSecondary, 0L, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, editor, 0, 0, 131066);
            editor.endReplaceable(true);
            modifier2 = base;
        } else {
            // On the skip path, tapAction and modifier2 keep the caller's arguments so the restart
            // block redraws with the same inputs.
            editor.skipToGroupEnd();
            tapAction = onTap;
            modifier2 = modifier;
        }
        ScopeHolder scopeHolderEndRestartGroup = editor.endRestartGroup();
        if (scopeHolderEndRestartGroup != null) {
            scopeHolderEndRestartGroup.block = new NoteDetailRestart(note, modifier2, maxLines, completed, deleted, tapAction, onLongTap, changed, defaults);
        }
    }

    /**
     * Labels a day relative to the current date. Today, tomorrow and yesterday become "Сегодня",
     * "Завтра" or "Вчера", joined by " · " to the day and month. Any other day gets the full
     * weekday label.
     */
    public static final String formatDayLabel(LocalDate localDate) {
        LocalDate now = LocalDate.now();
        // Dates are compared against LocalDate.now() in the system's default zone, so the result
        // changes when the day rolls over.
        String str = localDate.equals(now) ? "Сегодня" : localDate.equals(now.plusDays(1)) ? "Завтра" : localDate.equals(now.minusDays(1)) ? "Вчера" : null;
        String strUpperCase = localDate.format(dayLabelFormat);
        // Capitalises the first character of a formatted weekday name, which comes out lower case
        // in Russian; the length check guards charAt on an empty result.
        if (strUpperCase.length() > 0) {
            String strValueOf = String.valueOf(strUpperCase.charAt(0));
            String strUpperCase2 = strValueOf.toUpperCase(Locale.ROOT);
            String strSubstring = strUpperCase.substring(1);
            strUpperCase = strUpperCase2 + strSubstring;
        }
        if (str != null) {
            return MessageFormatter.join(str, " · ", localDate.format(DateTimeFormatter.ofPattern("d MMMM", locale)));
        }
        return strUpperCase;
    }

    /**
     * Converts epoch milliseconds to the system default zone before formatting, so the same value
     * can read differently on devices in other zones.
     */
    public static final String formatTimestamp(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).format(dateTimeFormat);
    }

    /**
     * Describes an event's time span: all-day events read "весь день", optionally with the last
     * day, and timed events read "start – end".
     */
    public static final String formatRange(CalendarEvent calendarEvent) {
        ZonedDateTime start = calendarEvent.start;
        boolean allDay = calendarEvent.allDay;
        ZonedDateTime end = calendarEvent.end;
        if (allDay) {
            // the end of an all-day event is exclusive, so the last day is one day before it
            LocalDate lastDay = end.toLocalDate().minusDays(1L);
            // For a start on day D and an end on D+2, the last day is D+1, which is after D, so
            // the text names D+1. A one-day event ends on D+1, its last day is D and not after the
            // start, so only "весь день" is returned.
            if (lastDay.isAfter(start.toLocalDate())) {
                return StringUtils.concat("весь день, до ", lastDay.format(DateTimeFormatter.ofPattern("d MMMM", locale)));
            }
            return "весь день";
        }
        // Each side's local date is taken in its own zone before comparing.
        boolean sameDay = Comparisons.areEqual(end.toLocalDate(), start.toLocalDate());
        DateTimeFormatter time = timeFormat;
        // A timed event crossing midnight shows its end with day and month, for example "23:00 – "
        // followed by the next day's date and "01:00".
        if (!sameDay) {
            return start.format(time) + " – " + end.format(dateTimeFormat);
        }
        return start.format(time) + " – " + end.format(time);
    }
}
