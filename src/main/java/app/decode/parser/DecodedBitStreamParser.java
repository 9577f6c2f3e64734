package app.decode.parser;

import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

/**
 * Reads the fields and the text of a MaxiCode message (ISO/IEC 16023): codewords are six bits,
 * and the text is written in the code sets A to E.
 */
public final class DecodedBitStreamParser {

  // Control values of the code sets; they are private-use characters that no set holds as text.
  private static final char ECI = '\uf000';
  private static final char NS = '\uf001';
  private static final char PAD = '\uf002';
  private static final char SHIFT_A = '\uf003';
  private static final char SHIFT_B = '\uf004';
  private static final char SHIFT_C = '\uf005';
  private static final char SHIFT_D = '\uf006';
  private static final char SHIFT_E = '\uf007';
  private static final char TWO_SHIFT_A = '\uf008';
  private static final char THREE_SHIFT_A = '\uf009';
  private static final char LATCH_A = '\uf00a';
  private static final char LATCH_B = '\uf00b';
  private static final char LOCK = '\uf00c';

  /**
   * Code sets A to E, indexed by codeword value 0 to 63. Values 27 to 31 are ECI, FS, GS, RS and
   * NS in every set but E, which has ECI, two pads, ESC and NS there and FS, GS, RS, US at 32 to 35.
   */
  public static final String[] characterSets = {
      "\rABCDEFGHIJKLMNOPQRSTUVWXYZ" + ECI + "\u001c\u001d\u001e" + NS + ' ' + PAD
          + "\"#$%&'()*+,-./0123456789:" + SHIFT_B + SHIFT_C + SHIFT_D + SHIFT_E + LATCH_B,
      "`abcdefghijklmnopqrstuvwxyz" + ECI + "\u001c\u001d\u001e" + NS + '{' + PAD
          + "}~\u007f;<=>?[\\]^_ ,./:@!|" + PAD + TWO_SHIFT_A + THREE_SHIFT_A + PAD + SHIFT_A
          + SHIFT_C + SHIFT_D + SHIFT_E + LATCH_A,
      "\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce"
          + "\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d7\u00d8\u00d9\u00da" + ECI
          + "\u001c\u001d\u001e" + NS + "\u00db\u00dc\u00dd\u00de\u00df\u00aa\u00ac\u00b1\u00b2"
          + "\u00b3\u00b5\u00b9\u00ba\u00bc\u00bd\u00be\u0080\u0081\u0082\u0083\u0084\u0085\u0086"
          + "\u0087\u0088\u0089" + LATCH_A + ' ' + LOCK + SHIFT_D + SHIFT_E + LATCH_B,
      "\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee"
          + "\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa" + ECI
          + "\u001c\u001d\u001e" + NS + "\u00fb\u00fc\u00fd\u00fe\u00ff\u00a1\u00a8\u00ab\u00af"
          + "\u00b0\u00b4\u00b7\u00b8\u00bb\u00bf\u008a\u008b\u008c\u008d\u008e\u008f\u0090\u0091"
          + "\u0092\u0093\u0094" + LATCH_A + ' ' + SHIFT_C + LOCK + SHIFT_E + LATCH_B,
      "\u0000\u0001\u0002\u0003\u0004\u0005\u0006\u0007\u0008\u0009\n\u000b\u000c\r\u000e\u000f"
          + "\u0010\u0011\u0012\u0013\u0014\u0015\u0016\u0017\u0018\u0019\u001a" + ECI + PAD + PAD
          + "\u001b" + NS + "\u001c\u001d\u001e\u001f\u009f\u00a0\u00a2\u00a3\u00a4\u00a5\u00a6"
          + "\u00a7\u00a9\u00ad\u00ae\u00b6\u0095\u0096\u0097\u0098\u0099\u009a\u009b\u009c\u009d"
          + "\u009e" + LATCH_A + ' ' + SHIFT_C + SHIFT_D + LOCK + LATCH_B,
  };

