/*
 * Reacts to focus changes on text fields inside RecyclerView adapters, with the mode given at
 * construction selecting which adapter and target types are expected. Mode 0 scrolls a checklist
 * row into view. Mode 1 shows the text toolbar and the row's info icon for a checklist row. Any
 * other mode shows the toolbar for a media-edit text field. The owner and target are cast per
 * mode, so a mismatched pair throws ClassCastException on the first focus change.
 */
package app.ui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.EditTextModule.AREditText;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final RecyclerView.Adapter owner;
    public final Object target;
    public final int mode;

    public FocusChangeListener(RecyclerView.Adapter adapter, Object obj, int i) {
        this.mode = i;
        this.owner = adapter;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        RecyclerView recyclerView;
        int i = this.mode;
        Object obj = this.target;
        RecyclerView.Adapter adapter2 = this.owner;
        switch (i) {
            case 0:
                ChecklistAdapter focusedListAdapter = (ChecklistAdapter) adapter2;
                RecyclerView.ViewHolder viewHolder = (DataFlow) obj;
                // The list scrolls to the row's current adapter position only when the field gains
                // focus and the adapter has a RecyclerView. Losing focus does nothing here.
                if (hasFocus && (recyclerView = focusedListAdapter.recyclerView) != null) {
                    recyclerView.scrollToPosition(viewHolder.getAdapterPosition());
                    return;
                }
                focusedListAdapter.getClass();
                return;
            case 1:
                ChecklistAdapter checklistAdapter = (ChecklistAdapter) adapter2;
                DataFlow dataFlow = (DataFlow) obj;
                Activity activity = checklistAdapter.activity;
                // The info icon shows while the row is focused. When focus leaves it becomes
                // INVISIBLE, which keeps its layout space so the row does not shift.
                if (hasFocus) {
                    if (activity instanceof MyDiaryEditActivity) {
                        MyDiaryEditActivity myDiaryEditActivity = (MyDiaryEditActivity) activity;
                        AREditText arEditText = dataFlow.editText;
                        myDiaryEditActivity.showTextToolbar(arEditText);
                    }
                    dataFlow.infoImageView.setVisibility(View.VISIBLE);
                } else {
                    dataFlow.infoImageView.setVisibility(View.INVISIBLE);
                }
                // This runs on both gaining and losing focus. Whenever focus changes, the emoji
                // panel and the bottom edit layout are closed, as long as the host is a
                // MyDiaryEditActivity.
                if (activity instanceof MyDiaryEditActivity) {
                    MyDiaryEditActivity myDiaryEditActivity2 = (MyDiaryEditActivity) activity;
                    myDiaryEditActivity2.hideEmojiPanel();
                    myDiaryEditActivity2.textEditBottomLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                MediaEditAdapter mediaEditAdapter = (MediaEditAdapter) adapter2;
                AREditText arEditText2 = (AREditText) obj;
                if (hasFocus) {
                    // Unlike mode 1, the activity is cast without an instanceof check, so this
                    // mode needs a MyDiaryEditActivity host.
                    MyDiaryEditActivity myDiaryEditActivity3 = (MyDiaryEditActivity) mediaEditAdapter.activity;
                    myDiaryEditActivity3.hideEmojiPanel();
                    myDiaryEditActivity3.textEditBottomLayout.setVisibility(View.GONE);
                    myDiaryEditActivity3.showTextToolbar(arEditText2);
                    return;
                }
                MediaPlayer mediaPlayer = MediaEditAdapter.player;
                mediaEditAdapter.getClass();
                return;
        }
    }
}
