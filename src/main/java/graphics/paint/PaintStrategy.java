/*
 * Implements PaintModifier as three brush variants picked by the constructor index (0, 1 or any
 * other value), each wrapping one BasePaintStrategy. Every method switches on the variant and
 * either sets the PaintOption's Paint directly or hands the call to the base strategy. Two steps
 * chain: variant 0's colour step then forces alpha, and variant 1's width step also installs a
 * path effect.
 */
package graphics.paint;

import helpers.ActivityUtils;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import drawing.PaintOption;

import brush.BasePaintStrategy;

public final class PaintStrategy implements PaintModifier {
    /**
     * Values 0 and 1 have their own cases; every other int, 2 or negative alike, takes the default
     * branch.
     */
    public final int variant;
    public final BasePaintStrategy baseStrategy;

    /**
     * All three branches run the same null check and store, so the index never changes how
     * construction behaves.
     */
    public PaintStrategy(BasePaintStrategy baseStrategy, int index) {
        this.variant = index;
        if (index != 1) {
            if (index != 2) {
                ActivityUtils.checkParameterNotNull(baseStrategy, "baseStrategy");
                this.baseStrategy = baseStrategy;
                return;
            }
            ActivityUtils.checkParameterNotNull(baseStrategy, "baseStrategy");
            this.baseStrategy = baseStrategy;
            return;
        }
        ActivityUtils.checkParameterNotNull(baseStrategy, "baseStrategy");
        this.baseStrategy = baseStrategy;
    }

    @Override
    public final void applyStrokeWidth(PaintOption paint, float strokeWidth) {
        Paint paint2 = paint.paint;
        int index = variant;
        BasePaintStrategy baseStrategy = this.baseStrategy;
        switch (index) {
            case 0: {
                // The getClass() calls only read baseStrategy and leave the paint untouched.
                baseStrategy.getClass();
                paint2.setStrokeWidth(strokeWidth);
                return;
            }
            case 1: {
                baseStrategy.getClass();
                paint2.setStrokeWidth(strokeWidth);
                // The width is boxed and reused as the path-effect value, so width 12f installs a
                // StrokePathEffect built from 12f.
                applyPathEffect(paint, strokeWidth);
                return;
            }
            default: {
                baseStrategy.getClass();
                paint2.setStrokeWidth(strokeWidth);
            }
        }
    }

    @Override
    public final void applyColor(PaintOption paint, int color) {
        Paint paint2 = paint.paint;
        int index = variant;
        BasePaintStrategy baseStrategy = this.baseStrategy;
        switch (index) {
            case 0: {
                baseStrategy.getClass();
                paint2.setColor(color);
                // Order matters here, because Paint.setColor also replaces alpha with the colour's
                // own, so alpha is forced afterwards; color 0xFFFF0000 ends up at alpha 80 of 255,
                // about 31% opacity.
                applyAlpha(paint);
                return;
            }
            case 1: {
                baseStrategy.getClass();
                paint2.setColor(color);
                return;
            }
            default: {
                baseStrategy.getClass();
                paint2.setColor(color);
            }
        }
    }

    @Override
    public final void applyAlpha(PaintOption paint) {
        Paint paint2 = paint.paint;
        int index = variant;
        switch (index) {
            case 0: {
                paint2.setAlpha(80);
                return;
            }
            case 1: {
                baseStrategy.getClass();
                paint2.setAlpha(255);
                return;
            }
            default: {
                baseStrategy.getClass();
                paint2.setAlpha(255);
            }
        }
    }

    @Override
    public final void applyPathEffect(PaintOption paint, Float value) {
        int index = variant;
        BasePaintStrategy baseStrategy = this.baseStrategy;
        switch (index) {
            case 0: {
                ActivityUtils.checkParameterNotNull(paint, "paintOption");
                baseStrategy.applyPathEffect(paint, value);
                return;
            }
            case 1: {
                ActivityUtils.checkParameterNotNull(paint, "paintOption");
                // Variant 1 builds its StrokePathEffect from the value, so a null Float throws
                // IllegalArgumentException; the other variants pass the value, null included, to
                // the base strategy.
                if (value == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                effects.StrokePathEffect effect = new effects.StrokePathEffect(value);
                paint.paint.setPathEffect(effect);
                return;
            }
            default: {
                ActivityUtils.checkParameterNotNull(paint, "paintOption");
                baseStrategy.applyPathEffect(paint, value);
            }
        }
    }

    @Override
    public final void applyStrokeCap(PaintOption paint) {
        int index = variant;
        BasePaintStrategy baseStrategy = this.baseStrategy;
        switch (index) {
            case 0: {
                // Only variant 0 sets cap and join itself, square with bevel; the others defer to
                // the base strategy.
                Paint.Cap cap = Paint.Cap.SQUARE;
                Paint paint2 = paint.paint;
                paint2.setStrokeCap(cap);
                paint2.setStrokeJoin(Paint.Join.BEVEL);
                return;
            }
            case 1: {
                baseStrategy.applyStrokeCap(paint);
                return;
            }
            default: {
                baseStrategy.applyStrokeCap(paint);
            }
        }
    }

    @Override
    public final void applyEraser(PaintOption paint, float strokeWidth) {
        int index = variant;
        BasePaintStrategy baseStrategy = this.baseStrategy;
        switch (index) {
            case 0: {
                baseStrategy.applyEraser(paint, strokeWidth);
                return;
            }
            case 1: {
                baseStrategy.applyEraser(paint, strokeWidth);
                return;
            }
            default: {
                // The default variant erases on its own with a PorterDuff CLEAR transfer mode, so
                // strokes clear pixels to transparent. Nothing here resets the Xfermode, so the
                // Paint keeps clearing until it is replaced.
                baseStrategy.getClass();
                Paint paint2 = paint.paint;
                paint2.setStrokeWidth(strokeWidth);
                paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
        }
    }
}
