// Stand-in for the line type enum of the JitPack drawing view library (com.redhoodhan.draw), which is
// not served. The app also names it drawing.LineType and ld.h_2; those imports point here.
package app.drawing;

/** The brush a DrawView draws new strokes with. */
public enum LineType {
    SOLID,
    DASH,
    CHISEL,
    ERASER
}
