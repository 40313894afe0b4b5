/*
 * Mirrors an AREditText into a MediaItem: after every text change it reads the editor's full HTML
 * and stores it as the item's sub-data, ignoring the changed range it is given; the other two
 * callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.MediaItem;

public final class MediaTextWatcher implements TextWatcher {

    public final MediaItem item;
    public final AREditText editText;

    public MediaTextWatcher(MediaItem item, AREditText editText) {
        this.item = item;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String html = editText.getHtml();
        item.setSubData(html);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
