package app.core;

public abstract class Codecs {
    public static final Codec primaryCodec;
    public static final Codec quaternaryCodec;
    public static final Codec secondaryCodec;
    public static final Codec tertiaryCodec;

    static {
        ValueFactory factory = new ValueFactory((byte) 26);
        primaryCodec = new Codec(factory, (byte) 1);
        CodecFunction function = new CodecFunction((byte) 0);
        secondaryCodec = new Codec(function, (byte) 1);
        CodecFunction function2 = new CodecFunction((byte) 14);
        tertiaryCodec = new Codec(function2, (byte) 0);
        CodecFunction function3 = new CodecFunction((byte) 16);
        quaternaryCodec = new Codec(function3, (byte) 1);
    }
}
