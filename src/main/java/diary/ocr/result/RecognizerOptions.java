/*
 * Carries three strings and a low-latency-in-background flag as a value object with field-by-field
 * equals, a matching hashCode and a readable toString. The constructor stores its arguments
 * without validating them.
 */
package diary.ocr.result;

public final class RecognizerOptions {

    public final String configLabel;
    public final String modelDir;
    public final String languageHint;
    public final boolean enableLowLatencyInBackground;

    public RecognizerOptions(String configLabel, String modelDir, String languageHint, boolean enableLowLatencyInBackground) {
        this.configLabel = configLabel;
        this.modelDir = modelDir;
        this.languageHint = languageHint;
        this.enableLowLatencyInBackground = enableLowLatencyInBackground;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof RecognizerOptions) {
            RecognizerOptions rhs = (RecognizerOptions) other;
            // All three strings are dereferenced here and in hashCode, so they must be non-null
            // for comparison or hashing; toString tolerates null and prints "null".
            return configLabel.equals(rhs.configLabel)
                && modelDir.equals(rhs.modelDir)
                && languageHint.equals(rhs.languageHint)
                && enableLowLatencyInBackground == rhs.enableLowLatencyInBackground;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = (configLabel.hashCode() ^ 1000003);
        h = (h * 1000003) ^ modelDir.hashCode();
        h = (h * 1000003) ^ languageHint.hashCode();
        // The inverted test still yields 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses and RecognitionResults uses for its flag.
        return (h * 1000003) ^ (true != enableLowLatencyInBackground ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VkpTextRecognizerOptions{");
        sb.append("configLabel="); sb.append(configLabel);
        sb.append(", modelDir="); sb.append(modelDir);
        sb.append(", languageHint="); sb.append(languageHint);
        sb.append(", enableLowLatencyInBackground="); sb.append(enableLowLatencyInBackground);
        sb.append("}");
        return sb.toString();
    }
}
