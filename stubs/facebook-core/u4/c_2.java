/*
 * Stand-in for the Facebook core SDK's InstrumentData of the analysis type (not served), under the
 * shrunk name the app code uses: built from the matched feature names, c() saves the report as a
 * file in the SDK's instrument folder (nothing is sent).
 */
package u4;

import com.facebook.u_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class c_2 {
    public final JSONArray featureNames;
    public final long timestamp;

    public c_2(JSONArray featureNames) {
        this.featureNames = featureNames;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    public final void c() {
        if (featureNames == null || featureNames.length() == 0) {
            return;
        }
        try {
            JSONObject report = new JSONObject();
            report.put("feature_names", featureNames);
            report.put("timestamp", timestamp);
            File dir = new File(u_2.a().getCacheDir(), "instrument");
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            FileOutputStream out = new FileOutputStream(new File(dir, "analysis_log_" + timestamp + ".json"));
            try {
                out.write(report.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (JSONException | IOException ignored) {
        }
    }
}
