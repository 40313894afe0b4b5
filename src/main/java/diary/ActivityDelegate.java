/*
 * Wraps one untyped target, and most methods cast it to the type they need: a Calendar, an
 * image-picker activity, a Type, an OutputStream or an OCR activity. Only the methods matching the
 * constructor's argument can run without a ClassCastException. The OutputStream methods form an
 * ASN.1 BER-style writer. writeTag and writeVarint emit identifier and length bytes,
 * writeByteArray and writeGroup frame contents, and writeMessages hands each element this writer
 * to encode itself. varintSize and computeSizeWithPrefix predict those byte counts.
 */
package diary;

import adapters.BackgroundGridAdapter;

import app.ads.AdManager;

import app.model.MediaAlbum;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.test.secretdairy.Activity.ImageBackgroundActivity;
import com.test.secretdairy.Activity.OCRActivity;

import der.DefiniteLengthStream;
import der.DerStream;
import der.EncodableElement;
import der.PrimitiveElement;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import http.CallCallback;
import http.CallFuture;
import app.network.RequestHandle;
import http.ResponseAdapter;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.listeners2.OcrTextClickListener;

import ocr.RecognizedText;


import app.selection.GroupSelectionState;

import app.ui.MediaAdapter2;

import helpers.ActivityUtils;

public class ActivityDelegate implements DayNameProvider, BackgroundGridAdapter, GroupSelectionState, OnSuccessListener, ResponseAdapter, d6.t_2 {

