// Stand-in for the chart library's (MPAndroidChart) pie data under its short name; the library is not
// served.
package h5;

public class i_2 extends f_2 {
    public i_2(j_2 dataSet) {
        super(dataSet);
    }
}
