/*
 * Wraps a content function so that it runs inside a single layout node whose modifier depends on a
 * mode byte fixed at construction. apply takes the Editor and an integer flag word, and
 * editor.shouldExecute decides from the flags whether to skip. Otherwise it builds a measure
 * policy with BoxContainers.measurePolicy, reads a key and the constraints, opens a group and
 * creates or reuses the node. It then stores the policy, constraints, key and remembered modifier
 * into it, calls the content and closes the group. Call order on the editor matters: beginGroup,
 * node creation or reuse, the value writes, the content, then endGroup.
 */
package app.core;

import androidx.compose.ui.Modifier;
import app.core.ui.ReportScheduler;
import kotlin.Unit;

/**
 * Holds one content function and one mode byte; both are final, so a given instance always makes
 * the same modifier choice.
 */
public final class StyleApplier implements BinaryFunction {
    /**
     * Selects the modifier: 0 to 3 each build a different one, while 4, 5 and every other byte,
     * negatives included, use EmptyModifier.
     */
    public final byte mode;
    /**
     * The wrapped content, called with the editor and 0 only on the run path, inside the node's
     * group, and never when the group is skipped.
     */
    public final BinaryFunction inner;

    /**
     * Parameter order is content then mode; there is no range check, because unknown modes fall to
     * the default branch.
     */
    public StyleApplier(BinaryFunction content, byte mode) {
        this.mode = mode;
        this.inner = content;
    }

