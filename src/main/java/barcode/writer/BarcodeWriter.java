package barcode.writer;

import bits.EncodeResult;

import java.util.Map;

/**
 * Encodes text into a barcode.
 */
public interface BarcodeWriter {

  /**
   * @param contents text to encode
   * @param format barcode format to generate
   * @param width desired width
   * @param height desired height
   * @param hints additional encoding hints
   * @return the encoded result
   */
  EncodeResult encode(String contents,
                        BarcodeFormat format,
                        int width,
                        int height,
                        Map hints);

}
