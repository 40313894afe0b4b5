/*
 * Routes a view click to one of many behaviours chosen by an integer kind fixed at construction,
 * casting the stored target to the type that kind expects. The kinds cover alert dialog buttons,
 * toolbar collapse, closing a dialog's activity, bottom sheet touch-outside cancel, date picker
 * input toggling, navigation menu items, calendar paging, saving a template, back navigation in
 * several screens, tips paging and closing an edit panel. If a kind is paired with the wrong
 * target type, the cast fails with ClassCastException only when the click happens. Any kind
 * outside 0 to 20 takes the default branch, which expects a MediaEditAdapter.
 */
package app.core;

import helpers.ActivityUtils;

import navigation.AdapterHolder;
import navigation.NavigationPresenter;

import app.ui.ChecklistAdapter;
import app.ui.MediaEditAdapter;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.bottomsheet.SheetDialog;


import com.google.android.material.internal.NavigationMenuItemView;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.CreateTemplateActivity;
import com.test.secretdairy.Activity.CropActivity;
import com.test.secretdairy.Activity.FavoritesActivity;
import com.test.secretdairy.Activity.GalleryActivity;
import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.ImageSortingActivity;
import com.test.secretdairy.Activity.LanguageActivity;
import com.test.secretdairy.Activity.MoodStyleActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.MyTemplatesActivity;
import com.test.secretdairy.Activity.PrivacyPolicyActivity;
import com.test.secretdairy.Activity.TagAllActivity;
import com.test.secretdairy.Activity.TemplatesActivity;
import com.test.secretdairy.Activity.TermsOfUseActivity;
import com.test.secretdairy.Activity.TipsActivity;
import com.test.secretdairy.Activity.WidgetActivity;
import com.test.secretdairy.Model.TemplateModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import dialogs.CloseDialog;

import java.util.ArrayList;

import androidx.appcompat.view.menu.MenuItemImpl;

