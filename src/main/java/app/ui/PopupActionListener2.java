/*
 * Dispatches popup-menu actions for several list adapters by actionType. Type 0 opens
 * CreateTemplateActivity in update mode for the template at position. Types 1 to 4 and the default
 * each open the same delete-confirmation dialog for a note; they differ only in which adapter
 * class the shared field is cast to and which click handlers are attached. Every path dismisses
 * the popup after acting.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.test.secretdairy.Activity.CreateTemplateActivity;
import com.test.secretdairy.Model.MyNotesModel;
import com.test.secretdairy.Model.TemplateModel;

import app.ads.AdManager;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.core.AlertDialogBuilder;
import app.core.DialogUtils;
import app.listeners.ActionClickListener;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

/**
 * actionType, the adapter's concrete class and the payload's type must agree, because each branch
 * casts them without checking; a mismatch throws ClassCastException when the click arrives.
 */
public final class PopupActionListener2 implements View.OnClickListener {
    public final int actionType;
    /**
     * Held as the base type because six adapter classes share this listener; onClick casts it
     * separately in each branch.
     */
    public final RecyclerView.Adapter adapter;
    public final int position;
    /**
     * Holds a MyNotesModel for the delete branches or a String template position for branch 0.
     */
    public final Object payload;
    public final PopupWindow popupWindow;

