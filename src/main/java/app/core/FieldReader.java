// ui-text SaversKt's save lambdas as ProtoFields builds its savers from them (R8 merged them into one class by kind): each kind is the real lambda of the saver named here, by its place in ProtoFields (Compose 1.7.6's order); null is a saver 1.7.6 lacks (Descriptor.saveLambda).
package app.core;

import kotlin.jvm.functions.Function2;

public final class FieldReader implements Function2 {
    /**
     * Indexed by kind: kind 0 is AnnotatedStringSaver and kind 29 is SpanStyleSaver. The array has
     * 30 slots, so a kind above 29, or a negative byte, throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] SAVERS = {
        "AnnotatedStringSaver", "TextDecorationSaver", "TextGeometricTransformSaver", "TextIndentSaver", "FontWeightSaver",
        "LinkSaver", "BaselineShiftSaver", "AnnotationRangeListSaver", "TextRangeSaver", "ShadowSaver",
        "ColorSaver", "TextUnitSaver", "OffsetSaver", "LocaleListSaver", "LocaleSaver",
        null, "ClickableSaver", null, null, "AnnotationRangeSaver",
        null, null, null, null, null,
        null, "VerbatimTtsAnnotationSaver", "ParagraphStyleSaver", "UrlAnnotationSaver", "SpanStyleSaver"};

    private final Function2 real;

    public FieldReader(byte kind) {
        // The lookup by name happens once per instance. For a null slot the name passed is null,
        // and the result depends entirely on Descriptor.saveLambda.
        real = Descriptor.saveLambda(SAVERS[kind]);
    }

    @Override
    public Object invoke(Object scope, Object value) {
        // Both arguments go to the looked-up lambda unchanged, and its result is returned as is.
        return real.invoke(scope, value);
    }
}