    // Every mode emits the same layout node around the content; only the modifier differs.
    @Override
    public final Object apply(Object obj, Object obj2) {
        // obj must be the Editor and obj2 a Number, or the casts throw ClassCastException. Always
        // returns Unit.INSTANCE, including when skipped.
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Editor editor = (Editor) obj;
        // Any Number is accepted and truncated by intValue; only its two low bits are read below.
        int intValue = ((Number) obj2).intValue();
        // Each branch repeats the same emit sequence, so a change to that sequence has to be made
        // in all seven branches to keep the modes consistent.
        switch (mode) {
            case 0:
                // shouldExecute gets bit 0 of the flags and a boolean that is false only when the
                // low two bits are exactly 2: flags 0 give (0, true), 2 give (0, false), 3 give
                // (1, true). If it declines, skipToGroupEnd runs and neither the node nor the
                // content is touched.
                if (!editor.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    editor.skipToGroupEnd();
                    return unit;
                }
                // Mode 0: primary background on an empty modifier, followed by the ColumnAlignModifier.
                Modifier modifier = Geometry.background(EmptyModifier.INSTANCE, Palette.primaryBackground).then(new ColumnAlignModifier(ReportScheduler.Top));
                // The policy, key, constraints and wrapped modifier are all obtained before
                // beginGroup, and written into the node only after createNode or useNode.
                Layer layer = BoxContainers.measurePolicy(ReportScheduler.TopStart, false);
                int key = Measurement.currentKey(editor);
                LocalsMap locals = editor.getConstraints();
                Modifier rememberWrapped = AppComposables.rememberWrapped(editor, modifier);
                // Its only effect is a NullPointerException if COMPANION is null.
                UiNodes.COMPANION.getClass();
                // beginGroup is matched by endGroup(true) at the end of this branch; the only
                // early return comes before it, so every normal path that opens the group also
                // closes it.
                editor.beginGroup();
                // Exactly one of createNode or useNode runs: a new node while the editor is
                // inserting, otherwise the existing one is reused.
                if (editor.inserting) {
                    editor.createNode(LayoutConstants.compositeSpec);
                } else {
                    editor.useNode();
                }
                // The policy goes under KindTwoValue and the constraints under KindOneValue; the
                // modifier is set last, after the key step.
                Results.set(layer, ReportScheduler.KindTwoValue, editor);
                Results.set(locals, ReportScheduler.KindOneValue, editor);
                Placement getter = ReportScheduler.KindThreeValue;
                // The key step runs on every insert, and on reuse only when the editor's current
                // value differs from the key by Comparisons.areEqual; the key is passed to
                // updateNode twice.
                if (editor.inserting || !Comparisons.areEqual(editor.getCurrent(), key)) {
                    Messages.updateNode(key, editor, key, getter);
                }
                Results.set(rememberWrapped, ReportScheduler.KindZero, editor);
                // The content receives 0, not the caller's flags, so the flag bits stop at this
                // level.
                this.inner.apply(editor, 0);
                // Closes the group opened above, after the content has run, and then returns Unit.
                editor.endGroup(true);
                return unit;
            case 1:
                if (!editor.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    editor.skipToGroupEnd();
                    return unit;
                }
                // Mode 1: secondary background over WeightModifier(1.0f, false), then the same
                // ColumnAlignModifier as mode 0.
                Modifier modifier2 = Geometry.background(new WeightModifier(1.0f, false), Palette.secondaryBackground).then(new ColumnAlignModifier(ReportScheduler.Top));
                // From here the sequence is the same as mode 0; only modifier2 differs.
                Layer layer2 = BoxContainers.measurePolicy(ReportScheduler.TopStart, false);
                int key2 = Measurement.currentKey(editor);
                LocalsMap locals2 = editor.getConstraints();
                Modifier rememberWrapped2 = AppComposables.rememberWrapped(editor, modifier2);
                UiNodes.COMPANION.getClass();
                editor.beginGroup();
                if (editor.inserting) {
                    editor.createNode(LayoutConstants.compositeSpec);
                } else {
                    editor.useNode();
                }
                Results.set(layer2, ReportScheduler.KindTwoValue, editor);
                Results.set(locals2, ReportScheduler.KindOneValue, editor);
                Placement getter2 = ReportScheduler.KindThreeValue;
                if (editor.inserting || !Comparisons.areEqual(editor.getCurrent(), key2)) {
                    Messages.updateNode(key2, editor, key2, getter2);
                }
                Results.set(rememberWrapped2, ReportScheduler.KindZero, editor);
                this.inner.apply(editor, 0);
                editor.endGroup(true);
                return unit;
            case 2:
                if (!editor.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    editor.skipToGroupEnd();
                    return unit;
                }
                // Mode 2: only WeightModifier(1.0f, true), with no background or filter.
                WeightModifier fillWidthAndHeight = new WeightModifier(1.0f, true);
                // The weight modifier goes straight to rememberWrapped, whereas mode 3 wraps the
                // same modifier in clipRounded first.
                Layer layer3 = BoxContainers.measurePolicy(ReportScheduler.TopStart, false);
                int key3 = Measurement.currentKey(editor);
                LocalsMap locals3 = editor.getConstraints();
                Modifier rememberWrapped3 = AppComposables.rememberWrapped(editor, fillWidthAndHeight);
                UiNodes.COMPANION.getClass();
                editor.beginGroup();
                if (editor.inserting) {
                    editor.createNode(LayoutConstants.compositeSpec);
                } else {
                    editor.useNode();
                }
                Results.set(layer3, ReportScheduler.KindTwoValue, editor);
                Results.set(locals3, ReportScheduler.KindOneValue, editor);
                Placement getter3 = ReportScheduler.KindThreeValue;
                if (editor.inserting || !Comparisons.areEqual(editor.getCurrent(), key3)) {
                    Messages.updateNode(key3, editor, key3, getter3);
                }
                Results.set(rememberWrapped3, ReportScheduler.KindZero, editor);
                this.inner.apply(editor, 0);
                editor.endGroup(true);
                return unit;
            case 3:
                if (!editor.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    editor.skipToGroupEnd();
                    return unit;
                }
                // Mode 3: the same WeightModifier as mode 2, passed to clipRounded with all four values
                // 0.0f and a final argument of 10.
                Modifier clip = Geometry.clipRounded(new WeightModifier(1.0f, true), 0.0f, 0.0f, 0.0f, 0.0f, 10);
                // From here the sequence is the same as mode 2, with clip in place of the bare
                // weight modifier.
                Layer layer4 = BoxContainers.measurePolicy(ReportScheduler.TopStart, false);
                int key4 = Measurement.currentKey(editor);
                LocalsMap locals4 = editor.getConstraints();
                Modifier rememberWrapped4 = AppComposables.rememberWrapped(editor, clip);
                UiNodes.COMPANION.getClass();
                editor.beginGroup();
                if (editor.inserting) {
                    editor.createNode(LayoutConstants.compositeSpec);
                } else {
                    editor.useNode();
                }
                Results.set(layer4, ReportScheduler.KindTwoValue, editor);
                Results.set(locals4, ReportScheduler.KindOneValue, editor);
                Placement getter4 = ReportScheduler.KindThreeValue;
                if (editor.inserting || !Comparisons.areEqual(editor.getCurrent(), key4)) {
                    Messages.updateNode(key4, editor, key4, getter4);
                }
                Results.set(rememberWrapped4, ReportScheduler.KindZero, editor);
                this.inner.apply(editor, 0);
                editor.endGroup(true);
                return unit;
            case 4:
                if (!editor.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    editor.skipToGroupEnd();
                    return unit;
                }
                // Mode 4 builds no modifier: EmptyModifier goes straight to rememberWrapped, just
                // as in mode 5 and the default branch.
                Layer layer5 = BoxContainers.measurePolicy(ReportScheduler.TopStart, false);
                int key5 = Measurement.currentKey(editor);
                LocalsMap locals5 = editor.getConstraints();
                Modifier rememberWrapped5 = AppComposables.rememberWrapped(editor, EmptyModifier.INSTANCE);
                UiNodes.COMPANION.getClass();
                editor.beginGroup();
                if (editor.inserting) {
                    editor.createNode(LayoutConstants.compositeSpec);
                } else {
                    editor.useNode();
                }
                Results.set(layer5, ReportScheduler.KindTwoValue, editor);
                Results.set(locals5, ReportScheduler.KindOneValue, editor);
                Placement getter5 = ReportScheduler.KindThreeValue;
                if (editor.inserting || !Comparisons.areEqual(editor.getCurrent(), key5)) {
                    Messages.updateNode(key5, editor, key5, getter5);
                }
                Results.set(rememberWrapped5, ReportScheduler.KindZero, editor);
                this.inner.apply(editor, 0);
                editor.endGroup(true);
                return unit;
            case 5:
                if (!editor.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    editor.skipToGroupEnd();
                    return unit;
                }
                // Mode 5 matches mode 4 line for line.
                Layer layer6 = BoxContainers.measurePolicy(ReportScheduler.TopStart, false);
                int key6 = Measurement.currentKey(editor);
                LocalsMap locals6 = editor.getConstraints();
                Modifier rememberWrapped6 = AppComposables.rememberWrapped(editor, EmptyModifier.INSTANCE);
                UiNodes.COMPANION.getClass();
                editor.beginGroup();
                if (editor.inserting) {
                    editor.createNode(LayoutConstants.compositeSpec);
                } else {
                    editor.useNode();
                }
                Results.set(layer6, ReportScheduler.KindTwoValue, editor);
                Results.set(locals6, ReportScheduler.KindOneValue, editor);
                Placement getter6 = ReportScheduler.KindThreeValue;
                if (editor.inserting || !Comparisons.areEqual(editor.getCurrent(), key6)) {
                    Messages.updateNode(key6, editor, key6, getter6);
                }
                Results.set(rememberWrapped6, ReportScheduler.KindZero, editor);
                this.inner.apply(editor, 0);
                editor.endGroup(true);
                return unit;
            default:
                if (!editor.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    editor.skipToGroupEnd();
                    return unit;
                }
                // Default branch for any mode byte other than 0 to 5, handled the same way as mode
                // 4.
                Layer layer7 = BoxContainers.measurePolicy(ReportScheduler.TopStart, false);
                int key7 = Measurement.currentKey(editor);
                LocalsMap locals7 = editor.getConstraints();
                Modifier rememberWrapped7 = AppComposables.rememberWrapped(editor, EmptyModifier.INSTANCE);
                UiNodes.COMPANION.getClass();
                editor.beginGroup();
                if (editor.inserting) {
                    editor.createNode(LayoutConstants.compositeSpec);
                } else {
                    editor.useNode();
                }
                Results.set(layer7, ReportScheduler.KindTwoValue, editor);
                Results.set(locals7, ReportScheduler.KindOneValue, editor);
                Placement getter7 = ReportScheduler.KindThreeValue;
                if (editor.inserting || !Comparisons.areEqual(editor.getCurrent(), key7)) {
                    Messages.updateNode(key7, editor, key7, getter7);
                }
                Results.set(rememberWrapped7, ReportScheduler.KindZero, editor);
                this.inner.apply(editor, 0);
                editor.endGroup(true);
                return unit;
        }
    }
}
