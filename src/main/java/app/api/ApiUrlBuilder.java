package app.api;

import app.ui.ImageListAdapter;
import app.ui.MediaListAdapter;

import com.test.secretdairy.Model.MediaItem;

import utils.AppUtils;

/**
 * A (target, payload, code) object of the editor and picker lists (also imported as
 * app.support., app.callback., app.tasks., b9. and app.callbacks.PendingItemAction). It is not the
 * ad-config URL builder api.ApiUrlBuilder, which only shares the name.
 * Codes 19 (bullet picker: activity = the editor, item = the bullet list), 20 (add-tag dialog) and
 * 23 (checklist: activity = its holder, item = the checklist MediaItem) only carry their two
 * objects. Codes 21, 22 and 24 are the step run once a rewarded ad has been earned in a picker: the
 * picked item is added to the selection of the audio/video list (21, 24) or of the image grid (22).
 */
public final class ApiUrlBuilder implements Runnable {
    public final Object activity;
    public final Object item;
    public final int code;

    public ApiUrlBuilder(Object activity, Object item, int code) {
        this.activity = activity;
        this.item = item;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 21:
            case 24:
                ((MediaListAdapter) activity).addItem((MediaItem) item);
                return;
            case 22: {
                ImageListAdapter adapter = (ImageListAdapter) activity;
                MediaItem mediaItem = (MediaItem) item;
                adapter.extraItems.add(mediaItem);
                adapter.selectedPaths.add(mediaItem.getPath());
                AppUtils.selectedCount++;
                adapter.notifyDataSetChanged();
                return;
            }
            default:
        }
    }
}
