/*
 * Stand-in for ML Kit's MlKitException (ML Kit is not served), under the renamed name the OCR code
 * uses: a message and an ML Kit error code (3 = invalid argument, 14 = unavailable/closed ...).
 */
package cc;

public class DetectorException extends Exception {
    private final int errorCode;

    public DetectorException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