import utils.AppUtils;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; each value from 0 to 20 fixes the concrete type that target
     * must have.
     */
    public final int kind;
    /**
     * Cast in onClick to the type that kind requires; it is never checked when the listener is
     * built.
     */
    public final Object target;

    /**
     * Argument order is target first and kind second.
     */
    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Message message;
        // Read only by the navigation menu branch, where it decides whether the checked item is
        // set and the presenter refreshed.
        boolean handled = true;
        switch (kind) {
            case 0: {
                // Kind 0: finds which of the dialog's three buttons was clicked and sends a copy
                // of that button's stored message, if one is set.
                AlertController dialog = (AlertController) this.target;
                // Cleared first so that a click on a view that is none of the three buttons sends
                // no button message.
                message = null;
                if (view == dialog.positiveButton && (message = dialog.positiveButtonMessage) != null) {
                    // Message.obtain(Message) sends a copy, so the stored message stays available
                    // for later clicks instead of being consumed by sendToTarget.
                    message = Message.obtain(message);
                } else if (view == dialog.negativeButton && (message = dialog.negativeButtonMessage) != null) {
                    message = Message.obtain(message);
                } else if (view == dialog.neutralButton && (message = dialog.neutralButtonMessage) != null) {
                    message = Message.obtain(message);
                }
                if (message != null) {
                    message.sendToTarget();
                }

                // Posted for every click routed here, whether or not a button message matched,
                // with what code 1 and the dialog as its object.
                dialog.handler.obtainMessage(1, dialog.dialog).sendToTarget();
                return;
            }
            case 1: {
                // Collapses the expanded action view of the toolbar's menu; with none expanded the
                // click does nothing.
                ((Toolbar) this.target).collapseActionView();
                return;
            }
            case 2: {
                // Kind 2 sets the dialog's state to 2 and then finishes the activity held by the
                // dialog.
                CloseDialog dialog = (CloseDialog) this.target;
                dialog.state = 2;
                dialog.activity.finish();
                return;
            }
            case 3: {
                // Kind 3 cancels the sheet only when it is cancelable, currently showing and the
                // theme's windowCloseOnTouchOutside allows it; otherwise the click is ignored.
                SheetDialog dialog = (SheetDialog) this.target;
                if (dialog.cancelable && dialog.isShowing()) {
                    // The theme attribute is read once per dialog and cached in
                    // closeOnTouchOutside, with true used when the theme does not set it.
                    if (!dialog.closeOnTouchOutsideSet) {
                        TypedArray attributes = dialog.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.closeOnTouchOutside = attributes.getBoolean(0, true);
                        // A TypedArray from obtainStyledAttributes has to be recycled once the
                        // value is read.
                        attributes.recycle();
                        dialog.closeOnTouchOutsideSet = true;
                    }
                    if (!dialog.closeOnTouchOutside) {
                        return;
                    }
                    dialog.cancel();
                    return;
                }
                return;
            }
            case 4: {
                // Kind 4 swaps the value in u0 between 1 and 2 by calling V with the other value;
                // any other value leaves the dialog untouched.
                com.google.android.material.datepicker.l_2 dialog = (com.google.android.material.datepicker.l_2) this.target;

                int inputMode = dialog.u0;
                if (inputMode == 2) {
                    dialog.V(1);
                } else if (inputMode == 1) {
                    dialog.V(2);
                }
                return;
            }
            case 5: {
                // Kind 5 requires the clicked view itself to be a NavigationMenuItemView, since
                // the menu item is read from it.
                NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                NavigationPresenter holder = (NavigationPresenter) this.target;
                AdapterHolder adapterHolder = holder.adapter;
                if (adapterHolder != null) {
                    // Adapter updates are suspended while performItemAction runs, and
                    // holder.adapter is read again afterwards, so the flag is cleared on whichever
                    // adapter is set at that point.
                    adapterHolder.updatesSuspended = true;
                }
                MenuItemImpl item = itemView.getItemData();
                boolean performed = holder.menu.performItemAction(item, holder, 0);
                // The item becomes checked only when it exists, is checkable and the menu reports
                // the action as performed; in every other case nothing is checked and refresh is
                // skipped.
                if (item == null || !item.isCheckable() || !performed) {
                    handled = false;
                } else {
                    holder.adapter.setCheckedItem(item);
                }
                AdapterHolder adapterHolder2 = holder.adapter;
                if (adapterHolder2 != null) {
                    adapterHolder2.updatesSuspended = false;
                }
                if (handled) {
                    holder.refresh();
                }
                return;
            }
            case 6: {
                MaterialCalendarView widget = (MaterialCalendarView) this.target;
                // The forward arrow ("next") moves one page forward and the back arrow ("previous")
                // one page back. Any other view is ignored.
                CharSequence arrow = view.getContentDescription();
                // A view without a content description cannot be one of the arrows, so the click
                // is dropped.
                if (arrow == null) {
                    return;
                }
                // The description is compared with the calendar library's own next and previous
                // strings in the current locale, so any arrow whose description differs from both
                // does nothing.
                if (arrow.toString().equals(widget.getContext().getString(com.prolificinteractive.materialcalendarview.R.string.next))) {
                    widget.goToNext();
                } else if (arrow.toString().equals(widget.getContext().getString(com.prolificinteractive.materialcalendarview.R.string.previous))) {
                    widget.goToPrevious();
                }
                return;
            }
            case 7: {
                CreateTemplateActivity activity = (CreateTemplateActivity) this.target;
                // A title that is blank after trimming saves nothing and shows a toast instead.
                if (!activity.titleEditText.getText().toString().trim().isEmpty()) {
                    // The list is rebuilt from scratch on each click, so an earlier attempt leaves
                    // no stale rows behind.
                    activity.contentList.clear();
                    int i = 0;
                    while (i < activity.addContentLayout.getChildCount()) {
                        // Only RelativeLayout children count as content rows, and each one must
                        // hold CardView, then LinearLayout, then EditText at index 0; other child
                        // types are skipped.
                        if (activity.addContentLayout.getChildAt(i) instanceof RelativeLayout) {
                            RelativeLayout row = (RelativeLayout) activity.addContentLayout.getChildAt(i);
                            CardView cardView = (CardView) row.getChildAt(0);
                            LinearLayout linearLayout = (LinearLayout) cardView.getChildAt(0);
                            EditText editText = (EditText) linearLayout.getChildAt(0);
                            activity.contentList.add(editText.getText().toString());
                        }
                        i++;
                    }

                    TemplateModel model = new TemplateModel();
                    model.setTemplateTitle(activity.titleEditText.getText().toString());
                    // The rows are stored as a JSON array of strings; for example, rows "buy milk"
                    // and "call" give ["buy milk","call"].
                    String json = new Gson().toJson(activity.contentList);

                    model.setTemplateContent(json);

                    // The model is appended to the in-memory list whether or not anything is
                    // written to the database below.
                    activity.templates.add(model);
                    // Without an intent nothing is stored; without extras the template is inserted
                    if (activity.getIntent() != null) {
                        if (activity.getIntent().getExtras() != null) {

                            // With extras present, UPDATE_TEMPLATE true updates an existing row
                            // whatever FINISH_MY_ACTIVITY is. Otherwise a row is inserted only
                            // when FINISH_MY_ACTIVITY is true, so FINISH false and UPDATE false
                            // stores nothing.
                            if (activity.getIntent().getExtras().getBoolean("FINISH_MY_ACTIVITY", false)) {
                                if (activity.getIntent().getExtras().getBoolean("UPDATE_TEMPLATE", false)) {
                                    // The update targets the row whose id equals
                                    // String.valueOf(getID()) of a model built from the
                                    // TEMPLATE_POSITION extra, and writes the new title and JSON
                                    // content.
                                    TemplateModel compositeModel = new TemplateModel(
                                            activity.titleEditText.getText().toString(), json,
                                            activity.getIntent().getExtras().getString("TEMPLATE_POSITION"));
                                    SQLiteDatabase sqLiteDatabase = activity.tagHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("Title", compositeModel.getTemplateTitle());
                                    values.put("Subtitle", compositeModel.getTemplateContent());
                                    sqLiteDatabase.update("myTableTemplates", values, "id = ?", new String[]{String.valueOf(compositeModel.getID())});
                                } else {
                                    SQLiteDatabase writableDatabase = activity.tagHelper.getWritableDatabase();
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("Title", model.getTemplateTitle());
                                    contentValues.put("Subtitle", model.getTemplateContent());
                                    writableDatabase.insert("myTableTemplates", null, contentValues);
                                    writableDatabase.close();
                                }
                            } else if (activity.getIntent().getExtras().getBoolean("UPDATE_TEMPLATE", false)) {
                                TemplateModel templateModel = new TemplateModel(
                                        activity.titleEditText.getText().toString(),
                                        json,
                                        activity.getIntent().getExtras().getString("TEMPLATE_POSITION")
                                );
                                SQLiteDatabase writableDatabase = activity.tagHelper.getWritableDatabase();
                                ContentValues values = new ContentValues();
                                values.put("Title", templateModel.getTemplateTitle());
                                values.put("Subtitle", templateModel.getTemplateContent());
                                writableDatabase.update("myTableTemplates", values, "id = ?", new String[]{String.valueOf(templateModel.getID())});
                            }
                        } else {
                            // With an intent but no extras, the template is always inserted as a
                            // new row.
                            SQLiteDatabase writableDatabase = activity.tagHelper.getWritableDatabase();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("Title", model.getTemplateTitle());
                            contentValues.put("Subtitle", model.getTemplateContent());
                            writableDatabase.insert("myTableTemplates", null, contentValues);
                            writableDatabase.close();
                        }
                    }

                    // This runs after every non-blank save attempt, stored or not, handing
                    // AdManager.showInterstitialAd an intent for MyTemplatesActivity that carries
                    // FINISH_MY_ACTIVITY true.
                    Intent templatesIntent = new Intent(activity, MyTemplatesActivity.class);
                    templatesIntent.putExtra("FINISH_MY_ACTIVITY", true);
                    AdManager.showInterstitialAd(activity, templatesIntent);
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.no_text_found_template));
                }
                return;
            }
            // Kinds 8 to 17, and 19, each cast the target to their own activity type and do
            // nothing but call its onBackPressed.
            case 8: {
                CropActivity activity = (CropActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 9: {
                FavoritesActivity activity = (FavoritesActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 10: {
                GalleryActivity activity = (GalleryActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 11: {
                ImageSortingActivity activity = (ImageSortingActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 12: {
                LanguageActivity activity = (LanguageActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 13: {
                MoodStyleActivity activity = (MoodStyleActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 14: {
                PrivacyPolicyActivity activity = (PrivacyPolicyActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 15: {
                TagAllActivity activity = (TagAllActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 16: {
                TemplatesActivity activity = (TemplatesActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 17: {
                TermsOfUseActivity activity = (TermsOfUseActivity) this.target;
                activity.onBackPressed();
                return;
            }
            // Kind 18 advances the tips pager one page from 0, 1 or 2. On any later page it leaves
            // the tips: HomeActivity through AdManager when ActivityUtils.canOpenHome allows,
            // otherwise BaseActivity.openNextScreen. For example, a click on page 2 moves to page
            // 3, and the next click leaves.
            case 18: {
                TipsActivity activity = (TipsActivity) this.target;
                if (activity.viewPager.getCurrentItem() == 0) {
                    activity.viewPager.setCurrentItem(1);
                    return;
                } else if (activity.viewPager.getCurrentItem() == 1) {
                    activity.viewPager.setCurrentItem(2);
                    return;
                } else if (activity.viewPager.getCurrentItem() == 2) {
                    activity.viewPager.setCurrentItem(3);
                    return;
                } else {
                    if (ActivityUtils.canOpenHome(activity)) {
                        Intent intent = new Intent(activity, HomeActivity.class);
                        intent.putExtra("FINISH_MY_ACTIVITY", true);
                        AdManager.showInterstitialAd(activity, intent);
                        return;
                    } else {
                        BaseActivity.openNextScreen(activity);
                        return;
                    }
                }
            }
            case 19: {
                WidgetActivity activity = (WidgetActivity) this.target;
                activity.onBackPressed();
                return;
            }
            // Kind 20 and the default branch differ only in the adapter type; both need the
            // adapter's activity to be a MyDiaryEditActivity, calling closePanel and then hiding
            // panelView.
            case 20: {
                ChecklistAdapter adapter = (ChecklistAdapter) this.target;
                ((MyDiaryEditActivity) adapter.activity).closePanel();
                ((MyDiaryEditActivity) adapter.activity).panelView.setVisibility(View.GONE);
                return;
            }
            // Reached by every kind that no case matches, including negative values, and it casts
            // the target to MediaEditAdapter.
            default: {
                MediaEditAdapter adapter = (MediaEditAdapter) this.target;

                ((MyDiaryEditActivity) adapter.activity).closePanel();
                ((MyDiaryEditActivity) adapter.activity).panelView.setVisibility(View.GONE);
                return;
            }
        }
    }
}
