/*
 * Handles the two options of a media item's popup menu. Kind 0 exports the image as a JPEG into a
 * MyExportFile folder under the public Downloads directory and reports success or failure. Any
 * other kind flips the item's size type between "1" and "0" and asks the editing activity to
 * redraw its note list. The popup is dismissed in both cases.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.File;
import java.io.FileOutputStream;

import utils.AppUtils;

public final class PopupOptionClick implements View.OnClickListener {
    public final int kind;
    public final MediaEditAdapter owner;
    public final MediaItem item;
    public final PopupWindow popup;

    public PopupOptionClick(MediaEditAdapter adapter, MediaItem item, PopupWindow window, int kind) {

        this.kind = kind;
        this.owner = adapter;
        this.item = item;
        this.popup = window;
    }

    @Override
    public final void onClick(View view) {

        PopupWindow popup = this.popup;
        MediaEditAdapter owner = this.owner;
        MediaItem item = this.item;

        switch (kind) {

            // ---------------- DOWNLOAD ----------------

            case 0:

                // decodeFile returns null for a missing or undecodable file. The exception that
                // follows is caught below, and a failure toast appears.
                Bitmap img = BitmapFactory.decodeFile(item.getPath());

                Context ctx = owner.activity;

                File downloadsDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS);

                File exportFolder = new File(downloadsDir, "MyExportFile");

                // mkdirs also creates missing parent folders; if it fails, opening the stream
                // throws and the catch below reports the failure.
                if (!exportFolder.exists()) exportFolder.mkdirs();

                // Names each export from AppUtils.getTimestamp(), so exports made at different
                // moments land in separate files.
                String fileName = "MY_IMAGE_" + AppUtils.getTimestamp() + ".jpg";
                File imageFile = new File(exportFolder, fileName);

                try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {

                    // Quality 100 asks for the least JPEG compression; the image is re-encoded
                    // even when the source was already a JPEG.
                    img.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                    outputStream.flush();

                    // Registers the new file with the media store so gallery apps can list it
                    // without waiting for a rescan.
                    MediaScannerConnection.scanFile(
                            ctx,
                            new String[]{imageFile.getAbsolutePath()},
                            new String[]{"image/*"},
                            null
                    );

                    AppUtils.showToast(
                            ctx,
                            ctx.getString(R.string.image_download_successfully)
                    );

                } catch (Exception e) {
                    // Removes any partly written file so a failed export leaves nothing behind.
                    imageFile.delete();
                    AppUtils.showToast(ctx, ctx.getString(R.string.download_failed));
                }

                popup.dismiss();
                return;

            // ---------------- SIZE ----------------

            default:

                // Any value other than "1", not only "0", becomes "1".
                item.setSizeType(
                        item.getSizeType().equals("1") ? "0" : "1"
                );

                ((MyDiaryEditActivity) owner.activity).refreshNoteList();

                popup.dismiss();
        }
    }
}
