/*
 * The constructor builds the four oval node drawables, the path paint and the matrixWidth² child
 * nodes. onLayout centres those nodes in a square grid. Touch events pass through selectNodeAt and
 * addNode, which fill selectedNodes and move currentNode, and each event calls invalidate so
 * onDraw joins the chosen nodes and draws a trailing line to the finger. On lift, finishPattern
 * turns selectedNodes into the ids for the callback, marks the result and turns touch off until
 * clearRunnable runs.
 */
package com.test.secretdairy.Pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.bottomsheet.DispatchRunnable;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import patternlock.PatternIndexer;
import patternlock.PatternKey;
import patternlock.PatternNodeView;

import java.util.ArrayList;

/**
 * The app's pattern widget: a matrixWidth x matrixWidth grid of PatternNodeViews joined by a line
 * as the finger passes over them. When the finger lifts, the drawn nodes go to the callback as a
 * PatternKey; its answer 1 shows the nodes as correct, 2 as wrong, and a moment later
 * clearRunnable (DispatchRunnable's default case) resets the view and enables touch again.
 */
public class PatternLockView extends ViewGroup {

    /** How long the correct or wrong result stays on screen before the reset. */
    private static final long CLEAR_DELAY_MS = 1000L;

    /**
     * The constructor builds all four as ovals with a 2dp ring: the idle one is a grey ring on a
     * transparent fill, and the others are filled with the path, correct or wrong colour.
     */
    public Drawable nodeDrawable;
    public Drawable nodeSelectedDrawable;
    public Drawable nodeCorrectDrawable;
    public Drawable nodeWrongDrawable;
    /** Animation resource played on a node when it is selected; 0 plays none. */
    public int nodeSelectedAnimation = 0;
    /**
     * The constructor creates matrixWidth*matrixWidth nodes (9 for 3), and onLayout and the
     * skipped-node lookup use this same value, so the child count and this width must agree.
     */
    public int matrixWidth = 3;

    /**
     * Kept in selection order: onDraw joins consecutive entries, and finishPattern sends their mId
     * values in this order.
     */
    public final ArrayList<PatternNodeView> selectedNodes = new ArrayList<>();
    /**
     * The last node added; onDraw draws the line to the finger from it, and finishPattern sets it
     * to null so that line disappears on lift.
     */
    public PatternNodeView currentNode;
    public final Paint pathPaint = new Paint();
    public float pathWidth;
    public int pathColor;
    public DispatchRunnable clearRunnable;

    private PatternIndexer callBack;
    /**
     * Set to false by finishPattern until the reset, and while it is false onTouchEvent takes no
     * events.
     */
    private boolean touchEnabled = true;
    private final int correctColor;
    private final int wrongColor;
    private float fingerX;
    private float fingerY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips its own onDraw by default, and without this the lines between nodes
        // would never be drawn.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        int grey = context.getColor(R.color.gray);
        pathColor = context.getColor(R.color.them1_bg);
        correctColor = context.getColor(R.color.secondary);
        wrongColor = context.getColor(R.color.color_red);
        // The width is 5dp in pixels, for example 15px at density 3.
        pathWidth = 5 * density;