    /**
     * Used for the delete branches. actionType 0 belongs to the other constructor, because branch
     * 0 reads the payload as a String.
     */
    public PopupActionListener2(RecyclerView.Adapter adapter, MyNotesModel note, int position, PopupWindow popupWindow, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.payload = note;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    /**
     * Sets actionType to 0 and stores the template position string, which onClick forwards
     * unchanged as TEMPLATE_POSITION.
     */
    public PopupActionListener2(MultiTypeListAdapter adapter, int position, String templatePosition, PopupWindow popupWindow) {
        this.actionType = 0;
        this.adapter = adapter;
        this.position = position;
        this.payload = templatePosition;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.actionType;
        PopupWindow window = this.popupWindow;
        Object data = this.payload;
        RecyclerView.Adapter listAdapter = this.adapter;
        switch (type) {
            case 0: {
                MultiTypeListAdapter multiTypeListAdapter = (MultiTypeListAdapter) listAdapter;
                String templatePosition = (String) data;
                // Title and content are read from the adapter's items at position, which must
                // still be in range when the click arrives.
                ArrayList templates = (ArrayList) multiTypeListAdapter.items;
                int index = this.position;
                String templateTitle = ((TemplateModel) templates.get(index)).getTemplateTitle();
                String templateContent = ((TemplateModel) ((ArrayList) multiTypeListAdapter.items).get(index)).getTemplateContent();
                Activity activity = multiTypeListAdapter.activity;
                Intent intent = new Intent(activity, (Class<?>) CreateTemplateActivity.class);
                intent.putExtra("UPDATE_TEMPLATE", true);
                intent.putExtra("TEMPLATE_TITLE", templateTitle);
                intent.putExtra("TEMPLATE_CONTENT", templateContent);
                intent.putExtra("TEMPLATE_POSITION", templatePosition);
                intent.putExtra("FINISH_MY_ACTIVITY", true);
                // The editor is started through AdManager.showInterstitialAd with this intent, not
                // by a direct startActivity here.
                AdManager.showInterstitialAd(activity, intent);
                window.dismiss();
                return;
            }
            case 1: {
                NotePreviewAdapter notePreviewAdapter = (NotePreviewAdapter) listAdapter;
                MyNotesModel note = (MyNotesModel) data;
                Context context = notePreviewAdapter.activity;
                // The layout is inflated with a null parent and then passed to
                // DialogUtils.setupTitle, together with the new dialog and its window, which
                // returns the view used as the title.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
                AlertDialog dialog = new AlertDialogBuilder(context).create();
                TextView title = (TextView) DialogUtils.setupTitle(0, dialog.getWindow(), dialog, dialogView, R.id.deleteTitleTextView);
                TextView subTitleView = (TextView) dialogView.findViewById(R.id.deleteSubTitleTextView);
                TextView cancelView = (TextView) dialogView.findViewById(R.id.cancelTextView);
                TextView deleteView = (TextView) dialogView.findViewById(R.id.deleteTextView);
                title.setText(context.getString(R.string.are_you_sure_you_want_to_delete_this_note));
                // 8 is View.GONE, so the subtitle takes up no space and only the title text shows.
                subTitleView.setVisibility(8);
                // Cancel and delete each get a listener built from the adapter, the dialog and a
                // per-adapter integer; the delete listener also receives the note.
                cancelView.setOnClickListener(new androidx.appcompat.widget.c_2(14, notePreviewAdapter, dialog));
                deleteView.setOnClickListener(new ActionClickListener((Object) notePreviewAdapter, (Object) note, (Object) dialog, 28));
                dialog.show();
                window.dismiss();
                return;
            }
            case 2: {
                // Builds the same dialog as branch 1, but casts to NotesPreviewAdapter and uses
                // its own listener codes.
                NotesPreviewAdapter notesPreviewAdapter = (NotesPreviewAdapter) listAdapter;
                MyNotesModel note = (MyNotesModel) data;
                Context context = notesPreviewAdapter.activity;
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
                AlertDialog dialog = new AlertDialogBuilder(context).create();
                TextView title = (TextView) DialogUtils.setupTitle(0, dialog.getWindow(), dialog, dialogView, R.id.deleteTitleTextView);
                TextView subTitleView = (TextView) dialogView.findViewById(R.id.deleteSubTitleTextView);
                TextView cancelView = (TextView) dialogView.findViewById(R.id.cancelTextView);
                TextView deleteView = (TextView) dialogView.findViewById(R.id.deleteTextView);
                title.setText(context.getString(R.string.are_you_sure_you_want_to_delete_this_note));
                subTitleView.setVisibility(8);
                cancelView.setOnClickListener(new androidx.appcompat.widget.c_2(15, notesPreviewAdapter, dialog));
                deleteView.setOnClickListener(new ActionClickListener((Object) notesPreviewAdapter, (Object) note, (Object) dialog, 29));
                dialog.show();
                window.dismiss();
                return;
            }
            case 3: {
                // From this branch on, the delete button uses MenuClickListener instead of
                // ActionClickListener, with codes 0, 1 and 2 for branches 3, 4 and the default.
                NotesAdapter notesAdapter = (NotesAdapter) listAdapter;
                MyNotesModel note = (MyNotesModel) data;
                Context context = notesAdapter.activity;
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
                AlertDialog dialog = new AlertDialogBuilder(context).create();
                TextView title = (TextView) DialogUtils.setupTitle(0, dialog.getWindow(), dialog, dialogView, R.id.deleteTitleTextView);
                TextView subTitleView = (TextView) dialogView.findViewById(R.id.deleteSubTitleTextView);
                TextView cancelView = (TextView) dialogView.findViewById(R.id.cancelTextView);
                TextView deleteView = (TextView) dialogView.findViewById(R.id.deleteTextView);
                title.setText(context.getString(R.string.are_you_sure_you_want_to_delete_this_note));
                subTitleView.setVisibility(8);
                cancelView.setOnClickListener(new androidx.appcompat.widget.c_2(17, notesAdapter, dialog));
                deleteView.setOnClickListener(new MenuClickListener(notesAdapter, note, dialog, 0));
                dialog.show();
                window.dismiss();
                return;
            }
            case 4: {
                // Branch 4 serves NotesPreviewAdapter2, the adapter also used by
                // FavouriteClickListener and NoteActionListener.
                NotesPreviewAdapter2 notesPreviewAdapter2 = (NotesPreviewAdapter2) listAdapter;
                MyNotesModel note = (MyNotesModel) data;
                Context context = notesPreviewAdapter2.activity;
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
                AlertDialog dialog = new AlertDialogBuilder(context).create();
                TextView title = (TextView) DialogUtils.setupTitle(0, dialog.getWindow(), dialog, dialogView, R.id.deleteTitleTextView);
                TextView subTitleView = (TextView) dialogView.findViewById(R.id.deleteSubTitleTextView);
                TextView cancelView = (TextView) dialogView.findViewById(R.id.cancelTextView);
                TextView deleteView = (TextView) dialogView.findViewById(R.id.deleteTextView);
                title.setText(context.getString(R.string.are_you_sure_you_want_to_delete_this_note));
                subTitleView.setVisibility(8);
                cancelView.setOnClickListener(new androidx.appcompat.widget.c_2(18, notesPreviewAdapter2, dialog));
                deleteView.setOnClickListener(new MenuClickListener(notesPreviewAdapter2, note, dialog, 1));
                dialog.show();
                window.dismiss();
                return;
            }
            default: {
                // Any actionType above 4 ends up here and requires a NotesPreviewAdapter3.
                NotesPreviewAdapter3 notesPreviewAdapter3 = (NotesPreviewAdapter3) listAdapter;
                MyNotesModel note = (MyNotesModel) data;
                Context context = notesPreviewAdapter3.activity;
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
                AlertDialog dialog = new AlertDialogBuilder(context).create();
                TextView title = (TextView) DialogUtils.setupTitle(0, dialog.getWindow(), dialog, dialogView, R.id.deleteTitleTextView);
                TextView subTitleView = (TextView) dialogView.findViewById(R.id.deleteSubTitleTextView);
                TextView cancelView = (TextView) dialogView.findViewById(R.id.cancelTextView);
                TextView deleteView = (TextView) dialogView.findViewById(R.id.deleteTextView);
                title.setText(context.getString(R.string.are_you_sure_you_want_to_delete_this_note));
                subTitleView.setVisibility(8);
                cancelView.setOnClickListener(new androidx.appcompat.widget.c_2(19, notesPreviewAdapter3, dialog));
                deleteView.setOnClickListener(new MenuClickListener(notesPreviewAdapter3, note, dialog, 2));
                dialog.show();
                window.dismiss();
                return;
            }
        }
    }
}
