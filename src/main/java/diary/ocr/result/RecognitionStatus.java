/*
 * Pairs an integer exceptionType with a zbki as a value object whose equals, hashCode and toString
 * cover both fields. equals, hashCode and toString all dereference remoteException, so they need
 * it to be non-null.
 */
package diary.ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbki;

public final class RecognitionStatus {

    public final int exceptionType;
    public final zbki remoteException;

    public RecognitionStatus(int code, zbki e) {
        this.exceptionType = code;
        this.remoteException = e;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof RecognitionStatus) {
            RecognitionStatus rhs = (RecognitionStatus) other;
            return exceptionType == rhs.exceptionType && remoteException.equals(rhs.remoteException);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: exceptionType 5 gives 5 ^ 1000003 = 1000006, which is then multiplied by
        // 1000003 in wrapping int arithmetic and XORed with the zbki hash.
        int h = (exceptionType ^ 1000003);
        return (h * 1000003) ^ remoteException.hashCode();
    }

    @Override
    public final String toString() {
        String exStr = remoteException.toString();
        StringBuilder sb = new StringBuilder("VkpStatus{exceptionType=");
        sb.append(exceptionType).append(", remoteException=");
        sb.append(exStr).append("}");
        return sb.toString();
    }
}
