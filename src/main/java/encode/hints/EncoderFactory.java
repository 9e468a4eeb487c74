package encode.hints;

import codec.Codec;

import java.util.EnumMap;

public interface EncoderFactory {
    /**
     * The EnumMap is raw, so its key and value types are not checked here.
     */
    Codec encode(String str, int i, EnumMap enumMap);
}
