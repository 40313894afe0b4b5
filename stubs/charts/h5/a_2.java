// Stand-in for the chart library's (MPAndroidChart) bar data under its short name; the library is not
// served.
package h5;

public class a_2 extends f_2 {
    public a_2(b_2 dataSet) {
        super(dataSet);
    }
}
