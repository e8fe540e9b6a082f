// ui-text SaversKt's restore lambdas as ProtoFields builds its savers from them (R8 merged them into one class by kind): each kind is the real lambda of the saver named here (as FieldReader); null is a saver Compose 1.7.6 lacks (Descriptor.restoreLambda).
package app.core;

import kotlin.jvm.functions.Function1;

public final class FieldWriter implements Function1 {
    /**
     * Indexed by kind, with 27 slots, from 0 (TextIndentSaver) to 26 (SpanStyleSaver). The order
     * differs from FieldReader's: TextIndentSaver is kind 0 here but kind 3 there, so a reader and
     * a writer for the same saver take different bytes.
     */
    private static final String[] SAVERS = {
        "TextIndentSaver", "FontWeightSaver", "BaselineShiftSaver", "TextRangeSaver", "ShadowSaver",
        "ColorSaver", "LinkSaver", "TextUnitSaver", "OffsetSaver", "AnnotationRangeListSaver",
        "LocaleListSaver", "LocaleSaver", null, null, null,
        null, null, "ClickableSaver", null, null,
        null, "AnnotationRangeSaver", null, "VerbatimTtsAnnotationSaver", "UrlAnnotationSaver",
        "ParagraphStyleSaver", "SpanStyleSaver"};

    private final Function1 real;

    public FieldWriter(byte kind) {
        // The lookup happens once per instance; a kind outside 0 to 26 throws
        // ArrayIndexOutOfBoundsException.
        real = Descriptor.restoreLambda(SAVERS[kind]);
    }

    @Override
    public Object invoke(Object value) {
        return real.invoke(value);
    }
}
