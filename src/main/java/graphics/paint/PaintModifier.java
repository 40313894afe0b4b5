/*
 * Contract for strategies that each tune one aspect of a PaintOption's underlying Paint, such as
 * width, colour or eraser mode; PaintStrategy implements it.
 */
package graphics.paint;

import drawing.PaintOption;

public interface PaintModifier {
    void applyStrokeWidth(PaintOption paint, float strokeWidth);

    void applyColor(PaintOption paint, int color);

    void applyAlpha(PaintOption paint);

    void applyPathEffect(PaintOption paint, Float pathEffect);

    void applyStrokeCap(PaintOption paint);

    void applyEraser(PaintOption paint, float strokeWidth);
}
