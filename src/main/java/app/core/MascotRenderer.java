/*
 * Draws an animated mascot onto a canvas through a Compose-style composer, using a fixed gold
 * palette and helpers for its parts. drawMascot builds one looping transition with two spins and a
 * pulse, plus one animated value for each state flag. It keeps a MascotDrawer holding these values
 * in a composer slot and builds a new one only when an animation or the state changes. The static
 * helpers draw an orb, a limb, a question mark and sleep marks onto a DrawSurface, using offsets
 * packed as two floats in one long; the trailing aliases forward to them under other names.
 */
package app.core;

import java.util.List;

public abstract class MascotRenderer {
    /**
     * Palette used by the helpers; each colour is converted once by Colors.fromArgb when the class
     * is initialised.
     */
    public static final long GOLD = Colors.fromArgb(4291800674L);
    public static final long LIGHT_GOLD = Colors.fromArgb(4292657274L);
    public static final long BRONZE = Colors.fromArgb(4287262255L);
    public static final long COPPER = Colors.fromArgb(4291064639L);
    public static final long CREAM = Colors.fromArgb(4293912274L);
    public static final long DARK = Colors.fromArgb(4278851089L);
    public static final long MINT = Colors.fromArgb(4287415450L);

    public static final void drawMascot(MascotState state, UiModifier modifier, float size, int hopCount, ComposeContext composer, int changedMask) {
        // The group started here is closed by endGroup below, which both branches reach.
        composer.startRestartGroup(-1695359670);
        // Fold the change state of this call's arguments into the mask handed down by the caller.
        int dirty = changedMask | (composer.changedInt(state.ordinal()) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changedInt(hopCount) ? 2048 : 1024);
        // shouldExecute decides from the dirty mask whether to run the body or skip the whole
        // group and keep the earlier output.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            LoopingTransition transition = TransitionAnimations.rememberLooping("mascot", composer, 0);
            EasingCurve linear = Easings.LINEAR;
            // The slow and fast spins both go from 0 to one full turn in radians, taking 2600 ms
            // and 900 ms per turn; the pulse goes from 0 to 1 every 1200 ms.
            FloatAnimation slowSpin = TransitionAnimations.animateFloat(transition, 0.0F, 6.2831855F,
                    AnimationSpecs.repeatForever(AnimationSpecs.tween(2600, 2, linear), null, 6), "slow", composer, 28728, 0);
            FloatAnimation fastSpin = TransitionAnimations.animateFloat(transition, 0.0F, 6.2831855F,
                    AnimationSpecs.repeatForever(AnimationSpecs.tween(900, 2, linear), null, 6), "fast", composer, 28728, 0);
            FloatAnimation pulse = TransitionAnimations.animateFloat(transition, 0.0F, 1.0F,
                    AnimationSpecs.repeatForever(AnimationSpecs.tween(1200, 2, linear), LoopMode.Restart, 4), "pulse", composer, 29112, 0);
            // Each state flag animates toward 1 while its state is active and back to 0 otherwise;
            // reply targets 1 for both Reply and Done.
            float thinkTarget = state == MascotState.Thinking ? 1.0F : 0.0F;
            BezierEasing ease = Easings.EASE;
            AnimatedValue think = ValueAnimations.animateTo(thinkTarget, AnimationSpecs.tween(600, 2, ease), "think", composer, 3072, 20);
            AnimatedValue reply = ValueAnimations.animateTo(state != MascotState.Reply && state != MascotState.Done ? 0.0F : 1.0F,
                    AnimationSpecs.tween(500, 6, null), "reply", composer, 3120, 20);
            float listenTarget = state == MascotState.Listening ? 1.0F : 0.0F;
            AnimatedValue listen = ValueAnimations.animateTo(listenTarget, AnimationSpecs.tween(400, 6, null), "listen", composer, 3120, 20);
            AnimatedValue sleep = ValueAnimations.animateTo(state == MascotState.Sleep ? 1.0F : 0.0F,
                    AnimationSpecs.tween(1200, 6, null), "sleep", composer, 3120, 20);
            float confusedTarget = state == MascotState.Confused ? 1.0F : 0.0F;
            AnimatedValue confused = ValueAnimations.animateTo(confusedTarget, AnimationSpecs.tween(400, 6, null), "confused", composer, 3120, 20);
            // The hop target follows the parity of hopCount, so each increment animates one hop:
            // odd counts go to 1, even counts back to 0.
            AnimatedValue hop = ValueAnimations.animateTo(hopCount % 2 == 0 ? 0.0F : 1.0F, AnimationSpecs.tween(420, 2, ease), "hop", composer, 3072, 20);
            UiModifier sized = SizeModifiers.size(modifier, size);
            // The non-short-circuit | asks the composer about every animation instead of stopping
            // at the first change, and the state bit of the dirty mask is included too.
            boolean invalid = composer.changed(sleep) | composer.changed(fastSpin) | composer.changed(slowSpin) | composer.changed(hop)
                    | composer.changed(reply) | composer.changed(think) | composer.changed(listen) | composer.changed(confused)
                    | composer.changed(pulse) | (dirty & 0xe) == 4;
            Object drawer = composer.nextSlot();
            // A new drawer is built when the slot is empty on first composition or when any input
            // changed, and it is stored for later passes.
            if (invalid || drawer == ComposerSlots.EMPTY) {
                MascotDrawer created = new MascotDrawer(sleep, fastSpin, slowSpin, hop, reply, think, state, listen, confused, pulse);
                composer.storeSlot(created);
                drawer = created;
            }
            AppComposables.drawCanvas(sized, (Transform) drawer, composer, 0);
        } else {
            composer.skipGroup();
        }
        RestartScope scope = composer.endGroup();
        if (scope != null) {
            // Records how to rerun this call with the same arguments when its restart scope asks
            // for it.
            scope.restarter = new MascotRestart(state, modifier, size, hopCount, changedMask);
        }
    }

    // Offsets pack x into the high 32 bits and y into the low 32 bits.
    public static final long scaleOffset(float factor, long offset) {
        // Example: offset (10, 4) with factor 0.5 becomes (5, 2).
        float x = Float.intBitsToFloat((int) (offset >> 32)) * factor;
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL)) * factor;
        long xBits = Float.floatToRawIntBits(x);
        // The low half is masked to 32 bits so the sign-extended bits of y cannot overwrite x.
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    public static final void drawOrb(DrawSurface scope, long center, float radius) {
        // A bronze disc 2 units larger, shifted 1.5 units right and down, is drawn first, under
        // the gradient disc.
        long shadowCenter = Offsets.plus(center, (long) Float.floatToRawIntBits(1.5F) << 32 | Float.floatToRawIntBits(1.5F) & 0xffffffffL);
        ColorValue[] stops = new ColorValue[4];
        long bronze = BRONZE;
        DrawSurface.circle(scope, bronze, radius + 2.0F, shadowCenter, null, 120);
        stops[0] = new ColorValue(CREAM);
        stops[1] = new ColorValue(LIGHT_GOLD);
        stops[2] = new ColorValue(GOLD);
        stops[3] = new ColorValue(bronze);
        List colors = ListUtils.asList(stops);
        float third = radius / 3.0F;
        long thirdBits = Float.floatToRawIntBits(third);
        // The radial gradient runs cream, light gold, gold, bronze from a point a third of the
        // radius up and left of the centre, over 1.6 radii.
        long highlight = Offsets.minus(center, Float.floatToRawIntBits(third) & 0xffffffffL | thirdBits << 32);
        DrawSurface.circleWithBrush(scope, new RadialFill(colors, null, highlight, radius * 1.6F), radius, center, null, 120);
    }

    public static final void drawQuestionMark(DrawSurface scope, long origin, float scale, float alpha) {
        long gold = GOLD;
        long color = ColorValue.withAlpha(alpha, gold);
        // Draws, in the alpha-adjusted gold, an arc of radius 10 × scale centred on origin that
        // sweeps 270° from the left, then a stem from 10 to 18 units below origin and a dot 26
        // units below.
        float arcRadius = scale * 10.0F;
        long topLeft = Offsets.minus(origin, (long) Float.floatToRawIntBits(arcRadius) << 32 | Float.floatToRawIntBits(arcRadius) & 0xffffffffL);
        float diameter = 20.0F * scale;
        long diameterBits = Float.floatToRawIntBits(diameter);
        float strokeWidth = scale * 4.0F;
        scope.arc(color, 180.0F, 270.0F, topLeft, Float.floatToRawIntBits(diameter) & 0xffffffffL | diameterBits << 32,
                new StrokeStyle(strokeWidth, 0.0F, 1, 0, 26));
        DrawSurface.line(scope, ColorValue.withAlpha(alpha, gold),
                Offsets.plus(origin, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(arcRadius) & 0xffffffffL),
                Offsets.plus(origin, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(18.0F * scale) & 0xffffffffL),
                strokeWidth, 1, 480);
        DrawSurface.circle(scope, ColorValue.withAlpha(alpha, gold), scale * 2.5F,
                Offsets.plus(origin, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(26.0F * scale) & 0xffffffffL),
                null, 120);
    }

    public static final void drawLimb(DrawSurface scope, long start, long end, float scale, boolean warm) {
        // A bronze stroke 15 units wide, shifted 1.5 units, goes down first, and a 12-unit
        // gradient stroke is drawn over it.
        float shadowShift = 1.5F * scale;
        long shadowStart = Offsets.plus(start, (long) Float.floatToRawIntBits(shadowShift) << 32 | Float.floatToRawIntBits(shadowShift) & 0xffffffffL);
        long shadowEnd = Offsets.plus(end, (long) Float.floatToRawIntBits(shadowShift) << 32 | Float.floatToRawIntBits(shadowShift) & 0xffffffffL);
        long bronze = BRONZE;
        DrawSurface.line(scope, bronze, shadowStart, shadowEnd, scale * 15.0F, 1, 480);
        long baseColor;
        if (warm) {
            baseColor = COPPER;
        } else {
            baseColor = GOLD;
        }
        // The gradient runs base, light gold, cream, base, bronze along the segment; warm uses
        // copper as the base instead of gold.
        List colors = ListUtils.asList(new ColorValue[]{new ColorValue(baseColor), new ColorValue(LIGHT_GOLD), new ColorValue(CREAM),
                new ColorValue(baseColor), new ColorValue(bronze)});
        DrawSurface.lineWithBrush(scope, new LinearFill(colors, start, end), start, end, scale * 12.0F, 0.0F, 480);
    }

    public static final long pointTowards(long from, long to, float distance) {
        long delta = Offsets.minus(to, from);
        // Returns the point distance + 4 units from `from` toward `to`: from (0,0) to (30,40),
        // length 50, with distance 6 gives 10/50 × delta = (6,8). Lengths under 1 count as 1, so
        // coincident points return `from`.
        float length = (float) Math.hypot(Float.intBitsToFloat((int) (delta >> 32)),
                Float.intBitsToFloat((int) (0xffffffffL & delta)));
        return Offsets.plus(from, Offsets.scale((distance + 4.0F) / (length < 1.0F ? 1.0F : length), delta));
    }

    public static final void drawSleepMarks(DrawSurface scope, long origin, float scale, float alpha, float progress) {
        // Draws two Z shapes, each from three strokes: top, diagonal, bottom.
        for (int i = 0; i < 2; i++) {
            float index = i;
            long xBits = Float.floatToRawIntBits(16.0F * index * scale);
            // The second mark sits 16 units right of and 14 units above the first, and both rise
            // by 6 units as progress goes from 0 to 1.
            long corner = Offsets.plus(origin, Float.floatToRawIntBits((-i * 14.0F - 6.0F * progress) * scale) & 0xffffffffL | xBits << 32);
            // Letter size shrinks from 10 to 8 units, and at full progress the fade halves the
            // given alpha.
            float letterSize = (10.0F - index * 2.0F) * scale;
            float fade = (1.0F - 0.5F * progress) * alpha;
            long cream = CREAM;
            long topColor = ColorValue.withAlpha(fade, cream);
            long topRight = Offsets.plus(corner, (long) Float.floatToRawIntBits(letterSize) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL);
            float strokeWidth = scale * 2.5F;
            DrawSurface.line(scope, topColor, corner, topRight, strokeWidth, 1, 480);
            DrawSurface.line(scope, ColorValue.withAlpha(fade, cream),
                    Offsets.plus(corner, (long) Float.floatToRawIntBits(letterSize) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL),
                    Offsets.plus(corner, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(letterSize) & 0xffffffffL),
                    strokeWidth, 1, 480);
            long bottomColor = ColorValue.withAlpha(fade, cream);
            long bottomLeft = Offsets.plus(corner, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(letterSize) & 0xffffffffL);
            long sizeBits = Float.floatToRawIntBits(letterSize);
            DrawSurface.line(scope, bottomColor, bottomLeft, Offsets.plus(corner, Float.floatToRawIntBits(letterSize) & 0xffffffffL | sizeBits << 32),
                    strokeWidth, 1, 480);
        }
    }

    // MascotFrame's names for the colours and helpers above.
    public static final long colorEye = GOLD;
    public static final long colorGlow = LIGHT_GOLD;
    public static final long colorBase = BRONZE;
    public static final long colorAccent = COPPER;
    public static final long colorShade = CREAM;
    public static final long colorBlush = DARK;
    public static final long colorDone = MINT;

    /**
     * Each alias passes its arguments, in the same order, straight to the helper above.
     */
    public static long scaled(float factor, long offset) { return scaleOffset(factor, offset); }
    public static long pointToward(long from, long to, float distance) { return pointTowards(from, to, distance); }
    public static void drawSegment(DrawSurface scope, long start, long end, float scale, boolean warm) { drawLimb(scope, start, end, scale, warm); }
    public static void drawJoint(DrawSurface scope, long center, float radius) { drawOrb(scope, center, radius); }
    public static void drawTiltMark(DrawSurface scope, long origin, float scale, float alpha) { drawQuestionMark(scope, origin, scale, alpha); }
    public static void drawFadeMark(DrawSurface scope, long origin, float scale, float alpha, float progress) { drawSleepMarks(scope, origin, scale, alpha, progress); }
}
