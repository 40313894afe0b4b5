/*
 * Holds the state for building an alert dialog: title, message, icon, list adapter, custom view
 * and three buttons, plus views filled in later. The constructor reads layout and style ids from
 * the theme's alertDialogStyle and requests a window feature on the dialog. setButton stores each
 * button's text and click Message until the buttons are built. The static helpers search a view
 * tree for text editors, toggle scroll indicators and resolve panels that may still be ViewStubs.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class AlertController {
    public final int buttonPanelStyleId;
    public final int customTitleLayoutId;
    public final int iconStyleId;
    public final Context context;
    public Button negativeButton;
    public Drawable negativeButtonIcon;
    public Message negativeButtonMessage;
    public CharSequence negativeButtonText;
    public Button neutralButton;
    public Drawable neutralButtonIcon;
    public Message neutralButtonMessage;
    public CharSequence neutralButtonText;
    public NestedScrollView scrollView;
    public final AppCompatDialog dialog;
    public Button positiveButton;
    public Drawable positiveButtonIcon;
    public Message positiveButtonMessage;
    public CharSequence positiveButtonText;
    public final Window window;
    public CharSequence message;
    public android.widget.ListView listView;
    public View customView;
    public int customViewLayoutResId;
    public int customViewSpacingLeft;
    public int customViewSpacingTop;
    public int customViewSpacingRight;
    public int customViewSpacingBottom;
    public final int listLayoutId;
    public Drawable icon;
    public ImageView iconView;
    public TextView messageView;
    public ListAdapter adapter;
    public final DialogButtonHandler handler;
    public CharSequence title;
    public boolean hasHandledButtons = false;
    public final boolean centerButtons;
    public int checkedItemPosition = 0;
    public int selectedPosition = -1;
    public final int minWidth;
    public View customPanel;
    public TextView titleView;

    public AlertController(Context context, AppCompatDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.handler=new DialogButtonHandler(dialog);
        // Indices are positions in the AlertDialog styleable; missing ids default to 0,
        // centerButtons to true and minWidth to 0 px.
        TypedArray ta = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        this.customTitleLayoutId = ta.getResourceId(0, 0);
        ta.getResourceId(2, 0);
        this.listLayoutId = ta.getResourceId(4, 0);
        ta.getResourceId(5, 0);
        this.iconStyleId = ta.getResourceId(7, 0);
        this.buttonPanelStyleId = ta.getResourceId(3, 0);
        this.centerButtons = ta.getBoolean(6, true);
        this.minWidth = ta.getDimensionPixelSize(1, 0);
        // The TypedArray must be recycled once read and not used afterwards.
        ta.recycle();
        // Window features must be requested before content is set, which is why this runs in the
        // constructor.
        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * Depth-first search that checks children from last to first and stops at the first view
     * reporting it is a text editor; a view that is neither an editor nor a group yields false.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup vg = (ViewGroup) view;
        int i = vg.getChildCount();
        while (i > 0) {
            i--;

            if (containsTextEditor(vg.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Direction -1 checks upward scrolling and 1 downward; each indicator is visible while its
     * direction still has content and invisible otherwise, so it keeps its space, and a null
     * indicator is skipped.
     */
    public static void updateScrollIndicators(View scrollable, View up, View down) {
        if (up!=null) {
            up.setVisibility(scrollable.canScrollVertically(-1) ? 0 : 4);
        }
        if (down!=null) {
            down.setVisibility(scrollable.canScrollVertically(1) ? 0 : 4);
        }
    }

    /**
     * Chooses the panel: root if given, otherwise the hook view. With a root, the hook view is
     * first detached from its parent. A ViewStub is inflated and the inflated view returned; for
     * example a null root and a stub hook return the stub's inflated layout.
     */
    public static ViewGroup inflateIfNeeded(View root, View inflaterHookView) {
        if (root == null) {
            if (inflaterHookView instanceof ViewStub) {
                return (ViewGroup) ((ViewStub) inflaterHookView).inflate();
            }
            return (ViewGroup) inflaterHookView;
        }
        if (inflaterHookView != null) {
            ViewParent p = inflaterHookView.getParent();
            if (p instanceof ViewGroup) {
                ((ViewGroup) p).removeView(inflaterHookView);
            }
        }
        if (root instanceof ViewStub) {
            return (ViewGroup) ((ViewStub) root).inflate();
        }
        return (ViewGroup) root;
    }

    /**
     * A message is obtained from the handler with the button id and listener only when a listener
     * is given, otherwise it stays null. Ids -1, -2 and -3 fill the positive, negative and neutral
     * slots and clear that slot's icon; any other id throws.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message msg=null;
        if (listener != null) {
            msg = this.handler.obtainMessage(whichButton, listener);
        }
        if (whichButton != -3) {
            if (whichButton != -2) {
                if (whichButton != -1) {
                    throw new IllegalArgumentException("Button does not exist");
                }
                this.positiveButtonText = text;
                this.positiveButtonMessage = msg;
                this.positiveButtonIcon = null;
                return;
            }
            this.negativeButtonText = text;
            this.negativeButtonMessage = msg;
            this.negativeButtonIcon = null;
            return;
        }
        this.neutralButtonText = text;
        this.neutralButtonMessage = msg;
        this.neutralButtonIcon = null;
    }
    /**
     * Created with each controller, passing this controller and 0.
     */
    public final DispatchClickListener buttonHandler = new DispatchClickListener(this,0);

}
