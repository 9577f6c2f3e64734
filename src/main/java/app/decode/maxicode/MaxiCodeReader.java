/*
 * Decodes a MaxiCode symbol that fills the image. It finds the bounding box of all dark pixels,
 * samples a 33-row grid of 30 modules inside it, and packs the sampled modules into 144 six-bit
 * codewords using a per-module bit table. The primary block is error-corrected first so the mode
 * can be read from codeword 0; the secondary block, whose size depends on that mode, is corrected
 * next. The corrected codewords form a message array, from which the text is parsed; for modes 2
 * and 3, a postcode, country and service class are parsed as well.
 */
package app.decode.maxicode;

import app.decode.correction.ReedSolomonDecoder;
import app.decode.parser.DecodedBitStreamParser;

import com.angcyo.tablayout.BitNumberTable;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

public final class MaxiCodeReader implements Reader {

  /**
   * Shared empty array passed to each Result, since no symbol corners are located.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  public final ReedSolomonDecoder decoder = new ReedSolomonDecoder();

  @Override
  public final Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public final Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    // Note that MaxiCode reader effectively always assumes PURE_BARCODE mode
    // and can't detect it in an image
    BitMatrix bits = image.getBlackMatrix();

    // Bounding box of all set pixels
    int left = bits.getWidth();
    int top = bits.getHeight();
    int right = -1;
    int bottom = -1;
    // Scans each row one 32-bit word at a time. A zero word has no dark pixel and is skipped, and
    // a word is searched for an edge only when it could widen the current box.
    for (int y = 0; y < bits.getHeight(); y++) {
      int[] words = bits.getRow(y, null).getBitArray();
      int x32 = 0;
      while (true) {
        int rowSize = bits.getRowSize();
        if (x32 >= rowSize) {
          break;
        }
        int word = words[x32];
        if (word != 0) {
          if (y < top) {
            top = y;
          }
          if (y > bottom) {
            bottom = y;
          }
          int wordStart = x32 << 5;
          if (wordStart < left) {
            int bit;
            // Finds the lowest set bit, which is the leftmost pixel: shifting left by 31 - bit is
            // nonzero once bits 0..bit hold a set bit. For example, word 0b1000 at x32 = 1 gives
            // bit 3 and x = 35. The loop ends because word is nonzero.
            for (bit = 0; word << 31 - bit == 0; bit++) {}
            int x = bit + wordStart;
            if (x < left) {
              left = x;
            }
          }
          if (wordStart + 31 > right) {
            int bit;
            // Mirror search from bit 31 downward for the highest set bit, which is the rightmost
            // pixel.
            for (bit = 31; word >>> bit == 0; bit--) {}
            int x = wordStart + bit;
            if (x > right) {
              right = x;
            }
          }
        }
        x32++;
      }
    }
    int[] enclosingRectangle;
    // An image with no dark pixel leaves left at the width and right at -1, so no box is formed
    // and NotFoundException follows.
    if (right >= left && bottom >= top) {
      enclosingRectangle = new int[]{left, top, right - left + 1, bottom - top + 1};
    } else {
      enclosingRectangle = null;
    }
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    int rectLeft = enclosingRectangle[0];
    int rectTop = enclosingRectangle[1];
    int rectWidth = enclosingRectangle[2];
    int rectHeight = enclosingRectangle[3];

    // Sample 33 rows of 30 modules; odd rows are shifted by half a module
    int rowWords = (30 + 31) / 32;
    int[] moduleBits = new int[rowWords * 33];
    for (int row = 0; row < 33; row++) {
      // Samples the centre of each of 33 equal bands: with a height of 66, row 0 reads y = top + 1
      // and row 1 reads top + 3.
      int sampleY = (rectHeight / 2 + row * rectHeight) / 33 + rectTop;
      for (int column = 0; column < 30; column++) {
        int sampleX = rectWidth / 2 + column * rectWidth;
        // Odd rows add half a module width before dividing by 30. With a width of 60, column 0
        // samples x = left + 1 on even rows and left + 2 on odd rows.
        if (bits.get(((row & 1) * rectWidth / 2 + sampleX) / 30 + rectLeft, sampleY)) {
          // rowWords is 1, so each row's 30 module bits sit in one int at bit position column.
          int offset = column / 32 + row * rowWords;
          moduleBits[offset] = 1 << (column & 0x1f) | moduleBits[offset];
        }
      }
    }

    // Map module bits to codeword bits
    byte[] codewords = new byte[144];
    for (int row = 0; row < 33; row++) {
      int[] rowBitNumbers = BitNumberTable.bitNumbers[row];
      for (int column = 0; column < 30; column++) {
        // Negative table entries mark modules that carry no codeword bit. Bit n sets bit 5 - n % 6
        // of codeword n / 6, so each codeword's first bit is its high bit; for example, bit 13
        // sets 0x10 in codeword 2.
        int bit = rowBitNumbers[column];
        if (bit >= 0 && (moduleBits[column / 32 + row * rowWords] >>> (column & 0x1f) & 1) != 0) {
          int index = bit / 6;
          byte current = codewords[index];
          codewords[index] = (byte) ((byte) (1 << 5 - bit % 6) | current);
        }
      }
    }

    // The primary block must be corrected first because the mode is read from the low four bits of
    // codeword 0. Modes other than 2 to 5 are rejected.
    decoder.correctErrors(codewords, 0, 10, 10, 0);
    int mode = codewords[0] & 0xf;
    byte[] message;
    if (mode != 2 && mode != 3 && mode != 4) {
      if (mode != 5) {
        throw FormatException.getFormatInstance();
      }
      // Mode 5 has a 68-codeword secondary part with 56 check codewords; modes 2 to 4 have 84 with
      // 40. Each part is corrected in two passes that differ only in the last argument.
      decoder.correctErrors(codewords, 20, 68, 56, 1);
      decoder.correctErrors(codewords, 20, 68, 56, 2);
      message = new byte[78];
    } else {
      decoder.correctErrors(codewords, 20, 84, 40, 1);
      decoder.correctErrors(codewords, 20, 84, 40, 2);
      message = new byte[94];
    }
    // The message keeps codewords 0 to 9, then the secondary data from index 20, skipping indices
    // 10 to 19, so its length is 10 plus 84 or 68.
    System.arraycopy(codewords, 0, message, 0, 10);
    System.arraycopy(codewords, 20, message, 10, message.length - 10);

    StringBuilder builder = new StringBuilder(144);
    if (mode != 2 && mode != 3) {
      if (mode != 4) {
        if (mode == 5) {
          builder.append(DecodedBitStreamParser.getMessage(1, 77, message));
        }
      } else {
        builder.append(DecodedBitStreamParser.getMessage(1, 93, message));
      }
    } else {
      // Structured carrier message: postcode, country and service class precede the text
      String postcode;
      if (mode == 2) {
        int postcodeValue = DecodedBitStreamParser.getInt(message,
            new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17,
            18, 7, 8, 9, 10, 11, 12, 1, 2});
        int postcodeLength = DecodedBitStreamParser.getInt(message, new byte[]{39, 40, 41, 42, 31, 32});
        // The length field gives the digit count, at most 10. The zero pattern pads with leading
        // zeros, so value 1234 with length 5 becomes 01234.
        if (postcodeLength > 10) {
          throw FormatException.getFormatInstance();
        }
        postcode = new DecimalFormat("0000000000".substring(0, postcodeLength))
            .format(postcodeValue);
      } else {
        // Mode 3 reads six 6-bit values and maps each one through the first character set.
        char[] chars = new char[6];
        String[] sets = DecodedBitStreamParser.characterSets;
        chars[0] = sets[0].charAt(DecodedBitStreamParser.getInt(message, new byte[]{39, 40, 41, 42, 31, 32}));
        chars[1] = sets[0].charAt(DecodedBitStreamParser.getInt(message, new byte[]{33, 34, 35, 36, 25, 26}));
        chars[2] = sets[0].charAt(DecodedBitStreamParser.getInt(message, new byte[]{27, 28, 29, 30, 19, 20}));
        chars[3] = sets[0].charAt(DecodedBitStreamParser.getInt(message, new byte[]{21, 22, 23, 24, 13, 14}));
        chars[4] = sets[0].charAt(DecodedBitStreamParser.getInt(message, new byte[]{15, 16, 17, 18, 7, 8}));
        chars[5] = sets[0].charAt(DecodedBitStreamParser.getInt(message, new byte[]{9, 10, 11, 12, 1, 2}));
        postcode = String.valueOf(chars);
      }
      // Country and service class are 10-bit values shown as three digits; for example, 56 becomes
      // 056.
      NumberFormat threeDigits = new DecimalFormat("000");
      String country = threeDigits.format(
          DecodedBitStreamParser.getInt(message, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
      String service = threeDigits.format(
          DecodedBitStreamParser.getInt(message, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
      builder.append(DecodedBitStreamParser.getMessage(10, 84, message));
      // If the text begins with the 7-character header, the carrier fields go in at offset 9, two
      // characters past it; otherwise they lead the text. Each field ends with a group separator
      // (0x1D).
      if (builder.toString().startsWith("[)>\u001e01\u001d")) {
        builder.insert(9, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
      } else {
        builder.insert(0, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
      }
    }
    String text = builder.toString();
    // The mode number is reported as the error-correction level, and the message array becomes the
    // result's raw bytes.
    String ecLevel = String.valueOf(mode);
    Result result = new Result(text, message, NO_POINTS, BarcodeFormat.MAXICODE);
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public final void reset() {
    // do nothing
  }

}
