/*
 * Each call of g gets a DrawSurface, derives sway, bob, jump and lift from the animated values,
 * and draws inside three nested transforms: a translate that centers the grid, a rotation about a
 * pivot, and a body shift. Joint and head points are worked out in grid units and turned into
 * canvas units by MascotRenderer.scaled, while widths, radii and box sizes are multiplied by scale
 * directly. Draw order sets the layering: the bar, the legs, the feet, the limb loop, the joints,
 * the head outline and the head, then the optional glow rings, arc, spread lines, Done badge, tilt
 * mark and fade mark. Each transform is undone in its own finally block, innermost first, so the
 * draw context leaves g as it came in even when a draw call throws.
 */
package app.core;

import java.util.List;

import app.core.dw;
import app.core.eq2;
import app.core.ft1;
import app.core.UnitValue;
import app.core.ql;
import app.core.Lambda1;
import app.core.InfiniteFloatState;
import app.core.WrappedState;

/**
 * Draws one frame of the mascot figure from ten animated values plus a fixed state. Every point is
 * packed into a long, with the x float bits in the high 32 bits and the y float bits in the low 32
 * bits.
 */
public class MascotFrame implements Lambda1 {
    /**
     * Every field is read through getValue() as a Number, fresh on each call of g, so a change
     * shows up on the next frame.
     */
    public final WrappedState fade;
    /**
     * angle, phase and offset are passed as InfiniteFloatState and stored as WrappedState, which
     * the assignment shows InfiniteFloatState to be.
     */
    public final WrappedState angle;
    public final WrappedState phase;
    public final WrappedState wobble;
    public final WrappedState spread;
    public final WrappedState pulse;
    /**
     * state stays fixed for the instance, and only MascotState.Done changes the drawing.
     */
    public final MascotState state;
    public final WrappedState glow;
    public final WrappedState tilt;
    public final WrappedState offset;

    public MascotFrame(WrappedState fade, InfiniteFloatState angle, InfiniteFloatState phase, WrappedState wobble, WrappedState spread, WrappedState pulse, MascotState state, WrappedState glow, WrappedState tilt, InfiniteFloatState offset) {
        this.fade = fade;
        this.angle = angle;
        this.phase = phase;
        this.wobble = wobble;
        this.spread = spread;
        this.pulse = pulse;
        this.state = state;
        this.glow = glow;
        this.tilt = tilt;
        this.offset = offset;
    }

