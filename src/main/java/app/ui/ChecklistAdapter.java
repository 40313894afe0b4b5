/*
 * Binds a list of CheckListImage entries into checklist rows: each row's rich-text editor, check
 * icon and indent come from its entry. onCreateViewHolder makes DataFlow holders. onBindViewHolder
 * loads the entry's HTML, sets the strike state and indent, and attaches per-row listeners that
 * receive the bound position. focusedPosition is shared by onBindViewHolder and
 * onViewAttachedToWindow: the row whose position matches takes focus and the text toolbar, and
 * attaching clears the value to -1. removeCheckListItem works on mediaList rather than items. It
 * merges the removed entry's sub data into a neighbour and then asks the activity to refresh.
 */
package app.ui;

import android.app.Activity;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrlBuilder;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.CheckListImage;
import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import app.font.FontUtils;
import app.core.DispatchClickListener;
import m9.TextChangeWatcher;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ChecklistAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;
    public final boolean editable;

    /**
     * -1 means no row is waiting for focus. Any other value names the adapter position that gets
     * focus and the text toolbar when it is bound and attached.
     */
    public int focusedPosition = -1;
    public final MediaItem mediaItem;
    public final int indexKey;
    public final AREditText editor;
    public final ArrayList mediaList;
    /**
     * When true, every row's rowView is hidden at bind time, whatever the value of editable.
     */
    public final boolean readOnly;
    public final RecyclerView recyclerView;

    public ApiUrlBuilder listener;

    /**
     * Remembers the watcher last added to each editor view, so a recycled view can drop it before
     * it is rebound. Weak keys let an entry go once the view itself is released.
     */
    private final WeakHashMap<View, TextWatcher> textWatchers = new WeakHashMap<>();

    public ChecklistAdapter(Activity activity, ArrayList items, RecyclerView recyclerView, MediaItem mediaItem, int indexKey, AREditText editor, ArrayList mediaList, boolean editable, boolean readOnly) {
        this.activity = activity;
        this.items = items;
        this.recyclerView = recyclerView;
        this.mediaItem = mediaItem;
        this.indexKey = indexKey;
        this.editor = editor;
        this.mediaList = mediaList;
        this.editable = editable;
        this.readOnly = readOnly;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Both casts assume holders only come from onCreateViewHolder and that items holds
        // CheckListImage objects. Any other type throws ClassCastException.
        DataFlow checklistViewHolder = (DataFlow) viewHolder;
        CheckListImage checkListImage = (CheckListImage) items.get(position);
        if (this.readOnly) {
            checklistViewHolder.rowView.setVisibility(View.GONE);
        } else {
            checklistViewHolder.rowView.setVisibility(View.VISIBLE);
        }
        AREditText aREditText;
        AREditText aREditText2;
        // A null entry leaves the recycled row exactly as its previous binding left it.
        if (checkListImage != null) {
            // Non-editable rows get their editor, row and check icon disabled, and their row,
            // index and delete views hidden, before the shared setup below.
            if (!this.editable) {
                aREditText = checklistViewHolder.editText;
                aREditText.setHint("");
                aREditText.setEnabled(false);
                checklistViewHolder.rowView.setClickable(false);
                checklistViewHolder.rowView.setEnabled(false);
                checklistViewHolder.rowView.setVisibility(View.GONE);
                checklistViewHolder.checkBox.setClickable(false);
                checklistViewHolder.checkBox.setEnabled(false);
                checklistViewHolder.indexText.setVisibility(View.GONE);
                checklistViewHolder.deleteButton.setVisibility(View.INVISIBLE);
            }
            checklistViewHolder.editText.setTypeface(FontUtils.getTypeface(this.activity, mediaItem.getFont()));
            // The previous binding's watcher is removed before fromHtml, so loading this entry's
            // HTML does not reach a watcher that still holds an earlier position.
            TextWatcher oldWatcher = textWatchers.remove(checklistViewHolder.editText);
            if (oldWatcher != null) {
                checklistViewHolder.editText.removeTextChangedListener(oldWatcher);
            }
            checklistViewHolder.editText.fromHtml(checkListImage.getCheckListData());
            Activity activity = this.activity;
            // Focus is requested both here and in onViewAttachedToWindow. Only the attach path
            // resets focusedPosition.
            if (activity instanceof MyDiaryEditActivity && this.focusedPosition == position) {
                checklistViewHolder.editText.requestFocus();
                ((MyDiaryEditActivity) activity).showTextToolbar(checklistViewHolder.editText);
            }
            // Checked entries get bit 16 set in the paint flags. Unchecked entries have it cleared
            // with & -17, the complement of 16. All other flag bits stay as they were.
            if (checkListImage.getCheckList()) {
                checklistViewHolder.checkBox.setImageResource(R.drawable.ic_checkbox_true);
                aREditText2 = checklistViewHolder.editText;
                aREditText2.setPaintFlags(aREditText2.getPaintFlags() | 16);
            } else {
                checklistViewHolder.checkBox.setImageResource(R.drawable.ic_checkbox_false);
                aREditText2 = checklistViewHolder.editText;
                aREditText2.setPaintFlags(aREditText2.getPaintFlags() & -17);
            }
            String checkListMargin = checkListImage.getCheckListMargin();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            ViewGroup.MarginLayoutParams marginLayoutParams2;
            // A margin of "1" indents the row by 25 dp converted to pixels, so density 2.0 gives
            // 50 px. Any other value resets the margin to 0, so a recycled row loses an old
            // indent. Layout params that are not margin params are left alone, and a null margin
            // string throws here.
            if (checkListMargin.equals("1")) {
                ViewGroup.LayoutParams layoutParams = checklistViewHolder.itemView.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) checklistViewHolder.itemView.getLayoutParams();
                    marginLayoutParams.leftMargin = (int) (this.activity.getResources().getDisplayMetrics().density * 25.0f);
                    checklistViewHolder.itemView.setLayoutParams(marginLayoutParams);
                }
            } else {
                ViewGroup.LayoutParams layoutParams2 = checklistViewHolder.itemView.getLayoutParams();
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams2 = (ViewGroup.MarginLayoutParams) checklistViewHolder.itemView.getLayoutParams();
                    marginLayoutParams2.leftMargin = 0;
                    checklistViewHolder.itemView.setLayoutParams(marginLayoutParams2);
                }
            }
            checklistViewHolder.checkBox.setOnClickListener(new CheckListClickListener(this, checkListImage, checklistViewHolder));
            checklistViewHolder.editText.setOnFocusChangeListener(new FocusChangeListener(this, checklistViewHolder, 0));
            checklistViewHolder.editText.setOnEditorActionListener(new EnterKeyListener(position, checklistViewHolder, this));
            // The watcher is created after fromHtml and stored, so the next bind of this view can
            // remove it. Adding it before the load would make the load itself reach it.
            TextChangeWatcher textChangeWatcher = new TextChangeWatcher(position, checklistViewHolder, this);
            textWatchers.put(checklistViewHolder.editText, textChangeWatcher);
            checklistViewHolder.editText.addTextChangedListener(textChangeWatcher);
            checklistViewHolder.editText.setOnKeyListener(new ChecklistKeyListener(position, checklistViewHolder, this));
            checklistViewHolder.editText.setOnFocusChangeListener(new FocusChangeListener(this, checklistViewHolder, 1));
            checklistViewHolder.editText.setOnClickListener(new DispatchClickListener(this, 20));
            // Like the editor listeners above, the delete listener receives the position as it was
            // when this row was bound.
            checklistViewHolder.deleteButton.setOnClickListener(new ChecklistDeleteListener(this, position, 0));
            checklistViewHolder.rowView.setOnClickListener(new CheckListClickListener(this, checklistViewHolder, checkListImage));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(viewGroup, R.layout.item_list_checklist,
                viewGroup, false);
        return new DataFlow(itemView);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        DataFlow checklistViewHolder = (DataFlow) viewHolder;
        // Runs when a holder reaches the screen, which can happen after onBindViewHolder. It moves
        // the cursor to the end of the text, then clears focusedPosition so the focus request
        // happens once.
        if (this.focusedPosition == checklistViewHolder.getAdapterPosition()) {
            Activity activity = this.activity;
            if (activity instanceof MyDiaryEditActivity) {
                checklistViewHolder.editText.requestFocus();
                ((MyDiaryEditActivity) activity).showTextToolbar(checklistViewHolder.editText);
            }
            AREditText areditText = checklistViewHolder.editText;
            areditText.setSelection(areditText.getText().length());
            this.focusedPosition = -1;
        }
    }

    /**
     * Requires activity to be a MyDiaryEditActivity, otherwise the casts throw. i must be a valid
     * index into mediaList.
     */
    public final void removeCheckListItem(int i, AREditText aREditText, MediaItem mediaItem) {
        ArrayList arrayList = this.mediaList;
        String subData = ((MediaItem) arrayList.get(i)).getSubData();
        // The removed entry's sub data is appended to the previous entry. When i is 0, or it is
        // the only entry, it goes to the end of the activity's subtitle editor instead. For
        // example, with three entries and i = 2, entry 1 ends with entry 2's text after its own.
        if (arrayList.size() > 1) {
            int previous = i - 1;
            if (i > 0) {
                ((MediaItem) arrayList.get(previous)).setSubData(((MediaItem) arrayList.get(previous)).getSubData() + subData);
            } else {
                ((MyDiaryEditActivity) this.activity).subTitleEditText.getHtml();
                ((MyDiaryEditActivity) this.activity).subTitleEditText.fromHtml(((MyDiaryEditActivity) this.activity).subTitleEditText.getHtml() + subData);
            }
        } else {
            ((MyDiaryEditActivity) this.activity).subTitleEditText.getHtml();
            ((MyDiaryEditActivity) this.activity).subTitleEditText.fromHtml(((MyDiaryEditActivity) this.activity).subTitleEditText.getHtml() + subData);
        }
        // Removal comes after the merge, so i - 1 still pointed at the neighbour that received the
        // text.
        arrayList.remove(i);
        if (arrayList.size() > 0) {
            int size = arrayList.size();
            for (int i3 = 0; i3 < size; i3++) {
                aREditText.setText("");
                aREditText.setText(mediaItem.getSubData());
            }
        }
        ((MyDiaryEditActivity) this.activity).refreshNoteList();
    }
}
