package app.decode.correction;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Corrects one MaxiCode error-correction block in place over GF(64) (ISO/IEC 16023).
 */
public final class ReedSolomonDecoder {

  /** The block takes every codeword. */
  private static final int ALL = 0;
  /** The block takes the codewords at odd positions (first, third, ...) of an interleaved run. */
  private static final int ODD = 1;
  /** The block takes the codewords at even positions (second, fourth, ...) of an interleaved run. */
  private static final int EVEN = 2;

  private final com.google.zxing.common.reedsolomon.ReedSolomonDecoder rsDecoder =
      new com.google.zxing.common.reedsolomon.ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

  /**
   * Corrects the run of dataCodewords + ecCodewords codewords that starts at start. With ODD or
   * EVEN, the run holds two interleaved blocks and only the one named is corrected; each has half
   * the data and half the error-correction codewords. Example: start 20, 84 data, 40 EC, ODD
   * corrects codewords 20, 22, ..., 142 as a block of 42 data and 20 EC codewords.
   */
  public void correctErrors(byte[] codewords, int start, int dataCodewords, int ecCodewords, int mode)
      throws ChecksumException {
    int total = dataCodewords + ecCodewords;
    int step = mode == ALL ? 1 : 2;
    int first = mode == EVEN ? 1 : 0;
    int[] block = new int[total / step];
    for (int i = first; i < total; i += step) {
      block[i / step] = codewords[start + i] & 0xff;
    }
    try {
      rsDecoder.decode(block, ecCodewords / step);
    } catch (ReedSolomonException e) {
      throw ChecksumException.getChecksumInstance();
    }
    // Only the data codewords are read afterwards, so only they are written back.
    for (int i = first; i < dataCodewords; i += step) {
      codewords[start + i] = (byte) block[i / step];
    }
  }

}
