/*
 * Receives a bitmap loaded by Glide and shares it. The bitmap is scaled to an 800 px bound,
 * written as a PNG into the cache directory, turned into a FileProvider URI and offered through a
 * share chooser. Type 0 takes its context from an ImagePreviewActivity and any other type from a
 * MediaEditAdapter's activity; the steps are otherwise the same.
 */
package app.listeners2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.test.secretdairy.Activity.ImagePreviewActivity;

import app.ui.MediaEditAdapter;
import utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ShareBitmapTarget extends CustomTarget<Bitmap> {
    public final int type;
    public final Object source;

    /**
     * source must be an ImagePreviewActivity when i is 0 and a MediaEditAdapter otherwise. The
     * cast in shareBitmap throws if it is not.
     */
    public ShareBitmapTarget(Object source, int i) {
        super();
        this.type = i;
        this.source = source;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        switch (this.type) {
            case 0:
                shareBitmap((Bitmap) obj);
                return;
            default:
                shareBitmap((Bitmap) obj);
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    /**
     * A failed write prints a stack trace and returns, and a rejected FileProvider URI returns, so
     * in both cases nothing is shared and the caller is not told.
     */
    public final void shareBitmap(Bitmap bitmap) {
        // Scale so that the longer side is 800 px
        int width = 800;
        int height;
        switch (this.type) {
            case 0:
                ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) this.source;
                int imageConstraints = ImagePreviewActivity.START_INDEX;
                // The aspect ratio decides which side becomes 800. For example, 2000x1000 gives
                // 2.0, so the width stays 800 and the height becomes 400. 500x1000 gives 0.5, so
                // the width becomes 400 and the height 800. A square bitmap takes the else branch
                // and becomes 800x800.
                float width2 = ((float) bitmap.getWidth()) / bitmap.getHeight();
                if (width2 > 1.0f) {
                    height = (int) (800 / width2);
                } else {
                    width = (int) (800 * width2);
                    height = 800;
                }
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                File file = new File(imagePreviewActivity.getCacheDir(), "TEMP_IMAGE" + AppUtils.timestamp() + ".png");
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // compress reports failure by returning false, so that case is turned into an
                    // IOException and follows the same exit. The quality value is ignored for
                    // lossless PNG.
                    if (!resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                        throw new IOException("PNG write failed");
                    }
                    fileOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // getUriForFile throws IllegalArgumentException when the file is outside the
                    // paths configured for the packageName + ".provider" authority. That case ends
                    // without sharing.
                    Uri uriFromFile = FileProvider.getUriForFile(imagePreviewActivity, imagePreviewActivity.getPackageName() + ".provider", file);
                    // The chooser lists the apps that accept ACTION_SEND with an image MIME type
                    // and a stream extra.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uriFromFile);
                    intent.setType("image/*");
                    imagePreviewActivity.startActivity(Intent.createChooser(intent, "Share image via..."));
                    return;
                } catch (IllegalArgumentException unused) {
                    return;
                }
            default:
                // This branch repeats the same steps, using mediaEditAdapter.activity for the
                // cache directory, the provider and startActivity.
                MediaEditAdapter mediaEditAdapter = (MediaEditAdapter) this.source;
                MediaPlayer mediaPlayer = MediaEditAdapter.player;
                float width4 = ((float) bitmap.getWidth()) / bitmap.getHeight();
                if (width4 > 1.0f) {
                    height = (int) (800 / width4);
                } else {
                    width = (int) (800 * width4);
                    height = 800;
                }
                Bitmap resizedBitmap2 = Bitmap.createScaledBitmap(bitmap, width, height, true);
                File file2 = new File(mediaEditAdapter.activity.getCacheDir(), "TEMP_IMAGE" + AppUtils.timestamp() + ".png");
                try (FileOutputStream fileOutputStream2 = new FileOutputStream(file2)) {
                    if (!resizedBitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2)) {
                        throw new IOException("PNG write failed");
                    }
                    fileOutputStream2.flush();
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return;
                }
                try {
                    Uri uriFromFile2 = FileProvider.getUriForFile(mediaEditAdapter.activity, mediaEditAdapter.activity.getPackageName() + ".provider", file2);
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.putExtra("android.intent.extra.STREAM", uriFromFile2);
                    intent2.setType("image/*");
                    mediaEditAdapter.activity.startActivity(Intent.createChooser(intent2, "Share image via..."));
                    return;
                } catch (IllegalArgumentException unused3) {
                    return;
                }
        }
    }
}
