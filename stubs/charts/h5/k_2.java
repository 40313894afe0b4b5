// Stand-in for the chart library's (MPAndroidChart) pie entry under its short name; the library is not
// served. One slice's value.
package h5;

public class k_2 {
    public final float value;

    public k_2(float value) {
        this.value = value;
    }
}
