package com.test.secretdairy.EditTextModule;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import org.xml.sax.XMLReader;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The rich-text field of the editor module. Its text is stored as HTML (getHtml / fromHtml): bold,
 * italic, underline, strike-through, text and background colour, size and paragraph alignment
 * survive the round trip. A toolbar bound with setToolbar gets the selection changes, and its
 * checked styles are applied to newly typed text. undo / redo walk the field's own history.
 */
public class AREditText extends AppCompatEditText {

    private static final int MAX_HISTORY = 50;

    private ARE_Toolbar toolbar;
    /** True while the text is replaced from code (fromHtml, undo, redo), so nothing is recorded. */
    private boolean restoring;
    private final ArrayList<CharSequence> history = new ArrayList<>();
    private int historyIndex = -1;

    public AREditText(Context context) {
        super(context);
        init();
    }

    public AREditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AREditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed text takes the styles that are switched on in the bound toolbar.
                if (!restoring && count > 0 && toolbar != null && getText() != null) {
                    toolbar.applyCheckedStyles(getText(), start, start + count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!restoring) {
                    recordHistory();
                }
            }
        });
        recordHistory();
    }

    public void setToolbar(ARE_Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public ARE_Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (toolbar != null && toolbar.getEditText() == this) {
            toolbar.onSelectionChanged(selStart, selEnd);
        }
    }

    // ---- HTML ----

    /** The text as HTML, one paragraph per line; "" for an empty field. */
    public String getHtml() {
        Editable text = getText();
        if (text == null || text.length() == 0) {
            return "";
        }
        // Html.toHtml writes each non-ASCII letter as &#N;: the letters themselves are stored, for search and readers.
        Matcher entity = ENTITY.matcher(Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL));
        StringBuffer html = new StringBuffer();
        while (entity.find()) {
            entity.appendReplacement(html, new String(Character.toChars(Integer.parseInt(entity.group(1)))));
        }
        return entity.appendTail(html).toString();
    }

    private static final Pattern ENTITY = Pattern.compile("&#(\\d+);");

    /** Replaces the text with the parsed HTML; null or "" empties the field. */
    public void fromHtml(String html) {
        restoring = true;
        try {
            setText(parseHtml(html));
        } finally {
            restoring = false;
        }
        // Loaded text starts a new history, so undo never goes back past it.
        history.clear();
        historyIndex = -1;
        recordHistory();
    }

    private static final Pattern TAG = Pattern.compile("<(/?)span\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern FONT_SIZE = Pattern.compile("font-size:\\s*([0-9.]+)px", Pattern.CASE_INSENSITIVE);

    /**
     * Html.fromHtml drops font sizes, so each size span is renamed to a tag of its own
     * (are_size_N) before parsing and turned back into an AbsoluteSizeSpan by the tag handler.
     */
    public static CharSequence parseHtml(String html) {
        if (html == null || html.isEmpty()) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        ArrayList<String> open = new ArrayList<>();
        Matcher m = TAG.matcher(html);
        int last = 0;
        while (m.find()) {
            out.append(html, last, m.start());
            last = m.end();
            if (m.group(1).isEmpty()) {
                Matcher size = FONT_SIZE.matcher(m.group(2));
                if (size.find()) {
                    String tag = "are_size_" + Math.round(Float.parseFloat(size.group(1)));
                    open.add(tag);
                    out.append('<').append(tag).append('>');
                } else {
                    open.add(null);
                    out.append(m.group());
                }
            } else {
                String tag = open.isEmpty() ? null : open.remove(open.size() - 1);
                out.append(tag != null ? "</" + tag + ">" : m.group());
            }
        }
        out.append(html.substring(last));
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(out.toString(), Html.FROM_HTML_MODE_COMPACT, null, new SizeTagHandler()));
        // Paragraph ends come back as a trailing line break, which the field did not have.
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text.delete(text.length() - 1, text.length());
        }
        return text;
    }

    private static final class SizeMark {
        final int size;

        SizeMark(int size) {
            this.size = size;
        }
    }

    private static final class SizeTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (!tag.toLowerCase().startsWith("are_size_")) {
                return;
            }
            int size;
            try {
                size = Integer.parseInt(tag.substring("are_size_".length()));
            } catch (NumberFormatException e) {
                return;
            }
            if (opening) {
                output.setSpan(new SizeMark(size), output.length(), output.length(), Spannable.SPAN_MARK_MARK);
            } else {
                SizeMark[] marks = output.getSpans(0, output.length(), SizeMark.class);
                for (int i = marks.length - 1; i >= 0; i--) {
                    if (marks[i].size == size) {
                        int start = output.getSpanStart(marks[i]);
                        output.removeSpan(marks[i]);
                        if (start < output.length()) {
                            output.setSpan(new AbsoluteSizeSpan(size, true), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                    }
                }
            }
        }
    }

    // ---- undo / redo ----

    /** Adds the current text to the undo history; styles call it after changing spans. */
    public void recordHistory() {
        Editable text = getText();
        CharSequence snapshot = new SpannableStringBuilder(text == null ? "" : text);
        if (historyIndex >= 0 && historyIndex < history.size()
                && history.get(historyIndex).toString().equals(snapshot.toString())
                && !(snapshot instanceof Spanned && spansDiffer((Spanned) history.get(historyIndex), (Spanned) snapshot))) {
            return;
        }
        // A new edit drops the states that were undone.
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1);
        }
        history.add(snapshot);
        if (history.size() > MAX_HISTORY) {
            history.remove(0);
        }
        historyIndex = history.size() - 1;
    }

    private static boolean spansDiffer(Spanned a, Spanned b) {
        return a.getSpans(0, a.length(), Object.class).length != b.getSpans(0, b.length(), Object.class).length;
    }

    public boolean canUndo() {
        return historyIndex > 0;
    }

    public boolean canRedo() {
        return historyIndex >= 0 && historyIndex < history.size() - 1;
    }

    public void undo() {
        if (canUndo()) {
            historyIndex--;
            restore(history.get(historyIndex));
        }
    }

    public void redo() {
        if (canRedo()) {
            historyIndex++;
            restore(history.get(historyIndex));
        }
    }

    private void restore(CharSequence state) {
        restoring = true;
        try {
            setText(new SpannableStringBuilder(state));
            setSelection(length());
        } finally {
            restoring = false;
        }
    }
}
