/*
 * Maps a small integer kind, fixed at construction, to one composable-style slot body that emits a
 * single fixed text label or icon through an Editor. Every branch follows the same steps: cast
 * composer to Editor and changed to Integer, ask editor.shouldExecute, then either emit the
 * element or call editor.skipToGroupEnd, and return Unit.INSTANCE. Seven vector icons are drawn
 * here from explicit path commands; each is built on the first call that needs it, stored in a
 * static field of another class and reused after that. The only per-instance state is kind, so one
 * instance always renders the same element.
 */
package app.core;

import androidx.compose.ui.graphics.vector.PathNode;
import java.util.ArrayList;
import kotlin.Unit;

/**
 * Implements SuspendFunction through the two-argument invoke below; the instance holds nothing but
 * kind, so it can be shared and invoked repeatedly.
 */
public final class ComposableSlot implements SuspendFunction {
    /**
     * Selects the branch in invoke: values 0 to 28 have their own case, and any other byte,
     * including negative ones, falls to the default branch.
     */
    public final byte kind;

    /**
     * Stores the selector unchanged; no range check is done here, because out-of-range values are
     * handled by the default branch of invoke.
     */
    public ComposableSlot(byte kind) {
        this.kind = kind;
    }

    /**
     * Body for kind 26, split out of invoke; it shares the same cast, check and skip pattern and
     * differs only in drawing and caching a magnifier-shaped icon.
     */
    private final Object drawSearchIcon(Object composer, Object changed) {
        Editor editor = (Editor) composer;
        // Unboxing throws NullPointerException if changed is null, and the cast throws
        // ClassCastException if it is not an Integer.
        int flags = (Integer) changed;
        // The first argument keeps only the low bit of flags, and the second is false only when
        // the low two bits equal 2. For flags = 3 this passes (1, true); for flags = 6 it passes
        // (0, false), since 6 & 3 is 2.
        if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The icon is built once and cached in a static field.
            ImageVector searchIcon = SearchIcons.searchIcon;
            // On the first call the field is null and the icon is built; later calls reuse the
            // stored instance and skip all path work.
            if (searchIcon == null) {
                // All path coordinates below lie between 0 and 24, matching the four 24.0F values
                // given here.
                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Search", 24.0F, 24.0F, 24.0F, 24.0F, (long) 0, 0, false, 96);
                int fillType = VectorDefaults.fillType;
                SolidBrush fill = new SolidBrush(ColorDefaults.defaultColor);

                // Commands are collected in the builder's nodes list in call order, so the order
                // of the calls below is the drawing order.
                PathBuilder path = new PathBuilder((byte) 3);
                // The outer lens outline runs through (16,9.5), (9.5,3), (3,9.5) and (9.5,16), a
                // circle of radius 6.5 centred on (9.5,9.5), and continues into the handle.
                path.moveTo(15.5F, 14.0F);
                path.horizontalLineToRelative(-0.79F);
                path.lineToRelative(-0.28F, -0.27F);
                path.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                path.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                path.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
                path.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
                path.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                path.lineToRelative(0.27F, 0.28F);
                path.verticalLineToRelative(0.79F);
                // The handle is a short diagonal strip ending near (20.49,19), in the lower-right
                // corner of the 24-unit box.
                path.lineToRelative(5.0F, 4.99F);
                path.lineTo(20.49F, 19.0F);
                path.lineToRelative(-4.99F, -5.0F);
                path.close();
                // Second subpath: a circle through (5,9.5), (9.5,5), (14,9.5) and (9.5,14), radius
                // 4.5 on the same centre, nested inside the outer one.
                path.moveTo(9.5F, 14.0F);
                path.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                path.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
                path.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
                path.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
                path.close();
                // Attaches the collected nodes as one filled path; this must happen before build
                // so the shape is part of the result.
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                searchIcon = builder.build();
                // Publishing to the shared static field is what makes the next call take the
                // cached branch.
                SearchIcons.searchIcon = searchIcon;
            }
            // Passes null as the second argument, where the other icon branches pass a Russian
            // descriptive string.
            IconComposables.icon(searchIcon, null, null, ColorPalette.alphaFull, editor, 48, 4);
        } else {
            // Taken when shouldExecute returns false; nothing is drawn and the icon cache is not
            // touched.
            editor.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 27; draws a three-person group icon, caches it in AppIcons.meetingIcon and
     * emits it with a descriptive string.
     */
    private final Object drawMeetingIcon(Object composer, Object changed) {
        Editor editor = (Editor) composer;
        int flags = (Integer) changed;
        if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Shares AppIcons with the forward, new-chat, insights and voice icons used in other
            // branches, but this field is filled only here.
            ImageVector meetingIcon = AppIcons.meetingIcon;
            if (meetingIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Groups", 24.0F, 24.0F, 24.0F, 24.0F, (long) 0, 0, false, 96);
                int fillType = VectorDefaults.fillType;
                SolidBrush fill = new SolidBrush(ColorDefaults.defaultColor);

                PathBuilder path = new PathBuilder((byte) 3);
                // Left head: a circle of radius 2 centred on (4,11), traced from (4,13) around and
                // back.
                path.moveTo(4.0F, 13.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                path.curveTo(2.0F, 12.1F, 2.9F, 13.0F, 4.0F, 13.0F);
                path.close();
                // Left shoulders: from (5.13,14.1) down to the baseline y = 18, spanning x 0 to
                // 4.5.
                path.moveTo(5.13F, 14.1F);
                path.curveTo(4.76F, 14.04F, 4.39F, 14.0F, 4.0F, 14.0F);
                path.curveToRelative(-0.99F, 0.0F, -1.93F, 0.21F, -2.78F, 0.58F);
                path.curveTo(0.48F, 14.9F, 0.0F, 15.62F, 0.0F, 16.43F);
                path.verticalLineTo(18.0F);
                path.lineToRelative(4.5F, 0.0F);
                path.verticalLineToRelative(-1.61F);
                path.curveTo(4.5F, 15.56F, 4.73F, 14.78F, 5.13F, 14.1F);
                path.close();
                // Right head mirrors the left one: radius 2 centred on (20,11).
                path.moveTo(20.0F, 13.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                path.curveTo(18.0F, 12.1F, 18.9F, 13.0F, 20.0F, 13.0F);
                path.close();
                // Right shoulders mirror the left ones across x = 12, spanning x 19.5 to 24 down
                // to y = 18.
                path.moveTo(24.0F, 16.43F);
                path.curveToRelative(0.0F, -0.81F, -0.48F, -1.53F, -1.22F, -1.85F);
                path.curveTo(21.93F, 14.21F, 20.99F, 14.0F, 20.0F, 14.0F);
                path.curveToRelative(-0.39F, 0.0F, -0.76F, 0.04F, -1.13F, 0.1F);
                path.curveToRelative(0.4F, 0.68F, 0.63F, 1.46F, 0.63F, 2.29F);
                path.verticalLineTo(18.0F);
                path.lineToRelative(4.5F, 0.0F);
                path.verticalLineTo(16.43F);
                path.close();
                // Centre body: a wider shape from x 6 to 18 with its base at y = 18, formed with a
                // 12-unit horizontal run.
                path.moveTo(16.24F, 13.65F);
                path.curveToRelative(-1.17F, -0.52F, -2.61F, -0.9F, -4.24F, -0.9F);
                path.curveToRelative(-1.63F, 0.0F, -3.07F, 0.39F, -4.24F, 0.9F);
                path.curveTo(6.68F, 14.13F, 6.0F, 15.21F, 6.0F, 16.39F);
                path.verticalLineTo(18.0F);
                path.horizontalLineToRelative(12.0F);
                path.verticalLineToRelative(-1.61F);
                path.curveTo(18.0F, 15.21F, 17.32F, 14.13F, 16.24F, 13.65F);
                path.close();
                // Cut-in line at y = 16 from x 8.07 across the centre body, drawn as its own
                // closed subpath.
                path.moveTo(8.07F, 16.0F);
                path.curveToRelative(0.09F, -0.23F, 0.13F, -0.39F, 0.91F, -0.69F);
                path.curveToRelative(0.97F, -0.38F, 1.99F, -0.56F, 3.02F, -0.56F);
                path.reflectiveCurveToRelative(2.05F, 0.18F, 3.02F, 0.56F);
                path.curveToRelative(0.77F, 0.3F, 0.81F, 0.46F, 0.91F, 0.69F);
                path.horizontalLineTo(8.07F);
                path.close();
                // Centre head: an inner circle of radius 1 on (12,9), followed by an outer circle
                // of radius 3 on the same centre starting at (12,6).
                path.moveTo(12.0F, 8.0F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                path.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
                path.reflectiveCurveTo(11.45F, 8.0F, 12.0F, 8.0F);
                path.moveTo(12.0F, 6.0F);
                path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                path.curveTo(15.0F, 7.34F, 13.66F, 6.0F, 12.0F, 6.0F);
                path.lineTo(12.0F, 6.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                meetingIcon = builder.build();
                AppIcons.meetingIcon = meetingIcon;
            }
            // Unlike the search icon, this passes a content string and 0L as the color argument,
            // with a different final argument.
            IconComposables.icon(meetingIcon, "Записать встречу", null, 0L, editor, 48, 12);
        } else {
            editor.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind and always returns Unit.INSTANCE; kinds 26 and 27 delegate to the private
     * helpers above, every other case is inline.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each kind renders one fixed icon or text label.
        switch (this.kind) {
            // Kinds 0, 1, 21 and 25 emit plain text with the same trailing arguments and no color
            // or style, so they differ only in the string.
            case 0: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The null and 0L arguments leave modifier, color and style unset for this
                    // call.
                    TextComposables.text("весь день", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    TextComposables.text("Минут", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kinds 2 and 3 form a back/forward pair in the accent color; kinds 6 and 7 reuse the
            // same two icons with ColorPalette.alphaFull and different strings.
            case 2: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    IconComposables.icon(NavIcons.backIcon(), "Предыдущий день", null, ColorPalette.accent, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The forward icon comes from AppIcons.forwardIcon(), while the back icon in
                    // kind 2 comes from NavIcons.backIcon().
                    IconComposables.icon(AppIcons.forwardIcon(), "Следующий день", null, ColorPalette.accent, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kinds 4, 28 and the default branch all pass 0L as color with the same final
            // arguments; kinds 4 and default even share CreateIcons.addIcon() and differ only in
            // the string.
            case 4: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    IconComposables.icon(CreateIcons.addIcon(), "Добавить событие", null, 0L, editor, 48, 12);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Kind 5 is the only text with a modifier, built by Geometry.withBounds on
                    // DefaultValues.defaultModifier; it also reads labelLarge from the Typography
                    // consumed through TypeScaleLocal.current, so the same cast rule applies.
                    TextComposables.text("Перейти к дню", Geometry.withBounds(DefaultValues.defaultModifier, 24.0f, 16.0f, 0.0f, 0.0f, 12), ColorPalette.warning, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) editor.consume(TypeScaleLocal.current)).labelLarge, editor, 54, 0, 131064);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    IconComposables.icon(NavIcons.backIcon(), "Прошлая неделя", null, ColorPalette.alphaFull, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    IconComposables.icon(AppIcons.forwardIcon(), "Следующая неделя", null, ColorPalette.alphaFull, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Emits a title in accent color using the large title style; kind 22 repeats this
            // pattern with the warning color.
            case 8: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // titleLarge comes from the value consumed through TypeScaleLocal.current.
                    // That value must be a Typography or the cast throws.
                    TextStyleSpec titleLarge = ((Typography) editor.consume(TypeScaleLocal.current)).titleLarge;
                    // The style argument is passed together with a different final mask than the
                    // unstyled text branches use.
                    TextComposables.text("Новое событие", null, ColorPalette.accent, 0L, 0L, null, null, 0L, 0, false, 0, 0, titleLarge, editor, 6, 0, 131066);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Builds a trash-can icon on first use and stores it in Measurement.deleteOutlineIcon
            // for reuse.
            case 9: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ImageVector deleteOutlineIcon = Measurement.deleteOutlineIcon;
                    if (deleteOutlineIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.DeleteOutline", 24.0f, 24.0f, 24.0f, 24.0f, (long) 0, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidBrush fill = new SolidBrush(ColorDefaults.defaultColor);

                        PathBuilder path = new PathBuilder((byte) 3);
                        // Outer body: from x 6 to 18 and y 7 to 21, with rounded bottom corners of
                        // radius 2.
                        path.moveTo(6.0f, 19.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(18.0f, 7.0f);
                        path.lineTo(6.0f, 7.0f);
                        path.verticalLineToRelative(12.0f);
                        path.close();
                        // Inner rectangle from (8,9) to (16,19), a second closed subpath inside
                        // the body.
                        path.moveTo(8.0f, 9.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.verticalLineToRelative(10.0f);
                        path.lineTo(8.0f, 19.0f);
                        path.lineTo(8.0f, 9.0f);
                        path.close();
                        // Lid: a bar from x 5 to 19 between y 4 and 6, with a raised handle
                        // reaching y 3 between x 9.5 and 14.5.
                        path.moveTo(15.5f, 4.0f);
                        path.lineToRelative(-1.0f, -1.0f);
                        path.horizontalLineToRelative(-5.0f);
                        path.lineToRelative(-1.0f, 1.0f);
                        path.lineTo(5.0f, 4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.lineTo(19.0f, 4.0f);
                        path.horizontalLineToRelative(-3.5f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        deleteOutlineIcon = builder.build();
                        Measurement.deleteOutlineIcon = deleteOutlineIcon;
                    }
                    // Emitted with ColorPalette.alphaFull and the same final arguments as most
                    // other icon branches.
                    IconComposables.icon(deleteOutlineIcon, "Удалить событие", null, ColorPalette.alphaFull, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Builds a light-bulb icon on first use and stores it in LightbulbIcons.lightbulbIcon.
            case 10: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ImageVector lightbulbIcon = LightbulbIcons.lightbulbIcon;
                    if (lightbulbIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Lightbulb", 24.0f, 24.0f, 24.0f, 24.0f, (long) 0, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidBrush fill = new SolidBrush(ColorDefaults.defaultColor);

                        PathBuilder path = new PathBuilder((byte) 3);
                        // Base cap: a rounded strip from x 9 to 15 and y 20 to 22.
                        path.moveTo(9.0f, 21.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.verticalLineToRelative(-1.0f);
                        path.lineTo(9.0f, 20.0f);
                        path.verticalLineToRelative(1.0f);
                        path.close();
                        // Outer bulb: an arc of radius 7 around (12,9) that narrows into a neck
                        // from x 8 to 16 ending at y 18.
                        path.moveTo(12.0f, 2.0f);
                        path.curveTo(8.14f, 2.0f, 5.0f, 5.14f, 5.0f, 9.0f);
                        path.curveToRelative(0.0f, 2.38f, 1.19f, 4.47f, 3.0f, 5.74f);
                        path.lineTo(8.0f, 17.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(6.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.verticalLineToRelative(-2.26f);
                        path.curveToRelative(1.81f, -1.27f, 3.0f, -3.36f, 3.0f, -5.74f);
                        path.curveToRelative(0.0f, -3.86f, -3.14f, -7.0f, -7.0f, -7.0f);
                        path.close();
                        // Inner outline: a circle of radius 5 on the same centre with the neck
                        // opening between x 10 and 14 down to y 16.
                        path.moveTo(14.85f, 13.1f);
                        path.lineToRelative(-0.85f, 0.6f);
                        path.lineTo(14.0f, 16.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.verticalLineToRelative(-2.3f);
                        path.lineToRelative(-0.85f, -0.6f);
                        path.curveTo(7.8f, 12.16f, 7.0f, 10.63f, 7.0f, 9.0f);
                        path.curveToRelative(0.0f, -2.76f, 2.24f, -5.0f, 5.0f, -5.0f);
                        path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
                        path.curveToRelative(0.0f, 1.63f, -0.8f, 3.16f, -2.15f, 4.1f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        lightbulbIcon = builder.build();
                        LightbulbIcons.lightbulbIcon = lightbulbIcon;
                    }
                    // Shown in the accent color, unlike the delete and close icons that use
                    // alphaFull.
                    IconComposables.icon(lightbulbIcon, "Посоветоваться", null, ColorPalette.accent, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    IconComposables.icon(AppIcons.newChatIcon(), "Новый разговор", null, ColorPalette.alphaFull, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Draws an X-shaped icon, caches it in FileIcons.alphaDisabledContent and emits it
            // inside a padded modifier.
            case 12: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ImageVector alphaDisabledContent = FileIcons.alphaDisabledContent;
                    if (alphaDisabledContent == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, (long) 0, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidBrush fill = new SolidBrush(ColorDefaults.defaultColor);

                        PathBuilder path = new PathBuilder((byte) 3);
                        // Twelve straight segments: each arm is the diagonal between (5,5) and
                        // (19,19) or (19,5) and (5,19), offset by 1.41 units to give the strokes
                        // width, meeting at (12,12).
                        path.moveTo(19.0f, 6.41f);
                        path.lineTo(17.59f, 5.0f);
                        path.lineTo(12.0f, 10.59f);
                        path.lineTo(6.41f, 5.0f);
                        path.lineTo(5.0f, 6.41f);
                        path.lineTo(10.59f, 12.0f);
                        path.lineTo(5.0f, 17.59f);
                        path.lineTo(6.41f, 19.0f);
                        path.lineTo(12.0f, 13.41f);
                        path.lineTo(17.59f, 19.0f);
                        path.lineTo(19.0f, 17.59f);
                        path.lineTo(13.41f, 12.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        alphaDisabledContent = builder.build();
                        FileIcons.alphaDisabledContent = alphaDisabledContent;
                    }
                    // Read into a local before the call; the value is the same alphaFull used by
                    // other branches.
                    long iconColor = ColorPalette.alphaFull;
                    // This is the only icon branch with a modifier, padding from
                    // ModifierUtils.padded with 16, and it passes a different final argument pair
                    // from the others.
                    IconComposables.icon(alphaDisabledContent, "Убрать файл", ModifierUtils.padded(DefaultValues.defaultModifier, (float) 16.0), iconColor, editor, 432, 0);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Reuses an attach icon from FileIcons.attachIcon() rather than building one
                    // here.
                    IconComposables.icon(FileIcons.attachIcon(), "Приложить скриншот или файл", null, ColorPalette.alphaFull, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Builds a camera icon on first use and stores it in CameraIcons.cameraIcon.
            case 14: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ImageVector cameraIcon = CameraIcons.cameraIcon;
                    if (cameraIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.PhotoCamera", 24.0f, 24.0f, 24.0f, 24.0f, (long) 0, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidBrush fill = new SolidBrush(ColorDefaults.defaultColor);

                        PathBuilder path = new PathBuilder((byte) 3);
                        // Inner frame: from x 4 to 20 and y 6 to 18 with the notch for the top
                        // bump between x 8.05 and 15.95.
                        path.moveTo(14.12F, 4.0F);
                        path.lineToRelative(1.83F, 2.0F);
                        path.lineTo(20.0F, 6.0F);
                        path.verticalLineToRelative(12.0F);
                        path.lineTo(4.0F, 18.0F);
                        path.lineTo(4.0F, 6.0F);
                        path.horizontalLineToRelative(4.05F);
                        path.lineToRelative(1.83F, -2.0F);
                        path.horizontalLineToRelative(4.24F);
                        // Outer body: from (2,4) to (22,20) with rounded corners of radius 2 and a
                        // raised section between x 7.17 and 16.83 up to y 2.
                        path.moveTo(15.0F, 2.0F);
                        path.lineTo(9.0F, 2.0F);
                        path.lineTo(7.17F, 4.0F);
                        path.lineTo(4.0F, 4.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.verticalLineToRelative(12.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(22.0F, 6.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.horizontalLineToRelative(-3.17F);
                        path.lineTo(15.0F, 2.0F);
                        path.close();
                        // Inner lens: starting at (12,9), the four relative curves pass (15,12),
                        // (12,15) and (9,12) and end back at (12,9), a circle of radius 3 on
                        // (12,12).
                        path.moveTo(12.0F, 9.0F);
                        path.curveToRelative(1.65F, 0.0F, 3.0F, 1.35F, 3.0F, 3.0F);
                        path.reflectiveCurveToRelative(-1.35F, 3.0F, -3.0F, 3.0F);
                        path.reflectiveCurveToRelative(-3.0F, -1.35F, -3.0F, -3.0F);
                        path.reflectiveCurveToRelative(1.35F, -3.0F, 3.0F, -3.0F);
                        // Relative move node appended to the node list directly.
                        PathNode.RelativeMoveTo moveNode = new PathNode.RelativeMoveTo(0.0F, -2.0F);
                        // This local refers to the builder's list, so the move appended here lands
                        // between the inner and outer lens circles.
                        ArrayList nodes = path.nodes;
                        nodes.add(moveNode);
                        // After the move the pen is at (12,7); these four curves pass (7,12),
                        // (12,17) and (17,12), tracing a circle of radius 5 on the same centre.
                        path.curveToRelative(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                        path.reflectiveCurveToRelative(2.24F, 5.0F, 5.0F, 5.0F);
                        path.reflectiveCurveToRelative(5.0F, -2.24F, 5.0F, -5.0F);
                        path.reflectiveCurveToRelative(-2.24F, -5.0F, -5.0F, -5.0F);
                        path.close();
                        // The local list is passed here; it is the same list object read from
                        // path.nodes earlier.
                        ImageVectorBuilder.addPath(builder, nodes, fill);
                        cameraIcon = builder.build();
                        CameraIcons.cameraIcon = cameraIcon;
                    }
                    IconComposables.icon(cameraIcon, "Сфотографировать", null, ColorPalette.alphaFull, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kinds 15 to 18 and 23 share the muted color and the same final mask, so they differ
            // only in the string.
            case 15: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    TextComposables.text("Копировать", null, ColorPalette.muted, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    TextComposables.text("Поделиться", null, ColorPalette.muted, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    TextComposables.text("Сохранить заметкой", null, ColorPalette.muted, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    TextComposables.text("Обсудить (посоветоваться)", null, ColorPalette.muted, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Same text call as kinds 15 to 18, but in the accent color.
                    TextComposables.text("Задача в Битрикс24", null, ColorPalette.accent, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The only icon branch using ColorPalette.muted; the arrow comes from
                    // BackNavigation.backArrow().
                    IconComposables.icon(BackNavigation.backArrow(), "Назад", null, ColorPalette.muted, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Longer plain label using the same unstyled arguments as kinds 0, 1 and 25.
                    TextComposables.text("Как с вами связаться (необязательно): e-mail или Telegram", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Same style source and final mask as kind 8, but drawn with
                    // ColorPalette.warning.
                    TextComposables.text("Удалить переписку?", null, ColorPalette.warning, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) editor.consume(TypeScaleLocal.current)).titleLarge, editor, 6, 0, 131066);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Muted explanatory text in the same form as kinds 15 to 18.
                    TextComposables.text("Сообщения будут удалены и у разработчика на сервере.", null, ColorPalette.muted, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Builds a chart-line icon with two sparkles on first use and stores it in
            // AppIcons.insightsIcon.
            case 24: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ImageVector insightsIcon = AppIcons.insightsIcon;
                    if (insightsIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Insights", 24.0f, 24.0f, 24.0f, 24.0f, (long) 0, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        // One color value is read once and used for all three brushes, so the
                        // three paths are filled alike.
                        long color = ColorDefaults.defaultColor;
                        SolidBrush fill = new SolidBrush(color);

                        PathBuilder path = new PathBuilder((byte) 3);
                        // Main line: a zigzag through rounded nodes near (21,10), (15,16), (10,11)
                        // and (3,18), each joint curved and the links straight.
                        path.moveTo(21.0f, 8.0f);
                        path.curveToRelative(-1.45f, 0.0f, -2.26f, 1.44f, -1.93f, 2.51f);
                        path.lineToRelative(-3.55f, 3.56f);
                        path.curveToRelative(-0.3f, -0.09f, -0.74f, -0.09f, -1.04f, 0.0f);
                        path.lineToRelative(-2.55f, -2.55f);
                        path.curveTo(12.27f, 10.45f, 11.46f, 9.0f, 10.0f, 9.0f);
                        path.curveToRelative(-1.45f, 0.0f, -2.27f, 1.44f, -1.93f, 2.52f);
                        path.lineToRelative(-4.56f, 4.55f);
                        path.curveTo(2.44f, 15.74f, 1.0f, 16.55f, 1.0f, 18.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.curveToRelative(1.45f, 0.0f, 2.26f, -1.44f, 1.93f, -2.51f);
                        path.lineToRelative(4.55f, -4.56f);
                        path.curveToRelative(0.3f, 0.09f, 0.74f, 0.09f, 1.04f, 0.0f);
                        path.lineToRelative(2.55f, 2.55f);
                        path.curveTo(12.73f, 16.55f, 13.54f, 18.0f, 15.0f, 18.0f);
                        path.curveToRelative(1.45f, 0.0f, 2.27f, -1.44f, 1.93f, -2.52f);
                        path.lineToRelative(3.56f, -3.55f);
                        path.curveTo(21.56f, 12.26f, 23.0f, 11.45f, 23.0f, 10.0f);
                        path.curveTo(23.0f, 8.9f, 22.1f, 8.0f, 21.0f, 8.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        // Each path gets its own SolidBrush object, though all three use the same
                        // color.
                        SolidBrush largeSparkleFill = new SolidBrush(color);
                        PathBuilder largeSparkle = new PathBuilder((byte) 3);
                        // Large sparkle: an eight-point star tracing (15,9), (15.94,6.93), (18,6),
                        // (15.94,5.07), (15,3), (14.08,5.07), (12,6) and (14.08,6.93), so it spans
                        // x 12 to 18 and y 3 to 9 around (15,6).
                        largeSparkle.moveTo(15.0F, 9.0F);
                        largeSparkle.lineToRelative(0.94F, -2.07F);
                        largeSparkle.lineToRelative(2.06F, -0.93F);
                        largeSparkle.lineToRelative(-2.06F, -0.93F);
                        largeSparkle.lineToRelative(-0.94F, -2.07F);
                        largeSparkle.lineToRelative(-0.92F, 2.07F);
                        largeSparkle.lineToRelative(-2.08F, 0.93F);
                        largeSparkle.lineToRelative(2.08F, 0.93F);
                        largeSparkle.close();
                        // Each addPath call adds a separate path, so the icon ends up with three
                        // paths drawn in this order.
                        ImageVectorBuilder.addPath(builder, largeSparkle.nodes, largeSparkleFill);
                        SolidBrush smallSparkleFill = new SolidBrush(color);
                        PathBuilder smallSparkle = new PathBuilder((byte) 3);
                        // Small sparkle: the same star pattern from (3.5,11) through (4,9),
                        // (6,8.5) and (3.5,6) to (1,8.5), centred on (3.5,8.5) and spanning x 1 to
                        // 6.
                        smallSparkle.moveTo(3.5F, 11.0F);
                        smallSparkle.lineToRelative(0.5F, -2.0F);
                        smallSparkle.lineToRelative(2.0F, -0.5F);
                        smallSparkle.lineToRelative(-2.0F, -0.5F);
                        smallSparkle.lineToRelative(-0.5F, -2.0F);
                        smallSparkle.lineToRelative(-0.5F, 2.0F);
                        smallSparkle.lineToRelative(-2.0F, 0.5F);
                        smallSparkle.lineToRelative(2.0F, 0.5F);
                        smallSparkle.close();
                        ImageVectorBuilder.addPath(builder, smallSparkle.nodes, smallSparkleFill);
                        // Built only after all three paths are added; building earlier would leave
                        // out the sparkles.
                        insightsIcon = builder.build();
                        AppIcons.insightsIcon = insightsIcon;
                    }
                    IconComposables.icon(insightsIcon, "Обзор событий", null, ColorPalette.accent, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    TextComposables.text("Поиск по заметкам", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The helper does its own cast, check and skip, so nothing is done here before
            // delegating.
            case 26:
                return this.drawSearchIcon(composer, changed);
            case 27:
                return this.drawMeetingIcon(composer, changed);
            case 28: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Voice icon from AppIcons.voiceIcon(), emitted with 0L color and the same
                    // final arguments as kind 4.
                    IconComposables.icon(AppIcons.voiceIcon(), "Голосовая заметка", null, 0L, editor, 48, 12);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for any kind outside 0 to 28, so an unexpected byte still renders this icon
            // instead of failing.
            default: {
                Editor editor = (Editor) composer;
                int flags = (Integer) changed;
                if (editor.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    IconComposables.icon(CreateIcons.addIcon(), "Новая заметка", null, 0L, editor, 48, 12);
                } else {
                    editor.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
