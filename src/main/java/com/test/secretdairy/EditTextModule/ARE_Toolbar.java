/*
 * Builds a horizontally scrolling row of eleven image buttons and ties them to style objects that
 * act on one AREditText. The constructor only makes the buttons. The first non-null setEditText
 * creates one style per button and collects them in styles; later calls point the same style
 * objects at the new field. The bound field sends typed text to applyCheckedStyles and selection
 * changes to onSelectionChanged, which set the button states from the text at the cursor. The
 * style getters return null until the first non-null setEditText.
 */
package com.test.secretdairy.EditTextModule;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.test.secretdairy.EditTextModule.styles.ARE_ABS_FreeStyle;
import com.test.secretdairy.EditTextModule.styles.toolitems.styles.ARE_Style_Alignment;
import com.test.secretdairy.EditTextModule.styles.toolitems.styles.ARE_Style_BackgroundColor;
import com.test.secretdairy.EditTextModule.styles.toolitems.styles.ARE_Style_Character;
import com.test.secretdairy.EditTextModule.styles.toolitems.styles.ARE_Style_Font;
import com.test.secretdairy.EditTextModule.styles.toolitems.styles.ARE_Style_FontColor;
import com.test.secretdairy.EditTextModule.styles.toolitems.styles.ARE_Style_FontSize;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

/**
 * A row of formatting buttons (bold, italic, underline, strike-through, size, text colour,
 * background colour, left / centre / right, font) acting on one AREditText at a time. The
 * buttons are made here; their styles are built with the first field and follow setEditText.
 */
public class ARE_Toolbar extends HorizontalScrollView {

    /**
     * A HorizontalScrollView holds a single child, so the buttons go in this row, which scrolls
     * when wider than the view.
     */
    private final LinearLayout row;
    private final ImageView boldView, italicView, underlineView, strikeView, sizeView,
            fontColorView, backgroundColorView, alignLeftView, alignCenterView, alignRightView, fontView;

    private AREditText editText;
    /**
     * Empty until the first non-null setEditText; setEditText and onSelectionChanged use that
     * emptiness to tell whether the style fields exist yet.
     */
    private final ArrayList<ARE_ABS_FreeStyle> styles = new ArrayList<>();
    private ARE_Style_Character bold, italic, underline, strike;
    private ARE_Style_FontSize fontSize;
    private ARE_Style_FontColor fontColor;
    private ARE_Style_BackgroundColor backgroundColor;
    private ARE_Style_Alignment alignLeft, alignCenter, alignRight;
    private ARE_Style_Font font;

    public ARE_Toolbar(Context context) {
        this(context, null);
    }

