/*
 * Captures the arguments for one of two rendering calls and replays them when invoked with an
 * editor and a flags value. The first constructor sets selector 0 and stores action-button
 * arguments; the second sets selector 1 and stores producer arguments in the same generic slots.
 * invoke casts each slot back to the type its constructor took, forwards to ActionButtons.render
 * or ProducerViews.render, and returns Unit in both cases.
 */
package app.core;

import kotlin.Unit;

public final class DelegatingFunction implements SuspendFunction {

    // 0 renders an action button, any other value renders producer content.
    public final byte selector;

    /**
     * Slots shared by both modes; their runtime types depend on which constructor ran, and invoke
     * casts them to match.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Decoration extra;
    /**
     * Holds a ContentBlock when selector is 0 and a Consumer when selector is 1.
     */
    public final CallableBase alphaDisabledContent;

    public final UiModifier painter;

    public final boolean flag;

    public final int count;
    /**
     * Stored as a short, so an int outside -32768..32767 wraps; for example 70000 becomes 4464.
     */
    public final short code;

    /**
     * Stores the arguments in the slots that invoke reads back for ActionButtons.render.
     */
    public DelegatingFunction(
            ClickAction first,
            UiModifier painter,
            boolean flag,
            ShapeSpec second,
            ColorSpec third,
            ElevationSpec fourth,
            PaddingSpec fifth,
            Decoration extra,
            ContentBlock alphaDisabledContent,
            int count,
            int code) {
        this.selector = 0;
        this.first = first;
        this.painter = painter;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.extra = extra;
        this.alphaDisabledContent = alphaDisabledContent;
        this.count = count;
        this.code = (short) code;
    }

    public DelegatingFunction(
            UiModifier painter,
            ProducerScope first,
            Decoration extra,
            SourceSpec second,
            OptionSpec third,
            FilterSpec fourth,
            boolean flag,
            StyleSpec fifth,
            Consumer alphaDisabledContent,
            int count,
            int code) {
        this.selector = 1;
        this.painter = painter;
        this.first = first;
        this.extra = extra;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
        this.alphaDisabledContent = alphaDisabledContent;
        this.count = count;
        this.code = (short) code;
    }

    @Override
    public final Object invoke(Object editorArg, Object flagsArg) {
        byte selector = this.selector;
        Unit unit = Unit.INSTANCE;
        int count = this.count;
        Object alphaDisabledContent = this.alphaDisabledContent;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            case 0:
                ClickAction clickAction = (ClickAction) first;
                ShapeSpec shape = (ShapeSpec) second;
                ColorSpec colors = (ColorSpec) third;
                ElevationSpec border = (ElevationSpec) fourth;
                PaddingSpec padding = (PaddingSpec) fifth;
                ContentBlock springSpec = (ContentBlock) alphaDisabledContent;
                Editor editor = (Editor) editorArg;
                ((Integer) flagsArg).getClass();
                // Sets the lowest bit of count before handing it to ChangeFlags; for example a
                // count of 6 becomes 7.
                int updatedFlags = ChangeFlags.updateChangedFlags(count | 1);
                ActionButtons.render(clickAction, painter, flag, shape, colors, border, padding, extra, springSpec, editor, updatedFlags, this.code);
                return unit;
            default:
                ProducerScope producerScope = (ProducerScope) first;
                SourceSpec source = (SourceSpec) second;
                OptionSpec options = (OptionSpec) third;
                FilterSpec filter = (FilterSpec) fourth;
                StyleSpec style = (StyleSpec) fifth;
                Consumer consumer = (Consumer) alphaDisabledContent;
                Editor producerEditor = (Editor) editorArg;
                ((Integer) flagsArg).getClass();
                int producerFlags = ChangeFlags.updateChangedFlags(count | 1);
                // Argument order differs from the action-button call: painter comes first here,
                // matching this mode's constructor.
                ProducerViews.render(painter, producerScope, extra, source, options, filter, flag, style, consumer, producerEditor, producerFlags, this.code);
                return unit;
        }
    }
}
