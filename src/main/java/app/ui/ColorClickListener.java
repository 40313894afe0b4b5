/*
 * Handles a tap on one colour swatch in a StyleAdapter list. Position 0 opens a colour-picker
 * dialog. Any other position parses the swatch's stored colour string and sets it as the brush
 * colour of the adapter's DrawView. In both cases the tapped position becomes the adapter's
 * selection and the whole list is rebound. Mode 0 runs with a DrawActivity host and any other mode
 * with an EditImageActivity host, and each passes its own mode numbers to the picker and button
 * listeners.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.redhoodhan.draw.DrawView;
import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.EditImageActivity;
import com.test.secretdairy.DrawImage.DrawView.ColorPickerView;

import app.core.DialogUtils;
import app.listeners2.ActionClickListener2;
import app.listeners2.ColorSelectCallback;
import app.listeners2.DialogDismissClickListener3;
import app.listeners2.MultiActionClickListener;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class ColorClickListener implements View.OnClickListener {
    /**
     * Selects the host type: 0 casts the adapter's activity to DrawActivity and any other value
     * casts it to EditImageActivity. A mismatch throws ClassCastException, but only when position
     * 0 is tapped, because only that path casts.
     */
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final int index;
    /**
     * Colour text for Color.parseColor, such as "#FF0000" or "#80FF0000" with alpha. A string that
     * parseColor cannot read makes it throw IllegalArgumentException. It is ignored for position
     * 0.
     */
    public final String colorValue;

    public ColorClickListener(RecyclerView.Adapter owner, int index, String colorValue, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.index = index;
        this.colorValue = colorValue;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                StyleAdapter adapter = (StyleAdapter) owner;
                int position = index;
                String color = colorValue;
                if (position == 0) {
                    // The first entry opens a custom colour picker.
                    DrawActivity activity = (DrawActivity) adapter.activity;
                    final View dialog = android.view.LayoutInflater.from(activity).inflate(R.layout.dialog_color_picker, null);
                    androidx.appcompat.app.AlertDialog build = new app.core.AlertDialogBuilder(activity).create();
                    // The returned view is cast to ColorPickerView, so R.id.colorPicker must name
                    // that widget in the inflated layout.
                    ColorPickerView colorPickerView = (ColorPickerView) DialogUtils.setupDialogView(0, build.getWindow(), build, dialog, R.id.colorPicker);
                    TextView okButton = dialog.findViewById(R.id.okTextView);
                    TextView cancelButton = dialog.findViewById(R.id.cancelTextView);
                    // This single int slot, starting at 0, goes to both the picker callback and
                    // the OK listener, so both objects read and write the same array.
                    int[] selectedColor = new int[1];
                    colorPickerView.setColorListener(new ColorSelectCallback(0, selectedColor));
                    okButton.setOnClickListener(new ActionClickListener2(3, selectedColor, build));
                    cancelButton.setOnClickListener(new DialogDismissClickListener3(build, 1));
                    build.show();
                } else {
                    ((DrawView) adapter.target).setBrushColor(Color.parseColor(color));
                }
                // This is set even when the picker only opens and no colour is chosen yet.
                // notifyDataSetChanged then rebinds every row, not just the old and new
                // selections.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                break;
            }
            // Same flow as mode 0, but with EditImageActivity, picker callback mode 1, a
            // MultiActionClickListener on OK and dismiss-listener mode 2 on Cancel.
            default: {
                StyleAdapter adapter = (StyleAdapter) owner;
                int position = index;
                String color = colorValue;
                if (position == 0) {
                    // The first entry opens a custom colour picker.
                    EditImageActivity activity = (EditImageActivity) adapter.activity;
                    final View dialog = android.view.LayoutInflater.from(activity).inflate(R.layout.dialog_color_picker, null);
                    androidx.appcompat.app.AlertDialog build = new app.core.AlertDialogBuilder(activity).create();
                    ColorPickerView colorPickerView = (ColorPickerView) DialogUtils.setupDialogView(0, build.getWindow(), build, dialog, R.id.colorPicker);
                    TextView okButton = dialog.findViewById(R.id.okTextView);
                    TextView cancelButton = dialog.findViewById(R.id.cancelTextView);
                    int[] selectedColor = new int[1];
                    colorPickerView.setColorListener(new ColorSelectCallback(1, selectedColor));
                    okButton.setOnClickListener(new MultiActionClickListener(activity, selectedColor, build, 0));
                    cancelButton.setOnClickListener(new DialogDismissClickListener3(build, 2));
                    build.show();
                } else {
                    ((DrawView) adapter.target).setBrushColor(Color.parseColor(color));
                }
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
