/*
 * Bundles a RecognitionStatus, an optional zbok, a required zbkx and a fromColdCall flag into a
 * value object with final fields. equals and hashCode cover all four fields, so two instances
 * built from equal parts compare equal and hash alike. toString prints each field.
 */
package diary.ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkx;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbok;

public final class RecognitionResults {

    public final RecognitionStatus status;
    public final zbok textParcel;
    public final zbkx lineBoxParcels;
    public final boolean fromColdCall;

    /**
     * Only lineBoxParcels is null-checked. textParcel may be null and is handled explicitly in
     * equals, hashCode and toString, while status is dereferenced by all three methods.
     */
    public RecognitionResults(RecognitionStatus status, zbok textParcel, zbkx lineBoxParcels, boolean fromColdCall) {
        this.status = status;
        this.textParcel = textParcel;
        if (lineBoxParcels == null) {
            throw new NullPointerException("Null lineBoxParcels");
        }
        this.lineBoxParcels = lineBoxParcels;
        this.fromColdCall = fromColdCall;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof RecognitionResults) {
            RecognitionResults rhs = (RecognitionResults) other;
            return status.equals(rhs.status)
                && (textParcel == null ? rhs.textParcel == null : textParcel.equals(rhs.textParcel))
                && lineBoxParcels.equals(rhs.lineBoxParcels)
                && fromColdCall == rhs.fromColdCall;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 1000003 with
        // wrapping int overflow; a null textParcel contributes 0, and the flag contributes
        // Boolean's 1231 for true or 1237 for false.
        int h = (status.hashCode() ^ 1000003);
        h = (h * 1000003) ^ (textParcel == null ? 0 : textParcel.hashCode());
        h = (h * 1000003) ^ lineBoxParcels.hashCode();
        return (h * 1000003) ^ (fromColdCall ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String statusStr = status.toString();
        String textStr = String.valueOf(textParcel);
        String linesStr = lineBoxParcels.toString();
        StringBuilder sb = new StringBuilder("VkpResults{status=");
        sb.append(statusStr).append(", textParcel=");
        sb.append(textStr).append(", lineBoxParcels=");
        sb.append(linesStr).append(", fromColdCall=");
        sb.append(fromColdCall).append("}");
        return sb.toString();
    }
}