    @Override
    public final CharSequence getDayName(int dayOfWeek) {
        // This moves the wrapped calendar itself to that weekday.
        Calendar calendar = (Calendar) target;
        // DayNameProvider.today shares one such calendar, so each call leaves its weekday changed
        // for anyone reading it later.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

    @Override
    public final void selectFolder(int position) {
        ImageBackgroundActivity imageBackgroundActivity = (ImageBackgroundActivity) target;
        // Position indexes folderList, and the album's mediaItems are copied, so changes to
        // imageList do not reach the album.
        imageBackgroundActivity.imageList = new ArrayList<>(((MediaAlbum) imageBackgroundActivity.folderList.get(position)).mediaItems);
        if (((MediaAlbum) imageBackgroundActivity.folderList.get(position)).caption != null) {
            imageBackgroundActivity.folderNameTextView.setText(((MediaAlbum) imageBackgroundActivity.folderList.get(position)).caption);
        } else {
            imageBackgroundActivity.folderNameTextView.setText(imageBackgroundActivity.getResources().getString(R.string.all_image));
        }
        // The adapter always shows the picked album's items, even when that album is empty.
        if (imageBackgroundActivity.imageList != null) {
            MediaAdapter2 imageAdapter = imageBackgroundActivity.imageAdapter;
            // A second copy keeps the adapter's list separate from imageList.
            imageAdapter.items = new ArrayList<>(imageBackgroundActivity.imageList);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final Type getType() {
        return (Type) target;
    }

    @Override
    public final Object awaitResult(RequestHandle completion) {
        // The future is returned right after enqueueing, before any response arrives; the call's
        // callback is a CallCallback holding 1, this adapter and that future.
        CallFuture cancellable = new CallFuture(completion);

        completion.enqueue(new CallCallback(1, this, cancellable));

        return cancellable;
    }

    public DerStream createWriter() {
        // createWriter and createStream wrap the same target stream, so their bytes interleave
        // with this object's own writes.
        return new DerStream((OutputStream) target);
    }

    public DefiniteLengthStream createStream() {
        return new DefiniteLengthStream((OutputStream) target);
    }

    public final void writeByte(int v) throws IOException {
        ((OutputStream) target).write(v);
    }

    public final void writeBytes(byte[] value, int offset, int length) throws IOException {
        ((OutputStream) target).write(value, offset, length);
    }

    // Short form below 128, otherwise a count byte (0x80 | n) followed by n big-endian bytes.
    public final void writeVarint(int v) throws IOException {
        // Example: 300 is 0x012C, so the loop fills buf[4]=0x2C and buf[3]=0x01, length is 2, the
        // count byte 0x82 goes into buf[2], and the three bytes 82 01 2C are written.
        if (v < 128) {
            writeByte(v);
            return;
        }

        // Five bytes hold the count byte plus the four bytes of an int.
        byte[] buf = new byte[5];
        int i = buf.length;

        while (true) {

            i--;
            buf[i] = (byte) v;
            v >>>= 8;

            if (v == 0)
                break;
        }

        int length = (buf.length) - i;

        i--;
        buf[i] = (byte)(length | 0x80);

        writeBytes(buf, i, length + 1);
    }

    public void writeMessages(EncodableElement[] elements) throws IOException {
        for (EncodableElement element : elements) {
            element.toPrimitive().encode(this, true);
        }
    }

    public final void writeByteArray(byte[] value, int tag, boolean packed) throws IOException {
        // When packed is false no tag byte is written, and only the length and content follow.
        writeOptionalInt(tag, packed);
        writeVarint(value.length);
        writeBytes(value, 0, value.length);
    }

    public final void writeGroup(int tag, boolean packed, EncodableElement[] members) throws IOException {
        writeOptionalInt(tag, packed);
        // 0x80 is the indefinite length form, so the contents run until the two zero bytes written
        // after the members.
        writeByte(128);
        writeMessages(members);
        writeByte(0);
        writeByte(0);
    }

    // Tag numbers of 31 and above are written in the multi-byte base-128 form.
    public final void writeTag(int type, int tag) throws IOException {
        // Example: tag 200 with type 0xA0 gives buf[5]=0x48, then tag becomes 1 and buf[4]=0x81,
        // then buf[3]=0xBF, and the three bytes BF 81 48 are written.
        if (tag < 31) {
            writeByte(type | tag);
        } else {
            byte[] buf = new byte[6];
            // The lowest seven bits go last without the high bit; each earlier byte carries 0x80
            // to show that more bytes follow.
            buf[5] = (byte) (tag & 127);

            int i = 5;

            while (tag > 127) {

                tag >>>= 7;
                i--;
                buf[i] = (byte) ((tag & 127) | 128);
            }

            i--;
            buf[i] = (byte) (type | 31);

            writeBytes(buf, i, 6 - i);
        }
    }

    @Override
    public final void onSuccess(Object taskResult) {
        RecognizedText result = (RecognizedText) taskResult;
        OCRActivity ocrActivity = (OCRActivity) target;
        // The recognized text is stored in the activity's imageUri field and shown; the copy and
        // share listeners both get that same text, with modes 0 and 1.
        String recognizedText = ocrActivity.imageUri = result.text;

        ocrActivity.ocrText.setText(recognizedText);
        String savedText = ocrActivity.imageUri;
        ocrActivity.textDataCard.setVisibility(View.VISIBLE);
        ocrActivity.importToNoteLayout.setVisibility(View.VISIBLE);
        ocrActivity.progressBar.setVisibility(View.GONE);
        ocrActivity.copyText.setOnClickListener(new OcrTextClickListener(ocrActivity, savedText, 0));

        ocrActivity.shareText.setOnClickListener(new OcrTextClickListener(ocrActivity, savedText, 1));
    }

    @Override
    public final void onUserEarnedReward(y6.b_2 reward) {
        ActivityUtils.log("MasterCommanAdClass", "onUserEarnedReward: true");
        AdManager.isRewardLoaded = true;
    }

    public final void writeOptionalInt(int tag, boolean field) throws IOException {
        // Only the low eight bits of the tag are written, so it must already fit in one byte, type
        // bits included.
        if (field) writeByte(tag);
    }

    public void writeMessage(PrimitiveElement msg) throws IOException {
        msg.encode(this, true);
    }

    public void writeMessageList(PrimitiveElement[] msgs) throws IOException {
        for (PrimitiveElement msg : msgs) msg.encode(this, true);
    }

    public final Object target;

    public ActivityDelegate(Calendar today) {
        this.target = today;
        // Reading a field makes Calendar compute all its fields from the date set by
        // DayNameProvider before getDayName later sets DAY_OF_WEEK.
        today.get(Calendar.DAY_OF_WEEK);
    }

    public ActivityDelegate(Object target) {
        this.target = target;
    }

    public static int computeSizeWithPrefix(int v, boolean tag) {
        // Example: 300 content bytes with a tag give 300 + 1 + 3 = 304.
        return v + (tag ? 1 : 0) + varintSize(v);
    }

    public static int varintSize(int v) {
        // For 300 the loop runs twice, giving 3, which matches the bytes writeVarint emits.
        if (v < 128)
            return 1;

        int length = 1;
        int i = v;
        do {
            length++;
            i >>>= 8;

        } while (i != 0);

        return length;
    }
}
