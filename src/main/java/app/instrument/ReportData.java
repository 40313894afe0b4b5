package app.instrument;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.i_2;

/**
 * One crash report of the sign-in SDK's crash reporting. Made from a throwable, save() writes it as
 * JSON into the report folder (i_2.k()) under "<kind prefix><seconds>.json"; made from such a file,
 * it reads the report back, and is valid when it holds the time and the call stack.
 * toString() is the report's JSON.
 */
public final class ReportData {
    public final ReportKind kind;
    public final long timestamp;
    public final String reason;
    public final String callstack;
    public File file;

    public ReportData(Throwable throwable, ReportKind kind) {
        this.kind = kind;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.reason = String.valueOf(throwable);
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        this.callstack = trace.toString();
    }

    public ReportData(File file) {
        this.file = file;
        JSONObject json = read(file);
        ReportKind readKind = null;
        long readTime = 0;
        String readReason = null;
        String readStack = null;
        if (json != null) {
            for (ReportKind k : ReportKind.values()) {
                if (k.name().equals(json.optString("type"))) {
                    readKind = k;
                }
            }
            readTime = json.optLong("timestamp", 0);
            readReason = json.has("reason") ? json.optString("reason") : null;
            readStack = json.has("callstack") ? json.optString("callstack") : null;
        }
        this.kind = readKind;
        this.timestamp = readTime;
        this.reason = readReason;
        this.callstack = readStack;
    }

    public boolean isValid() {
        return kind != null && timestamp > 0 && callstack != null && !callstack.isEmpty();
    }

    /** Writes the report into the report folder; without a folder nothing is written. */
    public void save() {
        File dir = i_2.k();
        if (dir == null || !isValid()) {
            return;
        }
        File target = new File(dir, kind.filePrefix + timestamp + ".json");
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(toString().getBytes(StandardCharsets.UTF_8));
            file = target;
        } catch (IOException ignored) {
        }
    }

    /** Removes the report's file, once it has been sent. */
    public void clear() {
        if (file != null) {
            file.delete();
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", kind == null ? null : kind.name());
            json.put("timestamp", timestamp);
            json.put("reason", reason);
            json.put("callstack", callstack);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private static JSONObject read(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int done = 0;
            while (done < bytes.length) {
                int n = in.read(bytes, done, bytes.length - done);
                if (n < 0) {
                    break;
                }
                done += n;
            }
            return new JSONObject(new String(bytes, 0, done, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
