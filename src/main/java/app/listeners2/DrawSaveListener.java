/*
 * Saves the current drawing as a JPEG and returns it to the caller. The bitmap from DrawActivity's
 * shared drawView is painted over white, rotated by the activity's selectedTool value in degrees
 * and written to a new media file. It is then wrapped in an image MediaItem and placed under
 * "selectedDraw" as an OK result. The activity closes whether or not the write succeeds.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

import utils.AppUtils;

import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Model.MediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class DrawSaveListener implements View.OnClickListener {
    public final DrawActivity activity;


    public DrawSaveListener(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Bitmap bitmapData = DrawActivity.drawView.getBitmap();

        final Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap finalImage = Bitmap.createBitmap(bitmapData.getWidth(), bitmapData.getHeight(), conf);
        Canvas canvas = new Canvas(finalImage);
        // JPEG keeps no alpha channel, so the drawing is first composited onto an opaque white
        // bitmap of the same size, and transparent areas end up white.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmapData, 0, 0, null);


        Matrix matrix = new Matrix();
        // postRotate takes degrees: a value of 0 gives an identity matrix and an unrotated copy,
        // while 90 swaps the width and height of the result.
        matrix.postRotate(activity.selectedTool);


        Bitmap rotatedBitmap = Bitmap.createBitmap(
                finalImage,
                0,
                0,
                finalImage.getWidth(),
                finalImage.getHeight(),
                matrix,
                true
        );


        // Save the image to a file
        File savedImageFile = AppUtils.createMediaFile(activity, "DRAW", ".jpg");
        String savedImagePath;
        // Try-with-resources closes the stream. Any exception while opening or compressing sets
        // the path to null, which skips building the result below.
        try (FileOutputStream outStream = new FileOutputStream(savedImageFile)) {
            // Quality 100 is the highest JPEG setting.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            savedImagePath = savedImageFile.getAbsolutePath();
        } catch (Exception ignored) {
            savedImagePath = null;
        }

        if (savedImagePath != null) {

            ArrayList<MediaItem> selectedImages = new ArrayList<>();

            MediaItem selectedImage = new MediaItem();
            // The title is built from a fresh timestamp, while the path and the size come from the
            // file actually written.
            selectedImage.setTitle("DRAW" + AppUtils.timeStamp() + ".jpg");
            selectedImage.setPath(savedImagePath);
            selectedImage.setSize(AppUtils.formatSize(new File(savedImagePath).length()));
            selectedImage.setDate("");
            selectedImage.setDuration("");
            selectedImage.setLink("");
            selectedImage.setSubData("");
            selectedImage.setCheckListAllData(null);
            selectedImage.setTableLayout(null);
            selectedImage.setFont(AppUtils.font);
            selectedImage.setSizeType("0");
            selectedImage.setType(MediaItem.Type.IMAGE);
            selectedImages.add(selectedImage);


            Intent resultIntent = new Intent();
            resultIntent.putParcelableArrayListExtra("selectedDraw", selectedImages);
            activity.setResult(Activity.RESULT_OK, resultIntent);

        }
        // This runs in both outcomes; after a failed write, no result has been set here.
        activity.onBackPressed();
    }
}
