/*
 * Static registry of 22 Descriptor and 10 Property constants, each built once when the class
 * initialises, plus a helper that resolves a value or falls back to Boolean.FALSE. Most constants
 * pair a FieldReader with a FieldWriter, each built from a byte kind. A few use an
 * ArraySchemaWriter, a TextLinkStylesSaveLambda, or the DEFAULT value kind and codec instead.
 * Every Descriptor gets the same trailing kind 5.
 */
package app.core;

public abstract class ProtoFields {
    /**
     * Descriptors are declared in groups between the properties, and each is assigned exactly once
     * in the static block below.
     */
    public static final Descriptor descriptorA;
    public static final Descriptor descriptorB;
    public static final Descriptor descriptorC;
    public static final Descriptor descriptorD;
    public static final Descriptor descriptorE;
    public static final Descriptor descriptorF;
    public static final Descriptor descriptorG;
    public static final Descriptor descriptorH;
    public static final Descriptor descriptorI;
    public static final Descriptor descriptorJ;
    public static final Descriptor descriptorK;
    public static final Descriptor descriptorL;
    public static final Descriptor descriptorM;
    public static final Descriptor descriptorN;
    public static final Descriptor descriptorO;
    public static final Descriptor descriptorP;
    public static final Descriptor descriptorQ;
    /**
     * Properties are built from a reader and writer pair without the trailing kind. The exception
     * is R, which takes the ValueKind and Codec defaults.
     */
    public static final Property propertyR;
    public static final Property propertyS;
    public static final Property propertyT;
    public static final Property propertyU;
    public static final Descriptor descriptorV;
    public static final Descriptor descriptorW;
    public static final Property propertyX;
    public static final Property propertyY;
    public static final Property propertyZ;
    public static final Descriptor descriptorAa;
    public static final Descriptor descriptorAb;
    public static final Descriptor descriptorAc;
    public static final Property propertyAd;
    public static final Property propertyAe;
    public static final Property propertyAf;

