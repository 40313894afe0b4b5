// Stand-in for the chart library's (MPAndroidChart) data set interface under its short name; the
// library is not served. Every data set (h5.g_2) is one.
package l5;

public interface b_2 {
    int getEntryCount();
}