    /**
     * obj must be a DrawSurface, or the cast below throws ClassCastException.
     */
    @Override
    public final Object g(Object obj) {
        DrawSurface scope = (DrawSurface) obj;
        // Read once so that the feet and head gradients use the same eye color.
        long eyeColor = MascotRenderer.colorEye;
        // the figure is laid out on a 270 x 270 grid and scaled to the smaller side of the canvas
        float scale = DrawSurface.minDimension(scope.size()) / 270.0F;
        // With fade at 0 the sway, bob and tilt motions run at full strength, and with fade at 1
        // they vanish.
        float visibility = 1.0F - ((Number) fade.getValue()).floatValue();
        // sin keeps sway in -1..1 before visibility scales it, so a full fade stops the sway.
        float sway = (float) Math.sin(((Number) angle.getValue()).floatValue()) * visibility;
        // bob is not scaled by visibility here, so terms that use bob alone, such as the head
        // height and the left upper joint, keep moving during a fade.
        float bob = (float) Math.sin(((Number) phase.getValue()).floatValue());
        // Jump is 0 when wobble is 0 or 1 and peaks at 26 grid units when wobble is 0.5, because
        // wobble is mapped onto half a sine period.
        float jump = (float) Math.sin(((Number) wobble.getValue()).floatValue() * 3.1415927F) * 26.0F;
        // The magnitude is used so that lift changes the same way for a left and a right sway.
        float swayAmount = Math.abs(sway);
        // Positive lift moves the body down. With bob 1, visibility 1, no sway and no jump, lift
        // is 3.
        float lift = bob * 3.0F * visibility - (((Number) spread.getValue()).floatValue() * 14.0F + 3.0F) * swayAmount - jump;
        // Half the 270-unit grid in canvas units; it also becomes the pivot's x.
        float halfExtent = scale * 135.0F;
        // This centers the 270 grid on the canvas. For a 540 x 300 canvas, scale is 300/270 ≈ 1.11
        // and halfExtent is 150, so the origin is (120, 0).
        float originX = Float.intBitsToFloat((int) (scope.size() >> 32)) / 2.0F - halfExtent;
        // The low 32 bits of the size hold the canvas height.
        float originY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) / 2.0F - halfExtent;
        // The outermost transform; the last finally block reverses it.
        scope.drawContext().transform.translate(originX, originY);
        try {
            // This bar is drawn before the rotation and body shift, so it stays still while the
            // figure moves.
            scope.oval(dw.b(0.55F, MascotRenderer.colorBlush),
                    (long) Float.floatToRawIntBits(55.0F * scale) << 32 | Float.floatToRawIntBits(scale * 246.0F) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(160.0F * scale) << 32 | Float.floatToRawIntBits(scale * 16.0F) & 0xffffffffL);
            // With pulse 0, bob 1 and visibility 1, bobTilt is 3; pulse 1 raises it to 8, and a
            // full fade takes it to 0.
            float bobTilt = (((Number) pulse.getValue()).floatValue() * 5.0F + 3.0F) * bob * visibility;
            // A full fade adds a fixed lean of -24 on top of the sway and bob terms.
            float rotation = sway * 5.0F * ((Number) spread.getValue()).floatValue() + bobTilt
                    - ((Number) fade.getValue()).floatValue() * 24.0F;
            // The pivot sits at grid point (135, 150), on the vertical center line.
            long pivot = (long) Float.floatToRawIntBits(halfExtent) << 32 | Float.floatToRawIntBits(150.0F * scale) & 0xffffffffL;
            DrawContextWrapper drawContext = scope.drawContext();
            // The size and the canvas().save() call are paired with canvas().restore() and setSize(previousSize) in the
            // matching finally block. Keep the pairs together.
            long previousSize = drawContext.size();
            drawContext.canvas().save();
            try {
                // The rotation applies to everything drawn after it, including the body shift.
                drawContext.transform.rotate(rotation, pivot);
                // swayShift feeds both the body shift and the head's x, so the two move together.
                float swayShift = sway * 4.0F;
                float bodyShiftX = swayShift * scale * ((Number) spread.getValue()).floatValue();
                // A full fade lowers the body 30 grid units, and lift adds to that; for example,
                // fade 1 and lift 0 give 30 × scale.
                float bodyShiftY = ((Number) fade.getValue()).floatValue() * 30.0F * scale + lift * scale;
                // Reversed in the innermost finally block, before the canvas restore.
                scope.drawContext().transform.translate(bodyShiftX, bodyShiftY);
                try {
                    // With bob 0 the head sits at the grid center x of 135; with pulse 1, bob 1
                    // and visibility 1 it moves to 156.
                    float headBase = (((Number) pulse.getValue()).floatValue() * 16.0F + 5.0F) * bob * visibility + 135.0F;
                    float headX = swayShift * ((Number) spread.getValue()).floatValue() + headBase;
                    float bobShift = bob * 5.0F;
                    // With no bob and no sway, headY is 32; bob 1 makes it 37.
                    float headY = bobShift + 32.0F - Math.abs(sway) * 3.0F * ((Number) spread.getValue()).floatValue();
                    // The head, joint and foot points here are in grid units and only become
                    // canvas units through MascotRenderer.scaled.
                    long head = (long) Float.floatToRawIntBits(headX) << 32 | Float.floatToRawIntBits(headY) & 0xffffffffL;
                    // Glow 1 moves this joint 8 units left, and rightUpperX moves the other one 8
                    // units right, so glow spreads the upper joints apart.
                    float leftUpperX = bobShift + 42.0F - ((Number) glow.getValue()).floatValue() * 8.0F;
                    // y grows downward, so pulse 1 raises the left upper joint by 30 units.
                    float leftUpperY = bob * 4.0F + 120.0F - sway * 8.0F * ((Number) spread.getValue()).floatValue()
                            - ((Number) pulse.getValue()).floatValue() * 30.0F;
                    long leftUpper = (long) Float.floatToRawIntBits(leftUpperX) << 32 | Float.floatToRawIntBits(leftUpperY) & 0xffffffffL;
                    // 42 and 228 add up to 270, so with bob, glow, sway and spread at 0 the upper
                    // joints mirror each other around x 135.
                    float rightReach = sway * 16.0F * ((Number) spread.getValue()).floatValue() + 228.0F;
                    float rightUpperX = ((Number) glow.getValue()).floatValue() * 8.0F + rightReach;
                    // Spread 1 raises the right upper joint by 30 units, or by 54 with sway 1, and
                    // tilt 1 raises it 6 more.
                    float rightUpperY = 120.0F - (sway * 24.0F + 30.0F) * ((Number) spread.getValue()).floatValue()
                            - ((Number) tilt.getValue()).floatValue() * 6.0F;
                    long rightUpper = (long) Float.floatToRawIntBits(rightUpperX) << 32 | Float.floatToRawIntBits(rightUpperY) & 0xffffffffL;
                    float legSpread = sway * 2.0F;
                    // The two lower joints mirror each other around x = 135, because 77 + s and
                    // 193 - s always add up to 270.
                    long leftLower = (long) Float.floatToRawIntBits(legSpread + 77.0F) << 32 | Float.floatToRawIntBits(224.0F) & 0xffffffffL;
                    long rightLower = (long) Float.floatToRawIntBits(193.0F - legSpread) << 32 | Float.floatToRawIntBits(224.0F) & 0xffffffffL;
                    // These two segments run from the lower joints to the fixed points (70, 246)
                    // and (200, 246), which are the foot centers used in the loop below.
                    MascotRenderer.drawSegment(scope, MascotRenderer.scaled(scale, leftLower),
                            MascotRenderer.scaled(scale, (long) Float.floatToRawIntBits(70.0F) << 32 | Float.floatToRawIntBits(246.0F) & 0xffffffffL),
                            scale, false);
                    MascotRenderer.drawSegment(scope, MascotRenderer.scaled(scale, rightLower),
                            MascotRenderer.scaled(scale, (long) Float.floatToRawIntBits(200.0F) << 32 | Float.floatToRawIntBits(246.0F) & 0xffffffffL),
                            scale, false);
                    // Each foot is a 44 x 11 grid box spanning footX - 22 to footX + 22. Its
                    // horizontal gradient covers exactly that width.
                    for (Object foot : ql.N(new Float[]{70.0F, 200.0F})) {
                        float footX = ((Number) foot).floatValue();
                        long baseColor = MascotRenderer.colorBase;
                        // The gradient begins and ends with the base color, with the eye and
                        // accent colors between them.
                        List gradient = ql.N(new dw[]{new dw(baseColor), new dw(eyeColor), new dw(MascotRenderer.colorAccent), new dw(baseColor)});
                        float footLeft = (footX - 22.0F) * scale;
                        long gradientStart = (long) Float.floatToRawIntBits(footLeft) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                        long gradientEnd = (long) Float.floatToRawIntBits((footX + 22.0F) * scale) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                        scope.oval(new LinearFill(gradient, gradientStart, gradientEnd),
                                (long) Float.floatToRawIntBits(footLeft) << 32 | Float.floatToRawIntBits(244.0F * scale) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(44.0F * scale) << 32 | Float.floatToRawIntBits(scale * 11.0F) & 0xffffffffL,
                                new eq2(scale * 4.0F, 0.0F, 0, 0, 30));
                    }
                    // The head radius is 24 grid units; the limb segments and the glow rings start
                    // from it.
                    float headRadius = scale * 24.0F;
                    // With the three below, these segments form a loop: head to left upper, left
                    // upper to left lower, across to right lower, right lower to right upper, and
                    // right upper back to the head, plus one head-to-right-lower segment.
                    MascotRenderer.drawSegment(scope,
                            MascotRenderer.pointToward(MascotRenderer.scaled(scale, head), MascotRenderer.scaled(scale, leftUpper), headRadius),
                            MascotRenderer.scaled(scale, leftUpper), scale, false);
                    MascotRenderer.drawSegment(scope, MascotRenderer.scaled(scale, leftUpper), MascotRenderer.scaled(scale, leftLower), scale, false);
                    MascotRenderer.drawSegment(scope, MascotRenderer.scaled(scale, leftLower), MascotRenderer.scaled(scale, rightLower), scale, false);
                    MascotRenderer.drawSegment(scope, MascotRenderer.scaled(scale, rightLower), MascotRenderer.scaled(scale, rightUpper), scale, false);
                    MascotRenderer.drawSegment(scope,
                            MascotRenderer.pointToward(MascotRenderer.scaled(scale, head), MascotRenderer.scaled(scale, rightUpper), headRadius),
                            MascotRenderer.scaled(scale, rightUpper), scale, false);
                    // This is the only segment drawn with the last flag set to true.
                    MascotRenderer.drawSegment(scope,
                            MascotRenderer.pointToward(MascotRenderer.scaled(scale, head), MascotRenderer.scaled(scale, rightLower), headRadius),
                            MascotRenderer.scaled(scale, rightLower), scale, true);
                    // The joints are drawn after all the segments, so they sit on top of the
                    // segment ends, each with size 11 × scale.
                    for (ft1 joint : (List<ft1>) ql.N(new ft1[]{new ft1(leftUpper), new ft1(rightUpper), new ft1(leftLower), new ft1(rightLower)})) {
                        MascotRenderer.drawJoint(scope, MascotRenderer.scaled(scale, joint.a), scale * 11.0F);
                    }
                    long baseColor = MascotRenderer.colorBase;
                    long headCenter = MascotRenderer.scaled(scale, head);
                    float outlineShift = 1.5F * scale;
                    // The outline circle is offset by 1.5 grid units on both axes relative to the
                    // gradient-filled head drawn after it.
                    long outlineCenter = ft1.e(headCenter,
                            (long) Float.floatToRawIntBits(outlineShift) << 32 | Float.floatToRawIntBits(outlineShift) & 0xffffffffL);
                    // 12 grid units; the Done badge also derives its stroke length and width from
                    // this value.
                    float outlineWidth = scale * 12.0F;
                    DrawSurface.circle(scope, baseColor, headRadius, outlineCenter, new eq2(outlineWidth, 0.0F, 0, 0, 30), 104);
                    // Five colors with glow twice, so the head is shaded symmetrically around the
                    // middle shade.
                    List headGradient = ql.N(new dw[]{new dw(eyeColor), new dw(MascotRenderer.colorGlow), new dw(MascotRenderer.colorShade),
                            new dw(MascotRenderer.colorGlow), new dw(baseColor)});
                    long gradientStart = ft1.d(MascotRenderer.scaled(scale, head),
                            (long) Float.floatToRawIntBits(headRadius) << 32 | Float.floatToRawIntBits(headRadius) & 0xffffffffL);
                    long gradientEnd = ft1.e(MascotRenderer.scaled(scale, head),
                            (long) Float.floatToRawIntBits(headRadius) << 32 | Float.floatToRawIntBits(headRadius) & 0xffffffffL);
                    // The head is drawn after the outline circle, so it covers that circle except
                    // where the offset leaves it exposed.
                    DrawSurface.circleWithBrush(scope, new LinearFill(headGradient, gradientStart, gradientEnd), headRadius, MascotRenderer.scaled(scale, head),
                            new eq2(scale * 10.0F, 0.0F, 0, 0, 30), 104);
                    // Each effect below is skipped when its driving value is at or below 0.01, so
                    // values that are nearly zero draw nothing.
                    if (((Number) glow.getValue()).floatValue() > 0.01F) {
                        // three rings that grow outward and fade as they move
                        for (int ring = 0; ring < 3; ring++) {
                            // The rings are a third of a cycle apart. With ring 2 and offset 0.5,
                            // progress is (0.667 + 0.5) % 1 ≈ 0.167, and Java's % keeps the sign
                            // of a negative offset. A ring grows from 10 to 50 grid units beyond
                            // the head edge while its alpha falls from 0.7 × glow toward 0.
                            float progress = (ring / 3.0F + ((Number) offset.getValue()).floatValue()) % 1.0F;
                            // For example, progress 0.167 gives a radius of (6.67 + 10 + 24) ×
                            // scale ≈ 40.7 × scale and an alpha of 0.583 × glow.
                            DrawSurface.circle(scope,
                                    dw.b((1.0F - progress) * 0.7F * ((Number) glow.getValue()).floatValue(), MascotRenderer.colorGlow),
                                    (progress * 40.0F + 10.0F) * scale + headRadius,
                                    MascotRenderer.scaled(scale, head),
                                    new eq2(scale * 2.5F, 0.0F, 0, 0, 30), 104);
                        }
                    }
                    if (((Number) pulse.getValue()).floatValue() > 0.01F) {
                        // The arc alpha is 0.7 × pulse, so pulse 1 gives 0.7.
                        long arcColor = dw.b(((Number) pulse.getValue()).floatValue() * 0.7F, MascotRenderer.colorGlow);
                        // Phase is in radians, as in the sine at the top, and 57.3 approximately
                        // converts it to degrees for the start of the 110-degree arc.
                        float startAngle = ((Number) phase.getValue()).floatValue() * 57.3F;
                        // The inset is half the arc diameter of 80 grid units.
                        float arcInset = scale * 40.0F;
                        long arcTopLeft = ft1.d(MascotRenderer.scaled(scale, head),
                                (long) Float.floatToRawIntBits(arcInset) << 32 | Float.floatToRawIntBits(arcInset) & 0xffffffffL);
                        float arcDiameter = scale * 80.0F;
                        long arcSize = (long) Float.floatToRawIntBits(arcDiameter) << 32 | Float.floatToRawIntBits(arcDiameter) & 0xffffffffL;
                        // The arc always sweeps 110, and its start turns with phase, so a growing
                        // phase moves it around.
                        scope.arc(arcColor, startAngle, 110.0F, arcTopLeft, arcSize, new eq2(scale * 3.0F, 0.0F, 1, 0, 26));
                    }
                    if (((Number) spread.getValue()).floatValue() > 0.01F) {
                        // Line i runs from offset (16 + 8i, −16) to offset (19 + 11i, −30) grid
                        // units at the right upper joint; for example, i = 2 gives (32, −16) to
                        // (41, −30).
                        for (int line = 0; line < 3; line++) {
                            long anchor = MascotRenderer.scaled(scale, rightUpper);
                            // Each line's alpha equals spread, so spread 1 draws it fully opaque.
                            long lineColor = dw.b(((Number) spread.getValue()).floatValue(), MascotRenderer.colorAccent);
                            float index = line;
                            long lineStart = ft1.e(anchor,
                                    (long) Float.floatToRawIntBits((index * 8.0F + 16.0F) * scale) << 32
                                    | Float.floatToRawIntBits(-16.0F * scale) & 0xffffffffL);
                            DrawSurface.line(scope, lineColor, lineStart,
                                    ft1.e(anchor,
                                    (long) Float.floatToRawIntBits((index * 11.0F + 19.0F) * scale) << 32
                                    | Float.floatToRawIntBits(-30.0F * scale) & 0xffffffffL),
                                    scale * 3.0F, 1, 480);
                        }
                    }
                    if (state == MascotState.Done) {
                        // For the Done state, two strokes cross at grid point (240, 40). Each
                        // stroke is twice outlineWidth long and outlineWidth / 3, which is 4 grid
                        // units, wide.
                        long badge = MascotRenderer.scaled(scale,
                                (long) Float.floatToRawIntBits(240.0F) << 32 | Float.floatToRawIntBits(40.0F) & 0xffffffffL);
                        long doneColor = MascotRenderer.colorDone;
                        float crossWidth = outlineWidth / 3.0F;
                        DrawSurface.line(scope, doneColor,
                                ft1.d(badge, (long) Float.floatToRawIntBits(outlineWidth) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL),
                                ft1.e(badge, (long) Float.floatToRawIntBits(outlineWidth) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL),
                                crossWidth, 1, 480);
                        DrawSurface.line(scope, doneColor,
                                ft1.d(badge, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(outlineWidth) & 0xffffffffL),
                                ft1.e(badge, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(outlineWidth) & 0xffffffffL),
                                crossWidth, 1, 480);
                    }
                    // The tilt mark is placed at grid point (200, 20) and gets tilt as its
                    // strength.
                    if (((Number) tilt.getValue()).floatValue() > 0.01F) {
                        MascotRenderer.drawTiltMark(scope,
                                MascotRenderer.scaled(scale, (long) Float.floatToRawIntBits(200.0F) << 32 | Float.floatToRawIntBits(20.0F) & 0xffffffffL),
                                scale, ((Number) tilt.getValue()).floatValue());
                    }
                    // The fade mark is placed at grid point (185, 15) and gets offset as well as
                    // fade.
                    if (((Number) fade.getValue()).floatValue() > 0.01F) {
                        MascotRenderer.drawFadeMark(scope,
                                MascotRenderer.scaled(scale, (long) Float.floatToRawIntBits(185.0F) << 32 | Float.floatToRawIntBits(15.0F) & 0xffffffffL),
                                scale, ((Number) fade.getValue()).floatValue(), ((Number) offset.getValue()).floatValue());
                    }
                } finally {
                    // Reversing the body shift first matches the order of the steps, since it was
                    // applied after the canvas save.
                    scope.drawContext().transform.translate(-bodyShiftX, -bodyShiftY);
                }
            } finally {
                // The restore undoes the rotation made after save(), and the size is reset to the
                // value recorded before it.
                drawContext.canvas().restore();
                drawContext.setSize(previousSize);
            }
        } finally {
            // The centering translate is undone last because it was applied first.
            scope.drawContext().transform.translate(-originX, -originY);
        }
        // The frame has no result, so the shared UnitValue.INSTANCE value is returned.
        return UnitValue.INSTANCE;
    }
}
