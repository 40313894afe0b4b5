// Stand-in for the chart library's (MPAndroidChart) bar entry under its short name; the library is not
// served. One bar: its place x and its height y.
package h5;

public class c_2 {
    public final float x;
    public final float y;

    public c_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
