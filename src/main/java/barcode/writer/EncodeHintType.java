package barcode.writer;

/**
 * Hints that may be passed to a writer to adjust how it encodes.
 */
   public enum EncodeHintType {

  /**
   * Keys for the hints map that BarcodeWriter.encode receives.
   */
  ERROR_CORRECTION,

  CHARACTER_SET,

  DATA_MATRIX_SHAPE,

  MIN_SIZE,

  MAX_SIZE,

  MARGIN,

  PDF417_COMPACT,

  PDF417_COMPACTION,

  PDF417_DIMENSIONS,

  AZTEC_LAYERS,

  QR_VERSION,

  GS1_FORMAT;
}
