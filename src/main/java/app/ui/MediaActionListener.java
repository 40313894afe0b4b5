/*
 * Handles a click on one entry of a media item's popup menu, and actionType, fixed at
 * construction, picks what happens. Each branch reads the item's path and works through the host
 * adapter's activity. The actions share an image as a bitmap loaded by Glide, or share audio or a
 * document through a FileProvider content URI. Others copy audio or a document into MyExportFile
 * under the public Downloads folder, open a document or file, or start PrivacyPolicyActivity with
 * the item. Every branch ends by dismissing the popup.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.listeners2.ShareBitmapTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.test.secretdairy.Activity.PrivacyPolicyActivity;
import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import utils.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class MediaActionListener implements View.OnClickListener {
    public final MediaEditAdapter host;
    public final MediaItem mediaItem;
    /**
     * Dismissed at the end of every branch of onClick, whether the action succeeded, failed or
     * found no file.
     */
    public final PopupWindow popup;
    /**
     * Picks the branch in onClick: 0 through 6 each have their own action, and every other value
     * falls to the default branch, which opens PrivacyPolicyActivity.
     */
    public final int actionType;


    public MediaActionListener(MediaEditAdapter host, MediaItem mediaItem, PopupWindow popup, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.mediaItem = mediaItem;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                String path = mediaItem.getPath();
                try {
                    // Glide loads the bitmap asynchronously, so the popup is dismissed below
                    // before the image arrives; only exceptions thrown while starting the request
                    // are caught and printed here. ShareBitmapTarget is given the host and 1.
                    RequestBuilder request = Glide.with(host.activity).asBitmap().load(path);
                    request.into(new ShareBitmapTarget(host, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popup.dismiss();
                return;
            }
            case 1: {
                File audioFile = new File(mediaItem.getPath());
                Activity activity = host.activity;
                if (audioFile.exists()) {
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared in the manifest; getUriForFile throws
                    // IllegalArgumentException if the file lies outside that provider's configured
                    // paths.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", audioFile);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("audio/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the app picked in the
                    // chooser read the content URI.
                    intent.addFlags(1);
                    activity.startActivity(Intent.createChooser(intent, "Share Audio"));
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.audio_file_does_not_exist));
                }
                popup.dismiss();
                return;
            }
            case 2: {
                Context context = host.activity;
                File sourceFile = new File(mediaItem.getPath());
                // When the source file is missing, no toast is shown and only the popup closes.
                if (sourceFile.exists()) {
                    File exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "MyExportFile");
                    // mkdirs creates Downloads/MyExportFile and any missing parents on first use.
                    if (!exportDir.exists()) exportDir.mkdirs();
                    // Takes the extension from the last dot, including the dot: "clip.m4a" gives
                    // ".m4a". A name with no dot gets no extension.
                    String extension = sourceFile.getName().lastIndexOf(".") < 0 ? "" : sourceFile.getName().substring(sourceFile.getName().lastIndexOf("."));
                    // For a source named clip.m4a the copy is named MY_AUDIO_, then the
                    // AppUtils.timestamp() value, then .m4a.
                    String fileName = "MY_AUDIO_" + AppUtils.timestamp() + extension;

                    File targetFile = new File(exportDir, fileName);
                    try {
                        // copyFile is a static helper on MediaEditAdapter; an IOException from it
                        // shows the download_failed toast instead of the success toast.
                        MediaEditAdapter.copyFile(sourceFile, targetFile);
                        AppUtils.showToast(context, context.getString(R.string.audio_download_successfully));
                    } catch (IOException e) {
                        e.printStackTrace();
                        AppUtils.showToast(context, context.getString(R.string.download_failed));
                    }
                }
                popup.dismiss();
                return;
            }
            case 3: {
                host.openDocument(mediaItem);
                popup.dismiss();
                return;
            }
            case 4: {
                Activity activity = host.activity;
                File documentFile = new File(mediaItem.getPath());
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", documentFile);
                Intent intent = new Intent("android.intent.action.SEND");
                String mimeType = null;
                String extension = MimeTypeMap.getFileExtensionFromUrl(mediaItem.getPath());
                if (extension != null) {
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                }

                intent.setType(mimeType == null ? "*/*" : mimeType);
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.addFlags(1);
                // resolveActivity returns null when no installed app handles a SEND of this type,
                // so a short toast (duration 0 is Toast.LENGTH_SHORT) replaces the chooser.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                } else {
                    Toast.makeText(activity, "No app found to share this document", 0).show();
                }

                popup.dismiss();
                return;
            }
            case 5: {
                Context context = host.activity;
                File sourceFile = new File(mediaItem.getPath());
                // A missing source skips the copy and goes straight to the download_failed toast
                // below.
                if (sourceFile.exists()) {
                    File exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "MyExportFile");
                    if (!exportDir.exists()) exportDir.mkdirs();
                    String fileName = "MY_DOCUMENT_" + AppUtils.timestamp();
                    // The extension comes from the lowercased title, not the path: a title
                    // "Report.PDF" gives ".pdf", and a title ending in none of the listed suffixes
                    // keeps ".dat". The first match in list order wins.
                    String title = mediaItem.getTitle().toLowerCase();
                    String[] extensions = new String[]{".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".txt", ".zip"};
                    String extension = ".dat";

                    for (String candidate : extensions) {
                        if (title.endsWith(candidate)) {
                            extension = candidate;
                            break;
                        }
                    }

                    File targetFile = new File(exportDir, fileName + extension);

                    try {
                        // Both streams close before either the success return or the catch; an
                        // IOException from reading, writing or closing skips the return and
                        // reaches the download_failed toast.
                        try (InputStream input = new FileInputStream(sourceFile);
                             OutputStream output = new FileOutputStream(targetFile)) {
                            byte[] buffer = new byte[1024];

                            while (true) {
                                int read = input.read(buffer);
                                // read returns -1 at end of stream, which ends the copy; each pass
                                // writes only the bytes actually read into the 1024-byte buffer.
                                if (read <= 0) {
                                    break;
                                }

                                output.write(buffer, 0, read);
                            }

                            // Asks the media scanner to index the new file so it is listed
                            // alongside other Downloads content; no completion callback is
                            // registered.
                            MediaScannerConnection.scanFile(context, new String[]{targetFile.getAbsolutePath()}, null, null);
                            AppUtils.showToast(context, context.getString(R.string.document_download_successfully));
                        }
                        popup.dismiss();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached only when the source file is missing or the copy threw an IOException.
                AppUtils.showToast(context, context.getString(R.string.download_failed));

                popup.dismiss();
                return;
            }
            case 6: {
                AppUtils.openFile(host.activity, mediaItem.getPath());
                popup.dismiss();
                return;
            }
            default: {
                Activity activity = host.activity;
                // Any actionType outside 0 to 6 lands here, passing the item under the extra key
                // "mediaItem".
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class).putExtra("mediaItem", mediaItem));
                popup.dismiss();
            }
        }
    }
}
