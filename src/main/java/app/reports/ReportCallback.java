package app.reports;

import app.instrument.ReportData;

import org.json.JSONObject;

import java.util.List;

/**
 * Told how sending the sign-in SDK's reports went (the answer i_2.z gets). Kind 1 is for the crash
 * reports: once they were delivered ("success" true), their files are removed so they are not sent
 * again; otherwise they stay for the next try. No other kind is used.
 */
public final class ReportCallback {
    public final int kind;
    public final List<ReportData> reports;

    public ReportCallback(int kind, List<ReportData> reports) {
        this.kind = kind;
        this.reports = reports;
    }

    public void onCompleted(JSONObject answer) {
        if (kind == 1 && answer != null && answer.optBoolean("success")) {
            for (ReportData report : reports) {
                report.clear();
            }
        }
    }
}