    public ARE_Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        boldView = button(R.id.areBoldImageView, R.drawable.ic_editor_bold, R.string.editor_bold);
        italicView = button(R.id.areItalicImageView, R.drawable.ic_editor_italic, R.string.editor_italic);
        underlineView = button(R.id.areUnderlineImageView, R.drawable.ic_editor_underline, R.string.editor_underline);
        strikeView = button(R.id.areStrikeImageView, R.drawable.ic_editor_strike, R.string.editor_strike);
        sizeView = button(R.id.areSizeImageView, R.drawable.ic_editor_size, R.string.editor_text_size);
        fontColorView = button(R.id.areFontColorImageView, R.drawable.ic_editor_font_color, R.string.editor_text_colour);
        backgroundColorView = button(R.id.areBackgroundColorImageView, R.drawable.ic_editor_background_color, R.string.editor_background_colour);
        alignLeftView = button(R.id.areAlignLeftImageView, R.drawable.ic_editor_align_left, R.string.editor_align_left);
        alignCenterView = button(R.id.areAlignCenterImageView, R.drawable.ic_editor_align_center, R.string.editor_align_center);
        alignRightView = button(R.id.areAlignRightImageView, R.drawable.ic_editor_align_right, R.string.editor_align_right);
        fontView = button(R.id.areFontImageView, R.drawable.ic_editor_font, R.string.editor_font);
    }

    /**
     * A 40 dp square with a fifth of its size as padding on each side; e.g. at density 2 it is 80
     * px with 16 px padding, leaving 48 px for the icon.
     */
    private ImageView button(int id, int drawable, int description) {
        ImageView imageView = new ImageView(getContext());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        int padding = size / 5;
        imageView.setId(id);
        imageView.setImageResource(drawable);
        imageView.setContentDescription(getContext().getString(description));
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setColorFilter(getContext().getColor(R.color.black));
        row.addView(imageView, new LinearLayout.LayoutParams(size, size));
        return imageView;
    }

    /** Binds every button to field; the styles are made with the first field. */
    public void setEditText(AREditText field) {
        // Stored before the null check, so a null field unbinds the toolbar while the styles keep
        // their previous field.
        this.editText = field;
        if (field == null) {
            return;
        }
        // The field then routes its text and selection changes to this toolbar.
        field.setToolbar(this);
        // The order in which styles are added is the order applyCheckedStyles applies them.
        if (styles.isEmpty()) {
            bold = new ARE_Style_Character(field, boldView, ARE_Style_Character.BOLD);
            italic = new ARE_Style_Character(field, italicView, ARE_Style_Character.ITALIC);
            underline = new ARE_Style_Character(field, underlineView, ARE_Style_Character.UNDERLINE);
            strike = new ARE_Style_Character(field, strikeView, ARE_Style_Character.STRIKE);
            fontSize = new ARE_Style_FontSize(field, sizeView);
            fontColor = new ARE_Style_FontColor(field, fontColorView);
            backgroundColor = new ARE_Style_BackgroundColor(field, backgroundColorView);
            alignLeft = new ARE_Style_Alignment(field, alignLeftView, Layout.Alignment.ALIGN_NORMAL);
            alignCenter = new ARE_Style_Alignment(field, alignCenterView, Layout.Alignment.ALIGN_CENTER);
            alignRight = new ARE_Style_Alignment(field, alignRightView, Layout.Alignment.ALIGN_OPPOSITE);
            font = new ARE_Style_Font(field, fontView);
            styles.add(bold);
            styles.add(italic);
            styles.add(underline);
            styles.add(strike);
            styles.add(fontSize);
            styles.add(fontColor);
            styles.add(backgroundColor);
            styles.add(alignLeft);
            styles.add(alignCenter);
            styles.add(alignRight);
            styles.add(font);
        } else {
            // The existing style objects are pointed at the new field instead of being rebuilt.
            bold.setEditText(field);
            italic.setEditText(field);
            underline.setEditText(field);
            strike.setEditText(field);
            fontSize.setEditText(field);
            fontColor.setEditText(field);
            backgroundColor.setEditText(field);
            alignLeft.setEditText(field);
            alignCenter.setEditText(field);
            alignRight.setEditText(field);
            font.setEditText(field);
        }
        // Brings the button states up to date with the new field's current selection.
        onSelectionChanged(field.getSelectionStart(), field.getSelectionEnd());
    }

    public AREditText getEditText() {
        return editText;
    }

    /**
     * Any kind other than bold, italic or underline returns the strike style.
     */
    public ARE_Style_Character getStyle(int kind) {
        switch (kind) {
            case ARE_Style_Character.BOLD:
                return bold;
            case ARE_Style_Character.ITALIC:
                return italic;
            case ARE_Style_Character.UNDERLINE:
                return underline;
            default:
                return strike;
        }
    }

    public ARE_Style_FontSize getFontSizeStyle() {
        return fontSize;
    }

    public ARE_Style_FontColor getFontColorStyle() {
        return fontColor;
    }

    public ARE_Style_BackgroundColor getBackgroundColorStyle() {
        return backgroundColor;
    }

    /**
     * Any value other than centre or opposite, null included, gives the left style.
     */
    public ARE_Style_Alignment getAlignmentStyle(Layout.Alignment alignment) {
        if (alignment == Layout.Alignment.ALIGN_CENTER) {
            return alignCenter;
        }
        return alignment == Layout.Alignment.ALIGN_OPPOSITE ? alignRight : alignLeft;
    }

    /** Typed text takes every checked style. */
    public void applyCheckedStyles(Editable editable, int start, int end) {
        for (ARE_ABS_FreeStyle style : styles) {
            if (style.getIsChecked()) {
                style.applyStyle(editable, start, end);
            }
        }
    }

    /** The character buttons show whether the text at the cursor (or the selection) has them. */
    public void onSelectionChanged(int selStart, int selEnd) {
        // Nothing to update before the styles exist; a negative start means there is no selection.
        if (editText == null || styles.isEmpty() || selStart < 0) {
            return;
        }
        Editable text = editText.getText();
        if (text == null) {
            return;
        }
        int start = selStart;
        int end = selEnd;
        // A bare cursor shows the style of the character before it; at the very start, none.
        if (start == end) {
            start = start - 1;
        }
        for (ARE_Style_Character style : new ARE_Style_Character[]{bold, italic, underline, strike}) {
            // e.g. a cursor at 5 is tested over characters 4 to 5; at 0 the start became −1, so
            // the button is unchecked without a test.
            style.setChecked(start >= 0 && style.covers((Spanned) text, start, end));
        }
        // The value styles read at the shifted start, which is −1 for a cursor at 0, while the
        // alignment styles get the unshifted selStart.
        fontSize.updateFor(text, start);
        fontColor.updateFor(text, start);
        backgroundColor.updateFor(text, start);
        alignLeft.updateFor(selStart);
        alignCenter.updateFor(selStart);
        alignRight.updateFor(selStart);
    }
}
