/*
 * Turns drag gestures on a bottom sheet view into calls on one BottomSheetBehavior, the only
 * state, which is set at construction and read by every method. tryCaptureView decides whether a
 * drag may start. Each position change is passed to behavior.z. On release, the velocities and the
 * view's top pick a target, which goes to behavior.N. The clamp methods keep the view's left fixed
 * and keep its top between behavior.D() and the drag range.
 */
package app.bottomsheet;

import utils.ActivityUtils;

import android.view.View;

import androidx.core.math.MathUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

// Drag callback of the bottom sheet: decides which state the sheet settles into when released.
public final class BottomSheetDragCallback extends ActivityUtils {
    public final com.google.android.material.bottomsheet.BottomSheetBehavior behavior;

    public BottomSheetDragCallback(com.google.android.material.bottomsheet.BottomSheetBehavior behavior) {
        super();
        this.behavior = behavior;
    }

    @Override
    public final void onStateChanged(int state) {
        // Only state 1 is handled, and L(1) is called only when the behavior's e0 flag is set.
        if (state == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            if (bottomSheetBehavior.e0) {
                bottomSheetBehavior.L(1);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        this.behavior.z(top);
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        // Every branch below sets i to 3, 4, 5 or 6, the values of BottomSheetBehavior's
        // STATE_EXPANDED, STATE_COLLAPSED, STATE_HIDDEN and STATE_HALF_EXPANDED constants.
        int i;
        int collapsed = 4;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // An upward fling gives 3 when b is set. Otherwise the release top is compared with Y:
        // with Y = 400, a top of 500 gives 6 and a top of 300 gives 3.
        if (yvel < 0.0f) {
            //we're going up
            if (!bottomSheetBehavior.b) {
                int top = releasedChild.getTop();
                System.currentTimeMillis();
                i = top > bottomSheetBehavior.Y ? 6 : 3;
            } else {
                i = 3;
            }
        } else {
            // Hiding needs both c0 and M(child, yvel). A mostly vertical fling faster than d gives
            // 5 at once; otherwise the release position decides.
            if (bottomSheetBehavior.c0 && bottomSheetBehavior.M(releasedChild, yvel)) {
                if (Math.abs(xvel) < Math.abs(yvel) && yvel > bottomSheetBehavior.d) {
                    i = 5;
                } else {
                    int top = releasedChild.getTop();
                    // With D() = 100 and n0 = 1900, halfway is 1000, so a released top of 1200
                    // gives 5.
                    int halfway = ((bottomSheetBehavior.D() + bottomSheetBehavior.n0) / 2);
                    if (top > halfway) {
                        i = 5;
                    }
                    else if (bottomSheetBehavior.b
                            || Math.abs(releasedChild.getTop() - bottomSheetBehavior.D()) < Math.abs(releasedChild.getTop() - bottomSheetBehavior.Y)) {
                        // This is reached at or above halfway: the result is 3 if b is set or the
                        // top is nearer D() than Y, and 6 otherwise.
                        i = 3;
                    } else {
                        i = 6;
                    }
                }
            } else if (yvel != 0.0f && !(Math.abs(xvel) > Math.abs(yvel))) {
                // A nonzero yvel at least as large as xvel, with no hide, snaps to 4 when b is
                // set. Otherwise it picks whichever of Y and a0 is nearer, and ties give 4: with Y
                // = 600, a0 = 1200 and top 800, the distances 200 and 400 give 6.
                if (!bottomSheetBehavior.b) {
                    int top3 = releasedChild.getTop();
                    i = (Math.abs(top3 - bottomSheetBehavior.Y) < Math.abs(top3 - bottomSheetBehavior.a0)) ? 6 : collapsed;
                } else {
                    i = collapsed;
                }
            } else {
                // A zero or mostly horizontal yvel settles by position alone.
                int top4 = releasedChild.getTop();
                if (!bottomSheetBehavior.b) {
                    if (top4 < bottomSheetBehavior.Y) {
                        // The top is measured from 0 here: with a0 = 1200, a top of 100 gives 3,
                        // because 100 is less than 1100.
                        if (top4 < Math.abs(top4 - bottomSheetBehavior.a0)) {
                            i = 3;
                        } else {
                            i = 6;
                        }
                    } else if (Math.abs(top4 - bottomSheetBehavior.Y) < Math.abs(top4 - bottomSheetBehavior.a0)) {
                        i = 6;
                    } else {
                        i = collapsed;
                    }
                } else if ((Math.abs(top4 - bottomSheetBehavior.X) < Math.abs(top4 - bottomSheetBehavior.a0))) {
                    i = 3;
                } else {
                    i = collapsed;
                }
            }
        }
        bottomSheetBehavior.getClass();
        bottomSheetBehavior.N(releasedChild, true, i);
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        boolean z = false;
        // No capture while f0 is 1 or while v0 is set.
        if (bottomSheetBehavior.f0 == 1) {
            return false;
        }
        if (bottomSheetBehavior.v0) {
            return false;
        }
        // For the pointer t0 with f0 at 3, the drag is refused while the view held in p0 can still
        // scroll up, so that view scrolls first.
        if (bottomSheetBehavior.f0 == 3 && bottomSheetBehavior.t0 == pointerId) {
            Reference reference = bottomSheetBehavior.p0;
            View view = reference != null ? (View) reference.get() : null;
            if (view != null && view.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        Reference reference2 = bottomSheetBehavior.o0;
        // Only the child held in o0 is captured; a null reference or any other view gives false.
        if (reference2 != null && reference2.get() == child) {
            z = true;
        }
        return z;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // The current left is always returned, so the sheet never moves sideways.
        return child.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        return MathUtils.clamp(top, this.behavior.D(), getViewVerticalDragRange());
    }

    @Override
    public final int getViewVerticalDragRange() {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // This upper bound also serves as the top clamp: n0 when c0 is set, a0 otherwise.
        return bottomSheetBehavior.c0 ? bottomSheetBehavior.n0 : bottomSheetBehavior.a0;
    }
}
