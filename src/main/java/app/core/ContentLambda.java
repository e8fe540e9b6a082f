/*
 * Emits one small piece of UI through an Editor, chosen by a byte fixed at construction. invoke
 * casts its two arguments to an Editor and an Integer of flags, and every branch first calls
 * editor.changed with the low flag bit and a check on the two low bits. When that returns true,
 * the branch emits its content: usually one AppText.text call with a fixed string, an
 * IconComposables.icon call, or, in three cases, a column group with a header and a title. When it
 * returns false, the branch calls skipToGroupEnd instead. The only state shared between calls is
 * the static icon cache in Closeables.autoAwesome, which case 11 fills on first use, and every
 * branch returns Unit.INSTANCE.
 */
package app.core;

import app.core.ui.ReportScheduler;
import kotlin.Unit;

/**
 * Composable-лямбда без захваченных значений. По {@code kind} выбирает тело: текстовый блок,
 * иконку с подписью или заголовок секции с подзаголовком.
 */
public final class ContentLambda implements ComposableContent {
    /**
     * Selector read once per invoke. The values 0 to 28 each have their own branch, and any other
     * byte, including a negative one, falls to the default branch.
     */
    public final byte kind;

    /**
     * Stores the selector with no range check, so any byte is accepted here and an unknown value
     * only shows up as the default branch at invoke time.
     */
    public ContentLambda(byte kind) { this.kind = kind; }