        nodeDrawable = oval(Color.TRANSPARENT, grey, density);
        nodeSelectedDrawable = oval(pathColor, pathColor, density);
        nodeCorrectDrawable = oval(correctColor, correctColor, density);
        nodeWrongDrawable = oval(wrongColor, wrongColor, density);

        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(pathWidth);
        pathPaint.setColor(pathColor);
        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);

        // selectNodeAt finds a node by child index row*matrixWidth+column, so the nodes are added
        // in id order, starting from 0.
        for (int i = 0; i < matrixWidth * matrixWidth; i++) {
            addView(new PatternNodeView(this, context, i));
        }
    }

    private static Drawable oval(int fill, int stroke, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fill);
        drawable.setStroke(Math.round(2 * density), stroke);
        return drawable;
    }

    /** The callback that judges each finished pattern. */
    public void setCallBack(PatternIndexer callBack) {
        this.callBack = callBack;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int height = b - t - getPaddingTop() - getPaddingBottom();
        // Cells are square and sized from the shorter side. For example, with a 900x1200 content
        // area and a width of 3, cell is 300 and top0 is paddingTop plus 150, so the grid is
        // centred vertically.
        float cell = Math.min(width, height) / (float) matrixWidth;
        float left0 = getPaddingLeft() + (width - cell * matrixWidth) / 2f;
        float top0 = getPaddingTop() + (height - cell * matrixWidth) / 2f;
        // Each node covers 40% of its cell (120px for a 300px cell), so a finger in the gap
        // between nodes selects nothing.
        int nodeSize = Math.round(cell * 0.4f);
        for (int i = 0; i < getChildCount(); i++) {
            PatternNodeView node = (PatternNodeView) getChildAt(i);
            int cx = Math.round(left0 + cell * (node.getColumn() + 0.5f));
            int cy = Math.round(top0 + cell * (node.getRow() + 0.5f));
            node.layout(cx - nodeSize / 2, cy - nodeSize / 2, cx + nodeSize / 2, cy + nodeSize / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line is drawn under the nodes, which are drawn after onDraw as children.
        for (int i = 1; i < selectedNodes.size(); i++) {
            // Each segment joins node i-1 to node i, so with one node no segment is drawn.
            PatternNodeView from = selectedNodes.get(i - 1);
            PatternNodeView to = selectedNodes.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), pathPaint);
        }
        // The trailing line follows the finger only while currentNode is set, which means between
        // the first selection and the lift.
        if (currentNode != null) {
            canvas.drawLine(centerX(currentNode), centerY(currentNode), fingerX, fingerY, pathPaint);
        }
    }

    private static float centerX(PatternNodeView node) {
        return (node.getLeft() + node.getRight()) / 2f;
    }

    private static float centerY(PatternNodeView node) {
        return (node.getTop() + node.getBottom()) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the rest of that gesture is not delivered here.
        if (!touchEnabled || !isEnabled()) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This drops a reset that is still queued, so it can't clear the pattern now being
                // started.
                if (clearRunnable != null) {
                    removeCallbacks(clearRunnable);
                }
                if (getParent() != null) {
                    // This keeps a scrolling parent from taking over the moves while a pattern is
                    // drawn.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                selectNodeAt(fingerX, fingerY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                selectNodeAt(fingerX, fingerY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                finishPattern();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // On a cancel the reset runs at once on this thread, not posted.
                clearRunnable = new DispatchRunnable(this, -1);
                clearRunnable.run();
                return true;
            default:
                return true;
        }
    }

    /** Adds the node under the point, and a node skipped on a straight line before it. */
    private void selectNodeAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            PatternNodeView node = (PatternNodeView) getChildAt(i);
            if (x >= node.getLeft() && x <= node.getRight() && y >= node.getTop() && y <= node.getBottom()) {
                // A node that is already chosen ends the search, so each node joins the pattern at
                // most once.
                if (selectedNodes.contains(node)) {
                    return;
                }
                if (currentNode != null) {
                    int rowSum = currentNode.getRow() + node.getRow();
                    int columnSum = currentNode.getColumn() + node.getColumn();
                    // A node is skipped only when both coordinate sums are even. For example,
                    // going from (0,0) to (0,2) gives sums 0 and 2, so the middle node is (0,1),
                    // child 0*3+1=1. Going from (0,0) to (2,2) gives child 4. Going from (0,0) to
                    // (1,2) gives a row sum of 1, so no node is added between them.
                    if (rowSum % 2 == 0 && columnSum % 2 == 0) {
                        PatternNodeView middle = (PatternNodeView) getChildAt(rowSum / 2 * matrixWidth + columnSum / 2);
                        if (middle != node && middle != currentNode && !selectedNodes.contains(middle)) {
                            addNode(middle);
                        }
                    }
                }
                addNode(node);
                return;
            }
        }
    }

    private void addNode(PatternNodeView node) {
        // State 1 is the selected look; finishPattern later sets state 2 or 3.
        node.setState(1);
        selectedNodes.add(node);
        currentNode = node;
    }

    private void finishPattern() {
        currentNode = null;
        // If no node was touched, the view is only redrawn: the callback isn't called and touch
        // stays on.
        if (selectedNodes.isEmpty()) {
            invalidate();
            return;
        }
        ArrayList<Integer> ids = new ArrayList<>();
        for (PatternNodeView node : selectedNodes) {
            ids.add(node.mId);
        }
        // Without a callback the result is 0, which resets the view at once with no colour change.
        int result = callBack != null ? callBack.indexOf(new PatternKey(ids)) : 0;
        long delay = CLEAR_DELAY_MS;
        if (result == 1 || result == 2) {
            // A result of 1 sets the nodes to state 2 and the line to the correct colour, and 2
            // sets state 3 and the wrong colour. Any other result keeps the look and uses a delay
            // of 0.
            int state = result == 1 ? 2 : 3;
            for (PatternNodeView node : selectedNodes) {
                node.setState(state);
            }
            pathPaint.setColor(result == 1 ? correctColor : wrongColor);
        } else {
            delay = 0L;
        }
        invalidate();
        setTouchEnabled(false);
        clearRunnable = new DispatchRunnable(this, -1);
        // The result stays on screen for CLEAR_DELAY_MS, or for 0 ms if the result was neither 1
        // nor 2, and then clearRunnable runs on the main thread.
        postDelayed(clearRunnable, delay);
    }
}
