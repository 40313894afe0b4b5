/*
 * One object serving five callback interfaces, each reading the single target field its own way.
 * Tag removal casts it to the diary editor, album selection to the image picker activity, and
 * getType to a Type. The failure and reward callbacks ignore it. Callers must pass a target that
 * matches the interface they use, since each cast fails otherwise.
 */
package app.listeners;

import helpers.ActivityUtils;

import app.ads.AdManager;
import app.model.MediaAlbum;

import com.google.android.gms.tasks.OnFailureListener;
import com.test.secretdairy.Activity.ImageActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;

import d6.t_2;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.selection.GroupSelectionState;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.ui.ImageListAdapter;
import app.ui.ItemRemover;

import app.network.RequestHandle;
import http.CallCallback;
import http.CallFuture;
import http.ResponseAdapter;

public final class MultiCallback implements t_2, GroupSelectionState, ItemRemover, OnFailureListener, ResponseAdapter {

    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    @Override // app.ui.ItemRemover
    public final void removeTagAt(int position) {
        MyDiaryEditActivity editActivity = (MyDiaryEditActivity) this.target;
        // The position must be a valid index into the editor's tags, or List.remove throws
        // IndexOutOfBoundsException; the tag adapter is then called so the list is redrawn.
        editActivity.tags.remove(position);
        editActivity.tagAdapter.d();
    }

    @Override // gallery.GroupSelectionState
    public final void onFolderSelected(int folderIndex) {
        ImageActivity imageActivity = (ImageActivity) this.target;
        // The album's items are copied, so later changes to imageList leave the album itself
        // unchanged.
        imageActivity.imageList = new ArrayList(((MediaAlbum) imageActivity.folderList.get(folderIndex)).mediaItems);
        // An album without a caption is labelled with the all_image string.
        if (((MediaAlbum) imageActivity.folderList.get(folderIndex)).caption != null) {
            imageActivity.folderNameTextView.setText(((MediaAlbum) imageActivity.folderList.get(folderIndex)).caption);
        } else {
            imageActivity.folderNameTextView.setText(imageActivity.getResources().getString(R.string.all_image));
        }
        ArrayList images = imageActivity.imageList;
        // An empty album still replaces the adapter's items, so the grid shows no images.
        if (images == null) {
            return;
        }
        ImageListAdapter imageListAdapter = imageActivity.imageAdapter;
        ArrayList selectedImages = imageActivity.imageList;
        // The adapter gets a further copy of its own before it is told to redraw.
        imageListAdapter.images = new ArrayList(selectedImages);
        imageListAdapter.notifyDataSetChanged();
    }

    @Override // http.ResponseAdapter
    public final Type getType() {
        return (Type) this.target;
    }

    @Override // http.ResponseAdapter
    public final Object awaitResult(RequestHandle call) {
        // Returns the future at once without blocking; the call is enqueued with a CallCallback
        // that holds this adapter and the future.
        CallFuture future = new CallFuture(call);
        call.enqueue(new CallCallback(0, this, future));
        return future;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        exc.printStackTrace();
    }

    @Override // d6.t_2
    public final void onUserEarnedReward(y6.b_2 rewardItem) {
        ActivityUtils.logDebug("MasterCommanAdClass", "onUserEarnedRewardInterstitial: true");
        // This static flag records that the user earned the reward from a rewarded interstitial
        // ad.
        AdManager.isRewardLoaded = true;
    }
}