    /**
     * Both parameters are untyped. Each branch casts editorObject to Editor and unboxes
     * flagsObject, so a wrong type throws ClassCastException, and a null flags value throws
     * NullPointerException when it is unboxed to int.
     */
    @Override public Object invoke(Object editorObject, Object flagsObject) {
        // Copied to a local, so the switch reads the field exactly once per call.
        byte kind = this.kind;
        // These locals are loaded before the switch for every kind. Only the column cases 16, 17
        // and 27 read the spec, the arrangement factory and the modifier.
        CompositeSpec compositeSpec = LayoutConstants.COMPOSITE_SPEC;
        VerticalArrangement factory = LayoutFactories.factory;
        UiModifier modifier = UiModifier.emptyArray;
        // Returned by every branch, because invoke must give back an Object even though the
        // branches only emit UI.
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                // Gate shared by every case: the first argument is flags & 1, and the second is
                // true unless flags & 3 equals 2. For example, flags 2 gives changed(0, false),
                // flags 3 gives changed(1, true) and flags 0 gives changed(0, true).
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // The title style is read from the editor's current TypeScale through
                    // TypeScaleLocal on each emission, so the text follows whatever type scale is
                    // in scope at that point.
                    VertexStyle titleLarge = ((TypeScale) editor.consume(TypeScaleLocal.current)).titleLarge;
                    // Confirmation title for recording a meeting, in the heading tone. It passes
                    // titleLarge and the same trailing arguments as the titles in cases 3, 7, 10,
                    // 21 and 23, so a new title should copy that whole argument list.
                    AppText.text("Записать встречу?", null, Tones.heading, 0L, 0L, null, null,
                            0L, 0, false, 0, 0, titleLarge, editor, 6, 0, 131066);
                } else {
                    // When the gate is false, nothing is emitted and the editor skips to the end
                    // of the current group. Every drawing branch pairs its body with this call, so
                    // removing it would change how the unchanged path is handled.
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Recording disclosure text in the muted tone. It differs from the other body
                    // texts in two ways: it takes bodyLarge from the type scale instead of a null
                    // style, and it passes 0 rather than 6 after the editor. Only case 24 shares
                    // that 0.
                    AppText.text("Предупредите участников, что разговор записывается для протокола: их голоса и "
                            + "слова — их персональные данные.\n\n" + "Запись хранится на телефоне, расшифровывает "
                            + "GigaChat (РФ) кусками по 10 минут. После сохранения протокола аудио удаляется. "
                            + "До 3 часов.", null, Tones.muted, 0L, 0L, null, null, 0L, 0,
                            false, 0, 0, ((TypeScale) editor.consume(TypeScaleLocal.current)).bodyLarge, editor, 0, 0,
                            131066);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Body text shown under a deletion title. The muted tone and null style with
                    // 262138 as the last argument match cases 4, 22 and 24.
                    AppText.text("Заметки и их аудиозаписи будут удалены с телефона без возможности восстановления.",
                            null, Tones.muted, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                            null, editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    VertexStyle titleLarge = ((TypeScale) editor.consume(TypeScaleLocal.current)).titleLarge;
                    // Deletion titles (cases 3, 7, 21 and 23) use the emphasis tone. Neutral
                    // titles (cases 0 and 10) use the heading tone.
                    AppText.text("Удалить запись встречи?", null, Tones.emphasis, 0L, 0L, null,
                            null, 0L, 0, false, 0, 0, titleLarge, editor, 6, 0, 131066);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Warning body for audio deletion, in the same muted, null-style form as case
                    // 2.
                    AppText.text("Аудио будет удалено без возможности восстановления. Сначала можно сохранить его в"
                            + " память телефона.", null, Tones.muted, 0L, 0L, null, null,
                            0L, 0, false, 0, 0, null, editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Back-arrow icon in the muted tone. The icon cases 5, 6, 11 and 25 all pass
                    // null as the third argument and 48, 4 after the editor; only the vector, the
                    // content description and the tone differ.
                    IconComposables.icon(NavigationIcons.arrowBack(), "Назад", null, Tones.muted, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Uses the same share vector as case 25, so the two are told apart only by
                    // their content descriptions and the place they are used.
                    IconComposables.icon(ActionIcons.share(), "Поделиться", null, Tones.action, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    VertexStyle titleLarge = ((TypeScale) editor.consume(TypeScaleLocal.current)).titleLarge;
                    // Single-note deletion title. It shares its styling with the bulk-deletion
                    // title in case 21.
                    AppText.text("Удалить заметку?", null, Tones.emphasis, 0L, 0L, null, null, 0L,
                            0, false, 0, 0, titleLarge, editor, 6, 0, 131066);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Passes 0L where the other texts pass a Tones value, together with a null
                    // style and 262142. Cases 8, 12, 14, 15, 18, 19, 20 and 28 all use exactly
                    // this form.
                    AppText.text("Мысль, идея, список…", null, 0L, 0L, 0L, null, null,
                            0L, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (!editor.changed(i & 1, (i & 3) != 2)) {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    VertexStyle titleLarge = ((TypeScale) editor.consume(TypeScaleLocal.current)).titleLarge;
                    // Neutral dialog title in the heading tone, styled like case 0.
                    AppText.text("Как сохранить?", null, Tones.heading, 0L, 0L, null, null, 0L,
                            0, false, 0, 0, titleLarge, editor, 6, 0, 131066);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Иконка собирается один раз и кэшируется в статическом поле
                    VectorIcon icon = Closeables.autoAwesome;
                    // The only guard on the cache. Once the static field holds a vector, every
                    // later call skips all path building and goes straight to the icon call, on
                    // this and every other instance.
                    if (icon == null) {
                        // Passes 24.0F for all four size arguments. Every path coordinate below
                        // lies between 1 and 23, inside that 24-unit square.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.AutoAwesome", 24.0F, 24.0F,
                                24.0F, 24.0F, 0L, 0, false, 96);

                        int fillType = VectorDefaults.fillType;
                        long color;
                        // The fill color is read once and reused for all three SolidBrush objects,
                        // so every path of the icon draws in the same color.
                        SolidBrush solid = new SolidBrush(color = Colors.defaultFill);
                        IconPathBuilder path = new IconPathBuilder((byte) 3);

                        // Small four-pointed sparkle centred at (19, 5). Starting from (19, 9),
                        // the relative steps visit (20.25, 6.25), (23, 5), (20.25, 3.75), (19, 1),
                        // (17.75, 3.75), (15, 5) and (17.75, 6.25), then close returns to the
                        // start. Each step is relative to the previous point, so reordering them
                        // changes the shape.
                        path.moveTo(19.0F, 9.0F);
                        path.lineToRelative(1.25F, -2.75F);
                        path.lineToRelative(2.75F, -1.25F);
                        path.lineToRelative(-2.75F, -1.25F);
                        path.lineToRelative(-1.25F, -2.75F);
                        path.lineToRelative(-1.25F, 2.75F);
                        path.lineToRelative(-2.75F, 1.25F);
                        path.lineToRelative(2.75F, 1.25F);
                        path.close();

                        // Each path is handed to the builder right after it closes, together with
                        // its own brush. The builder therefore receives the sparkle around (19,
                        // 5), then the one around (19, 19), then the large star.
                        ImageVectorBuilder.addPath(builder, path.pathData, solid);
                        SolidBrush solid1 = new SolidBrush(color);
                        IconPathBuilder path1 = new IconPathBuilder((byte) 3);

                        // Mirror of the first sparkle about y = 12. From (19, 15) the steps reach
                        // (17.75, 17.75), (15, 19), (17.75, 20.25), (19, 23), (20.25, 20.25), (23,
                        // 19) and (20.25, 17.75), centred at (19, 19).
                        path1.moveTo(19.0F, 15.0F);
                        path1.lineToRelative(-1.25F, 2.75F);
                        path1.lineToRelative(-2.75F, 1.25F);
                        path1.lineToRelative(2.75F, 1.25F);
                        path1.lineToRelative(1.25F, 2.75F);
                        path1.lineToRelative(1.25F, -2.75F);
                        path1.lineToRelative(2.75F, -1.25F);
                        path1.lineToRelative(-2.75F, -1.25F);
                        path1.close();

                        ImageVectorBuilder.addPath(builder, path1.pathData, solid1);
                        SolidBrush solid2 = new SolidBrush(color);
                        IconPathBuilder path2 = new IconPathBuilder((byte) 3);

                        // Large star centred at (9, 12), with tips at (9, 4), (1, 12), (9, 20) and
                        // (17, 12). The two relative steps land on the inner corners (6.5, 14.5)
                        // and (11.5, 14.5), and the absolute points (11.5, 9.5) and (6.5, 9.5)
                        // complete the other two corners.
                        path2.moveTo(11.5F, 9.5F);
                        path2.lineTo(9.0F, 4.0F);
                        path2.lineTo(6.5F, 9.5F);
                        path2.lineTo(1.0F, 12.0F);
                        path2.lineToRelative(5.5F, 2.5F);
                        path2.lineTo(9.0F, 20.0F);
                        path2.lineToRelative(2.5F, -5.5F);
                        path2.lineTo(17.0F, 12.0F);
                        path2.lineTo(11.5F, 9.5F);
                        path2.close();
                        // Second closed subpath in the same path data, with tips at (9, 15.17),
                        // (5.83, 12), (9, 8.83) and (12.17, 12). Its relative steps give the
                        // corners (8.01, 12.99), (8.01, 11.01) and (9.99, 11.01). This is the
                        // outer star scaled by about 0.396 around (9, 12): 8 × 0.396 ≈ 3.17 and
                        // 2.5 × 0.396 ≈ 0.99.
                        path2.moveTo(9.99F, 12.99F);
                        path2.lineTo(9.0F, 15.17F);
                        path2.lineToRelative(-0.99F, -2.18F);
                        path2.lineTo(5.83F, 12.0F);
                        path2.lineToRelative(2.18F, -0.99F);
                        path2.lineTo(9.0F, 8.83F);
                        path2.lineToRelative(0.99F, 2.18F);
                        path2.lineTo(12.17F, 12.0F);
                        path2.lineTo(9.99F, 12.99F);
                        path2.close();

                        ImageVectorBuilder.addPath(builder, path2.pathData, solid2);
                        icon = builder.build();

                        // Written back before the icon call, so later invocations find a non-null
                        // vector and reuse this exact object instead of rebuilding it.
                        Closeables.autoAwesome = icon;
                    }
                    // Weekly-summary icon in the emphasis tone. It is drawn the same way whether
                    // the vector was just built or taken from the cache.
                    IconComposables.icon(icon, "Сводка заметок за неделю", null, Tones.emphasis, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Field label for naming the assistant, in the plain 0L-color form.
                    AppText.text("Как будут звать вашего референта", null, 0L, 0L, 0L, null,
                            null, 0L, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Section label in the heading tone, but with a null style and 262138 rather
                    // than titleLarge and 131066, so it is not styled like the dialog titles.
                    AppText.text("Характер помощника", null, Tones.heading, 0L, 0L, null, null,
                            0L, 0, false, 0, 0, null, editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Example hint for the assistant's character. The guillemet quotes are part of
                    // the displayed text.
                    AppText.text("Например: «говори как капитан пиратов», «с одесским юмором»", null, 0L, 0L,
                            0L, null, null, 0L, 0, false, 0, 0, null, editor, 6, 0,
                            262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    AppText.text("…или напишите текстом", null, 0L, 0L, 0L, null, null,
                            0L, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Opens a column group. The measure policy (from the shared arrangement
                    // factory and ReportScheduler.defaultAlignment), the editor key hash, the
                    // local map and the wrapped modifier are all obtained before startReplaceable,
                    // then passed to Results.provide below.
                    LayoutPolicy rememberedValue = ColumnLayouts.measurePolicy(factory, ReportScheduler.defaultAlignment, editor, 0);
                    // Long.hashCode folds the 64-bit key into an int as (high 32 bits) XOR (low 32
                    // bits). For a key of 0x1_0000_0002 that gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(editor.key);
                    LocalValues localMap = editor.localMap();
                    UiModifier modifier2 = AppComposables.rememberWrapped(editor, modifier);
                    UiNodes.COMPANION.getClass();
                    editor.startReplaceable();

                    // A fresh insertion starts the node with the shared COMPOSITE_SPEC; otherwise
                    // endSpec is called. Exactly one of the two runs on each pass.
                    if (editor.inserting) {
                        editor.startSpec(compositeSpec);
                    } else {
                        editor.endSpec();
                    }

                    // Five provider calls pair each value with a ReportScheduler key, with
                    // provideEmpty for KindTen between the hash and the modifier. Cases 17 and 27
                    // repeat this exact sequence, so a change here must be mirrored there.
                    Results.provide(rememberedValue, ReportScheduler.KindTwoValue, editor);
                    Results.provide(localMap, ReportScheduler.KindOneValue, editor);
                    Results.provide(hashCode, ReportScheduler.KindThreeValue, editor);
                    Results.provideEmpty(editor, ReportScheduler.KindTen);
                    Results.provide(modifier2, ReportScheduler.KindZero, editor);
                    // The header and the title are emitted after the providers and before
                    // ensureGroup(true), so they fall within the sequence opened by
                    // startReplaceable.
                    Buttons.header("Обзор событий", null, editor, 6);
                    VertexStyle titleLarge = ((TypeScale) editor.consume(TypeScaleLocal.current)).titleLarge;
                    AppText.text("За какой период?", null, Tones.heading, 0L, 0L, null, null,
                            0L, 0, false, 0, 0, titleLarge, editor, 6, 0, 131066);
                    // Last step of the column sequence. Each column case calls it after both of
                    // its texts.
                    editor.ensureGroup(true);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Same column sequence as case 16. Only the header and title strings differ.
                    LayoutPolicy rememberedValue = ColumnLayouts.measurePolicy(factory, ReportScheduler.defaultAlignment, editor, 0);
                    int hashCode = Long.hashCode(editor.key);
                    LocalValues localMap = editor.localMap();
                    UiModifier modifier2 = AppComposables.rememberWrapped(editor, modifier);
                    UiNodes.COMPANION.getClass();
                    editor.startReplaceable();

                    if (editor.inserting) {
                        editor.startSpec(compositeSpec);
                    } else {
                        editor.endSpec();
                    }

                    Results.provide(rememberedValue, ReportScheduler.KindTwoValue, editor);
                    Results.provide(localMap, ReportScheduler.KindOneValue, editor);
                    Results.provide(hashCode, ReportScheduler.KindThreeValue, editor);
                    Results.provideEmpty(editor, ReportScheduler.KindTen);
                    Results.provide(modifier2, ReportScheduler.KindZero, editor);
                    Buttons.header("Референт · ORBIS", null, editor, 6);
                    VertexStyle titleLarge = ((TypeScale) editor.consume(TypeScaleLocal.current)).titleLarge;
                    AppText.text("Уведомления", null, Tones.heading, 0L, 0L, null, null, 0L, 0,
                            false, 0, 0, titleLarge, editor, 6, 0, 131066);
                    editor.ensureGroup(true);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Field label in the plain 0L-color form. It is only text; no key value is
                    // read or shown here.
                    AppText.text("Authorization Key", null, 0L, 0L, 0L, null, null, 0L,
                            0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Account login label. Case 20 holds the accepted input formats as a separate
                    // text.
                    AppText.text("Логин Яндекса", null, 0L, 0L, 0L, null, null, 0L, 0,
                            false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Format hint listing both accepted login shapes. It is only displayed text
                    // and does no validation.
                    AppText.text("login или login@yandex.ru", null, 0L, 0L, 0L, null,
                            null, 0L, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    VertexStyle titleLarge = ((TypeScale) editor.consume(TypeScaleLocal.current)).titleLarge;
                    // Bulk-deletion title in the emphasis tone. Case 22 holds the matching body
                    // text.
                    AppText.text("Удалить все заметки?", null, Tones.emphasis, 0L, 0L, null,
                            null, 0L, 0, false, 0, 0, titleLarge, editor, 6, 0, 131066);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Body text for bulk deletion. Unlike case 2, it mentions only notes.
                    AppText.text("Заметки будут удалены с телефона без возможности восстановления.", null,
                            Tones.muted, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                            editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    VertexStyle titleLarge = ((TypeScale) editor.consume(TypeScaleLocal.current)).titleLarge;
                    // Consent-revocation title in the emphasis tone. Case 24 holds its body.
                    AppText.text("Отозвать согласие?", null, Tones.emphasis, 0L, 0L, null,
                            null, 0L, 0, false, 0, 0, titleLarge, editor, 6, 0, 131066);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Consent-revocation body listing what is removed and what remains. Like case
                    // 1, it passes 0 after the editor instead of 6.
                    AppText.text("Заметки, ключ GigaChat и пароль Яндекса будут удалены с телефона. Пользоваться "
                            + "приложением можно будет только после нового согласия. События в календаре останутся"
                            + ".", null, Tones.muted, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                            null, editor, 0, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Share-icon variant with an audio-sending description, in the action tone
                    // like case 6.
                    IconComposables.icon(ActionIcons.share(), "Отправить аудио", null, Tones.action, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (!editor.changed(i & 1, (i & 3) != 2)) {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Third column group, in the same order as cases 16 and 17, with a header and
                    // a title for the token section.
                    LayoutPolicy rememberedValue = ColumnLayouts.measurePolicy(factory, ReportScheduler.defaultAlignment, editor, 0);
                    int hashCode = Long.hashCode(editor.key);
                    LocalValues localMap = editor.localMap();
                    UiModifier modifier2 = AppComposables.rememberWrapped(editor, modifier);
                    UiNodes.COMPANION.getClass();
                    editor.startReplaceable();

                    if (editor.inserting) {
                        editor.startSpec(compositeSpec);
                    } else {
                        editor.endSpec();
                    }

                    Results.provide(rememberedValue, ReportScheduler.KindTwoValue, editor);
                    Results.provide(localMap, ReportScheduler.KindOneValue, editor);
                    Results.provide(hashCode, ReportScheduler.KindThreeValue, editor);
                    Results.provideEmpty(editor, ReportScheduler.KindTen);
                    Results.provide(modifier2, ReportScheduler.KindZero, editor);
                    Buttons.header("GigaChat · ваш ключ", null, editor, 6);
                    VertexStyle titleLarge = ((TypeScale) editor.consume(TypeScaleLocal.current)).titleLarge;
                    AppText.text("Токены", null, Tones.heading, 0L, 0L, null, null, 0L, 0,
                            false, 0, 0, titleLarge, editor, 6, 0, 131066);
                    editor.ensureGroup(true);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (editor.changed(i & 1, (i & 3) != 2)) {
                    // Label asking for a dd.mm.yyyy date. The text only describes the format;
                    // nothing here parses or checks a date.
                    AppText.text("Дата обновления квоты (дд.мм.гггг)", null, 0L, 0L, 0L, null,
                            null, 0L, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Editor editor = (Editor) editorObject;
                int i = (Integer) flagsObject;
                if (!editor.changed(i & 1, (i & 3) != 2)) {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
