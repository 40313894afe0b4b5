/*
 * Stands in for the barcode library's format enum (ZXing-style; the library is not on the class
 * path): the symbologies that EncodeHintType's keys speak of.
 */
package barcode.writer;

public enum BarcodeFormat {
    AZTEC,
    DATA_MATRIX,
    PDF_417,
    QR_CODE
}
