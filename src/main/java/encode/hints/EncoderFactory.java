/*
 * Turns a string into a ZXing BitMatrix, given an int and an EnumMap.
 */
package encode.hints;

import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public interface EncoderFactory {
    BitMatrix encode(String str, int i, EnumMap enumMap);
}
