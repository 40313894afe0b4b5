/*
 * Reacts to taps on a template row of MultiTypeListAdapter. In mode 0 it parses the template's
 * stored content as a JSON array, copies each element as a string into the adapter's extra list,
 * and hands an editor intent carrying those lines and the template title to
 * AdManager.showInterstitialAd. Any other mode shows a small popup at the tapped view, whose edit
 * and delete entries each get their own listener along with the template id and the popup. The
 * adapter's items list is read at click time, using the position fixed when the listener was
 * created.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ads.AdManager;
import app.listeners2.MultiActionClickListener;

import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Model.TemplateModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

import org.json.JSONArray;

public final class TemplateClickListener implements View.OnClickListener {
    // 0 opens the template in the editor, any other value shows the edit/delete popup
    public final int mode;
    public final MultiTypeListAdapter adapter;
    public final int position;

    public TemplateClickListener(MultiTypeListAdapter multiTypeListAdapter, int position, int mode) {
        this.mode = mode;
        this.adapter = multiTypeListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MultiTypeListAdapter multiTypeListAdapter = this.adapter;
        int position = this.position;
        switch (mode) {
            case 0:
                // A fresh list replaces the adapter's extra (its template lines) on every click, so lines from
                // an earlier template never carry over.
                multiTypeListAdapter.extra = new ArrayList();
                // Any parse failure is swallowed: lines added before the failing element stay, and
                // if the content is not a JSON array at all, the editor still opens with an empty
                // TEMPLATE_ARRAY.
                try {
                    JSONArray jsonArray = new JSONArray(((TemplateModel) ((ArrayList) multiTypeListAdapter.items).get(position)).getTemplateContent());
                    for (int index = 0; index < jsonArray.length(); index++) {
                        ((ArrayList) multiTypeListAdapter.extra).add(jsonArray.get(index).toString());
                    }
                } catch (Exception ignored) {
                }
                Bundle bundle = new Bundle();
                // The lines and the title travel in a Bundle under TEMPLATE_ARRAY and
                // TEMPLATE_TITLE, which the editor must read under the same keys.
                bundle.putStringArrayList("TEMPLATE_ARRAY", (ArrayList) multiTypeListAdapter.extra);
                bundle.putString("TEMPLATE_TITLE", ((TemplateModel) ((ArrayList) multiTypeListAdapter.items).get(position)).getTemplateTitle());
                Activity activity = multiTypeListAdapter.activity;
                Intent intent = new Intent(activity, MyDiaryEditActivity.class);
                intent.putExtras(bundle);
                AdManager.showInterstitialAd(activity, intent);
                return;
            default:
                // The template id is fetched once and shared by both popup actions.
                String id = ((TemplateModel) ((ArrayList) multiTypeListAdapter.items).get(position)).getID();
                Context context = multiTypeListAdapter.activity;
                View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_tag_edit_delete, null);
                // -2 is WRAP_CONTENT for both width and height, so the popup sizes itself to its
                // content.
                PopupWindow popupWindow = new PopupWindow(popupView, -2, -2);
                // Outside-touchable together with focusable lets a touch outside the popup dismiss
                // it and lets the popup take focus.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                TextView editTextView = (TextView) popupView.findViewById(R.id.editTextView);
                TextView deleteTextView = (TextView) popupView.findViewById(R.id.deleteTextView);
                editTextView.setText(context.getString(R.string.edit));
                // Edit also receives the position, while delete receives only the id and popup,
                // with mode 5 of the shared MultiActionClickListener.
                editTextView.setOnClickListener(new PopupActionListener2(multiTypeListAdapter, position, id, popupWindow));
                deleteTextView.setOnClickListener(new MultiActionClickListener(multiTypeListAdapter, id, popupWindow, 5));
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Gravity 0 (NO_GRAVITY) makes x and y absolute screen coordinates, so a view at
                // (500, 300) places the popup at (370, 390), 130 px left of and 90 px below the
                // view's top-left corner.
                popupWindow.showAtLocation(view, 0, location[0] - 130, location[1] + 90);
                return;
        }
    }
}
