/*
 * A single node of a PatternLockView grid. Its position comes from its id and the lock view's
 * matrixWidth, and its look follows the drawables and animation held by that lock view.
 */
package patternlock;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.test.secretdairy.Pattern.PatternLockView;

public final class PatternNodeView extends View {
	
	public PatternNodeView(PatternLockView lockView, Context context, int id) {
		super(context);
		mLockView = lockView;
		mId = id;
		
		// Set the default node icon
		setBackgroundDrawable(lockView.nodeDrawable);
	}

	
	/**
	 * Ids run row by row: with matrixWidth 3, id 5 is row 1, column 2.
	 */
	public final int getColumn() {
		return mId % mLockView.matrixWidth;
	}
	
	public final int getRow() {
		return mId / mLockView.matrixWidth;
	}
	
	public final void setState(int newState) {
		
		// Repeating the current state does nothing, so the selection animation is not restarted.
		if (mState == newState)
			return;
		
		final PatternLockView lockView = mLockView;
		
		switch(newState){
			
			case 0:
				setBackgroundDrawable(lockView.nodeDrawable);
				clearAnimation();
			break;
			
			// The correct and wrong states keep the current drawable when theirs is null and do
			// not clear a running animation; only state 0 clears it.
			case 2:
				if (lockView.nodeCorrectDrawable != null)
					setBackgroundDrawable(lockView.nodeCorrectDrawable);
			break;
				
			case 1:
				if (lockView.nodeSelectedDrawable != null)
					setBackgroundDrawable(lockView.nodeSelectedDrawable);
				
				// Show the animation if need
				if (lockView.nodeSelectedAnimation != 0) {
					
					final Animation anim = AnimationUtils.loadAnimation(getContext(), lockView.nodeSelectedAnimation);
					startAnimation(anim);
				}
			break;
				
			case 3:
				if (lockView.nodeWrongDrawable != null)
					setBackgroundDrawable(lockView.nodeWrongDrawable);
			break;
				
		}// switch
		
		// Any other value is still stored, even though no case changes the look.
		mState = newState;
	}
	
	@Override
	public boolean equals(Object o) {
		
		if (o instanceof PatternNodeView) {

			if (mId == ((PatternNodeView)o).mId)
				return true;
		}
		return false;
	}
	
	@Override
	public String toString() {
		return String.format("NodeView[mId = %d, row = %d, column = %d]", mId, getRow(), getColumn());
	}
	
	
	public final PatternLockView mLockView;
	public final int mId;
	
	public int mState = 0;
}
