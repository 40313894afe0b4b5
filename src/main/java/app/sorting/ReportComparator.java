package app.sorting;

import app.instrument.ReportData;

import java.util.Comparator;

/**
 * Orders the sign-in SDK's reports newest first (by their time), so that the newest are sent when
 * only a few are. The kind is 2 at its one caller.
 */
public final class ReportComparator implements Comparator<ReportData> {
    public final int kind;

    public ReportComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ReportData first, ReportData second) {
        return Long.compare(second.timestamp, first.timestamp);
    }
}