    static {
        // The block runs once at class initialisation and assigns the fields in source order. An
        // exception from any constructor makes the whole class fail to initialise, and later uses
        // throw NoClassDefFoundError.
        FieldReader reader = new FieldReader((byte) 0);
        ArraySchemaWriter arraySchemaWriter = new ArraySchemaWriter((byte) 27);
        // A, K and L pair a FieldReader with an ArraySchemaWriter instead of a FieldWriter.
        descriptorA = new Descriptor(reader, arraySchemaWriter, (byte) 5);
        FieldReader reader2 = new FieldReader((byte) 7);
        FieldWriter writer = new FieldWriter((byte) 9);
        // From here most Descriptors and Properties pair a FieldReader with a FieldWriter.
        descriptorB = new Descriptor(reader2, writer, (byte) 5);
        FieldReader reader3 = new FieldReader((byte) 19);
        FieldWriter writer2 = new FieldWriter((byte) 21);
        descriptorC = new Descriptor(reader3, writer2, (byte) 5);
        FieldReader reader4 = new FieldReader((byte) 26);
        FieldWriter writer3 = new FieldWriter((byte) 23);
        descriptorD = new Descriptor(reader4, writer3, (byte) 5);
        FieldReader reader5 = new FieldReader((byte) 28);
        FieldWriter writer4 = new FieldWriter((byte) 24);
        descriptorE = new Descriptor(reader5, writer4, (byte) 5);
        FieldReader reader6 = new FieldReader((byte) 5);
        FieldWriter writer5 = new FieldWriter((byte) 6);
        descriptorF = new Descriptor(reader6, writer5, (byte) 5);
        FieldReader reader7 = new FieldReader((byte) 16);
        FieldWriter writer6 = new FieldWriter((byte) 17);
        descriptorG = new Descriptor(reader7, writer6, (byte) 5);
        FieldReader reader8 = new FieldReader((byte) 27);
        FieldWriter writer7 = new FieldWriter((byte) 25);
        descriptorH = new Descriptor(reader8, writer7, (byte) 5);
        FieldReader reader9 = new FieldReader((byte) 29);
        FieldWriter writer8 = new FieldWriter((byte) 26);
        descriptorI = new Descriptor(reader9, writer8, (byte) 5);
        // J is the only constant whose reader side is a TextLinkStylesSaveLambda rather than a
        // FieldReader.
        TextLinkStylesSaveLambda linkStylesSave = new TextLinkStylesSaveLambda((byte) 0);
        ArraySchemaWriter arraySchemaWriter2 = new ArraySchemaWriter((byte) 26);
        descriptorJ = new Descriptor(linkStylesSave, arraySchemaWriter2, (byte) 5);
        FieldReader reader10 = new FieldReader((byte) 1);
        ArraySchemaWriter arraySchemaWriter3 = new ArraySchemaWriter((byte) 28);
        descriptorK = new Descriptor(reader10, arraySchemaWriter3, (byte) 5);
        FieldReader reader11 = new FieldReader((byte) 2);
        ArraySchemaWriter arraySchemaWriter4 = new ArraySchemaWriter((byte) 29);
        descriptorL = new Descriptor(reader11, arraySchemaWriter4, (byte) 5);
        FieldReader reader12 = new FieldReader((byte) 3);
        FieldWriter writer9 = new FieldWriter((byte) 0);
        descriptorM = new Descriptor(reader12, writer9, (byte) 5);
        FieldReader reader13 = new FieldReader((byte) 4);
        FieldWriter writer10 = new FieldWriter((byte) 1);
        descriptorN = new Descriptor(reader13, writer10, (byte) 5);
        FieldReader reader14 = new FieldReader((byte) 6);
        FieldWriter writer11 = new FieldWriter((byte) 2);
        descriptorO = new Descriptor(reader14, writer11, (byte) 5);
        FieldReader reader15 = new FieldReader((byte) 8);
        FieldWriter writer12 = new FieldWriter((byte) 3);
        descriptorP = new Descriptor(reader15, writer12, (byte) 5);
        FieldReader reader16 = new FieldReader((byte) 9);
        FieldWriter writer13 = new FieldWriter((byte) 4);
        descriptorQ = new Descriptor(reader16, writer13, (byte) 5);
        // R is the only constant built from ValueKind.DEFAULT and Codec.DEFAULT instead of a
        // reader and writer.
        ValueKind valueKind = ValueKind.DEFAULT;
        Codec codec = Codec.DEFAULT;
        propertyR = new Property(valueKind, codec);
        FieldReader reader17 = new FieldReader((byte) 10);
        FieldWriter writer14 = new FieldWriter((byte) 5);
        // Properties take only the reader and writer, with no third kind argument.
        propertyS = new Property(reader17, writer14);
        FieldReader reader18 = new FieldReader((byte) 11);
        FieldWriter writer15 = new FieldWriter((byte) 7);
        propertyT = new Property(reader18, writer15);
        FieldReader reader19 = new FieldReader((byte) 12);
        FieldWriter writer16 = new FieldWriter((byte) 8);
        propertyU = new Property(reader19, writer16);
        FieldReader reader20 = new FieldReader((byte) 13);
        FieldWriter writer17 = new FieldWriter((byte) 10);
        descriptorV = new Descriptor(reader20, writer17, (byte) 5);
        FieldReader reader21 = new FieldReader((byte) 14);
        FieldWriter writer18 = new FieldWriter((byte) 11);
        descriptorW = new Descriptor(reader21, writer18, (byte) 5);
        FieldReader reader22 = new FieldReader((byte) 15);
        FieldWriter writer19 = new FieldWriter((byte) 12);
        propertyX = new Property(reader22, writer19);
        FieldReader reader23 = new FieldReader((byte) 17);
        FieldWriter writer20 = new FieldWriter((byte) 13);
        propertyY = new Property(reader23, writer20);
        FieldReader reader24 = new FieldReader((byte) 18);
        FieldWriter writer21 = new FieldWriter((byte) 14);
        propertyZ = new Property(reader24, writer21);
        // Across the whole block, FieldReader kinds 0 through 29 and FieldWriter kinds 0 through
        // 26 each appear exactly once, so no two constants share a reader kind or a writer kind.
        FieldReader reader25 = new FieldReader((byte) 20);
        FieldWriter writer22 = new FieldWriter((byte) 15);
        descriptorAa = new Descriptor(reader25, writer22, (byte) 5);
        FieldReader reader26 = new FieldReader((byte) 21);
        FieldWriter writer23 = new FieldWriter((byte) 16);
        descriptorAb = new Descriptor(reader26, writer23, (byte) 5);
        FieldReader reader27 = new FieldReader((byte) 22);
        FieldWriter writer24 = new FieldWriter((byte) 18);
        descriptorAc = new Descriptor(reader27, writer24, (byte) 5);
        FieldReader reader28 = new FieldReader((byte) 23);
        FieldWriter writer25 = new FieldWriter((byte) 19);
        propertyAd = new Property(reader28, writer25);
        FieldReader reader29 = new FieldReader((byte) 24);
        FieldWriter writer26 = new FieldWriter((byte) 20);
        propertyAe = new Property(reader29, writer26);
        FieldReader reader30 = new FieldReader((byte) 25);
        FieldWriter writer27 = new FieldWriter((byte) 22);
        propertyAf = new Property(reader30, writer27);
    }

    /**
     * Returns the resolved value, or Boolean.FALSE when value is null or the resolver returns null.
     * The resolver is not called for null. A resolved Boolean.FALSE cannot be told apart from this
     * fallback.
     */
    public static final Object resolveOrFalse(Object value, Resolver resolver, ResolveContext resolveContext) {
        // The assignment in the condition overwrites value with the resolver's output, so the
        // return yields that output rather than the original argument.
        if (value != null && (value = resolver.resolve(resolveContext, value)) != null) {
            return value;
        }
        return Boolean.FALSE;
    }
}