  private DecodedBitStreamParser() {
  }

  /**
   * Reads the bits at the given positions, most significant first. Position n (from 1) is bit
   * (n - 1) % 6 of codeword (n - 1) / 6, counted from the codeword's top bit. Example: positions
   * {1, 2} of a first codeword 0b110010 give 0b11 = 3.
   */
  public static int getInt(byte[] bytes, byte[] bitPositions) {
    int value = 0;
    for (byte position : bitPositions) {
      int bit = position - 1;
      value = value << 1 | (bytes[bit / 6] >>> 5 - bit % 6 & 1);
    }
    return value;
  }

  /**
   * Decodes len codewords from start as text, starting in code set A. A shift takes the next
   * codeword from the set named (the next two or three from A for TWO_SHIFT_A and THREE_SHIFT_A), a
   * latch changes the set, and LOCK keeps the set that a shift reached. NS takes the next five
   * codewords as a nine-digit number; ECI reads its designator and decodes the following characters
   * in the character set it names (an unknown one keeps the current set; 900 and over is a
   * FormatException). Pads give nothing.
   */
  public static String getMessage(int start, int len, byte[] bytes) throws FormatException {
    StringBuilder result = new StringBuilder(len);
    StringBuilder segment = new StringBuilder(len);
    Charset charset = StandardCharsets.ISO_8859_1;
    int set = 0;
    int savedSet = -1;
    int shifted = 0;
    for (int i = start; i < start + len; i++) {
      char c = characterSets[set].charAt(bytes[i] & 0x3f);
      switch (c) {
        case LATCH_A:
          set = 0;
          shifted = 0;
          break;
        case LATCH_B:
          set = 1;
          shifted = 0;
          break;
        case SHIFT_A:
        case SHIFT_B:
        case SHIFT_C:
        case SHIFT_D:
        case SHIFT_E:
        case TWO_SHIFT_A:
        case THREE_SHIFT_A:
          savedSet = set;
          set = c == TWO_SHIFT_A || c == THREE_SHIFT_A ? 0 : c - SHIFT_A;
          // One codeword for a shift; the counter is lowered once below for this control itself.
          shifted = c == TWO_SHIFT_A ? 3 : c == THREE_SHIFT_A ? 4 : 2;
          break;
        case LOCK:
          shifted = 0;
          break;
        case NS:
          int number = (bytes[++i] & 0x3f) << 24 | (bytes[++i] & 0x3f) << 18
              | (bytes[++i] & 0x3f) << 12 | (bytes[++i] & 0x3f) << 6 | bytes[++i] & 0x3f;
          segment.append(new DecimalFormat("000000000").format(number));
          break;
        case ECI:
          int first = bytes[++i] & 0x3f;
          int eci;
          if (first < 0x20) {
            eci = first;
          } else if (first < 0x30) {
            eci = (first & 0x0f) << 6 | bytes[++i] & 0x3f;
          } else if (first < 0x38) {
            eci = (first & 0x07) << 12 | (bytes[++i] & 0x3f) << 6 | bytes[++i] & 0x3f;
          } else {
            eci = (first & 0x03) << 18 | (bytes[++i] & 0x3f) << 12 | (bytes[++i] & 0x3f) << 6
                | bytes[++i] & 0x3f;
          }
          result.append(new String(segment.toString().getBytes(StandardCharsets.ISO_8859_1), charset));
          segment.setLength(0);
          CharacterSetECI named = CharacterSetECI.getCharacterSetECIByValue(eci);
          if (named != null) {
            charset = named.getCharset();
          }
          break;
        case PAD:
          break;
        default:
          segment.append(c);
          break;
      }
      if (shifted > 0 && --shifted == 0) {
        set = savedSet;
      }
    }
    return result.append(new String(segment.toString().getBytes(StandardCharsets.ISO_8859_1), charset))
        .toString();
  }

}
