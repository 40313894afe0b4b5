// Stand-in for the chart library's (MPAndroidChart) value formatter under its short name; the library
// is not served.
package i5;

public abstract class c_2 {
    /** The text drawn for a value. */
    public abstract String b(float value);
}
