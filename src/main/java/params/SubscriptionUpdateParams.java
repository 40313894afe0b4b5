package params;

import android.app.Activity;
import android.content.Intent;

import com.test.secretdairy.Activity.EditImageActivity;
import com.test.secretdairy.Model.MediaItem;

import app.ads.AdManager;
import app.ui.MediaEditAdapter;

/**
 * Runs once the user has earned the image editor (after the ad): opens EditImageActivity for the media item with
 * the same extras as the subscriber path of MediaOptionsClickListener, for a result (request 1001).
 */
public final class SubscriptionUpdateParams implements Runnable {

    public final MediaEditAdapter owner;
    public final MediaItem item;
    public final int position;

    public SubscriptionUpdateParams(MediaEditAdapter owner, MediaItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        Activity activity = owner.activity;
        Intent intent = new Intent(activity, EditImageActivity.class);
        intent.putExtra("MANAGE_ON_ACTIVITY_REQUEST", true);
        intent.putExtra("REQUEST_HANDLE", 1001);
        intent.putExtra("imageToEdit", item.getPath());
        intent.putExtra("imagePosition", owner.countImagesBefore(position));
        AdManager.startNextActivity(activity, intent);
    }
}
