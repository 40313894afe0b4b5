// Stand-in for com.redhoodhan.draw.DrawView of the JitPack "Draw" library, which is not served. Only
// the members the app calls: it draws the finger's strokes with the chosen brush (solid, dash, chisel
// or eraser), colour and size over a canvas colour and the view's background, keeps undo/redo
// stacks, reports their state, and renders itself to a Bitmap.
package com.redhoodhan.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.drawing.LineType;
import brush.BasePaintStrategy;
import drawing.PaintOption;
import graphics.paint.PaintStrategy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DrawView extends View {

    private static final BasePaintStrategy BASE_BRUSH = new BasePaintStrategy();

    /** One finished or running stroke. */
    private static final class Stroke {
        final Path path = new Path();
        final PaintOption paintOption;

        Stroke(PaintOption paintOption) {
            this.paintOption = paintOption;
        }
    }

    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final ArrayList<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private float lastX;
    private float lastY;

    private LineType lineType = LineType.SOLID;
    private float brushSize = 10f;
    private int brushColor = Color.BLACK;
    private int canvasBackgroundColor = Color.TRANSPARENT;

    private Function1<? super Boolean, ?> undoStateCallback;
    private Function1<? super Boolean, ?> redoStateCallback;
    private Function0<?> drawViewPressCallback;

    /** The strokes, drawn apart from the background so that the eraser clears strokes only. */
    private Bitmap layer;
    private Canvas layerCanvas;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineType(LineType type) {
        lineType = type;
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    public void setBrushColor(int color) {
        brushColor = color;
    }

    /** Fills the canvas with color under the strokes; a background drawable of the view is dropped. */
    public void setCanvasBackgroundColor(int color) {
        setBackground(null);
        canvasBackgroundColor = color;
        invalidate();
    }

    /** Fills the canvas with color under the strokes and keeps the view's background drawable. */
    public void setCanvasBackgroundColor1(int color) {
        canvasBackgroundColor = color;
        invalidate();
    }

    /** Called with true/false whenever undo becomes possible or not. */
    public void setUndoStateCallback(Function1<? super Boolean, ?> callback) {
        undoStateCallback = callback;
    }

    /** Called with true/false whenever redo becomes possible or not. */
    public void setRedoStateCallback(Function1<? super Boolean, ?> callback) {
        redoStateCallback = callback;
    }

    /** Called each time a finger goes down on the view. */
    public void setDrawViewPressCallback(Function0<?> callback) {
        drawViewPressCallback = callback;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            redrawLayer();
            notifyStates();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            redrawLayer();
            notifyStates();
        }
    }

    /**
     * What the view shows: background, canvas colour and strokes, at the view's size. A view that
     * has never been laid out (size 0) throws IllegalArgumentException, as Bitmap.createBitmap does.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The same picture as getBitmap(). */
    public Bitmap captureBitmap() {
        return getBitmap();
    }

    private void notifyStates() {
        if (undoStateCallback != null) {
            undoStateCallback.invoke(!strokes.isEmpty());
        }
        if (redoStateCallback != null) {
            redoStateCallback.invoke(!undone.isEmpty());
        }
    }

    /** A paint for a new stroke, set up by the brush strategy of the current line type. */
    private PaintOption newPaintOption() {
        PaintOption option = new PaintOption();
        int variant;
        switch (lineType) {
            case CHISEL:
                variant = 0;
                break;
            case DASH:
                variant = 1;
                break;
            default:
                variant = 2;
                break;
        }
        PaintStrategy strategy = new PaintStrategy(BASE_BRUSH, variant);
        strategy.applyStrokeCap(option);
        if (lineType == LineType.ERASER) {
            strategy.applyEraser(option, brushSize);
        } else {
            strategy.applyColor(option, brushColor);
            strategy.applyAlpha(option);
            strategy.applyStrokeWidth(option, brushSize);
            strategy.applyPathEffect(option, brushSize);
        }
        return option;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
            redrawLayer();
        }
    }

    private void redrawLayer() {
        if (layerCanvas != null) {
            layer.eraseColor(Color.TRANSPARENT);
            for (Stroke stroke : strokes) {
                layerCanvas.drawPath(stroke.path, stroke.paintOption.paint);
            }
            if (current != null) {
                layerCanvas.drawPath(current.path, current.paintOption.paint);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(canvasBackgroundColor);
        if (layer != null) {
            canvas.drawBitmap(layer, 0f, 0f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (drawViewPressCallback != null) {
                    drawViewPressCallback.invoke();
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                current = new Stroke(newPaintOption());
                current.path.moveTo(x, y);
                // A tap without moving still leaves a dot.
                current.path.lineTo(x + 0.1f, y + 0.1f);
                lastX = x;
                lastY = y;
                redrawLayer();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                    lastX = x;
                    lastY = y;
                    redrawLayer();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(x, y);
                    strokes.add(current);
                    current = null;
                    undone.clear();
                    redrawLayer();
                    notifyStates();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                redrawLayer();
                return true;
            default:
                return true;
        }
    }
}
