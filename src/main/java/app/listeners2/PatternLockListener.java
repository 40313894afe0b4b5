/*
 * Holds one target object and uses it in two ways. The pattern check treats it as a LockActivity.
 * The byte-writing methods treat it as a ByteArrayOutputStream. Each method casts target itself,
 * so calling a method of the other group throws ClassCastException. The no-argument constructor
 * creates a fresh stream for the writing methods. The progress, start, cleared and pressure
 * callbacks do nothing.
 */
package app.listeners2;

import android.graphics.Color;
import android.os.Handler;

import com.test.secretdairy.Activity.LockActivity;

import events.StreamListener;
import patternlock.PatternIndexer;
import patternlock.PatternKey;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.ByteArrayOutputStream;

public final class PatternLockListener implements PatternIndexer, StreamListener {
    public final Object target;

    public PatternLockListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onProgress(int i) {
    }

    public final byte[] toBytes() {
        return ((ByteArrayOutputStream) this.target).toByteArray();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final int indexOf(PatternKey patternKey) {
        // The pattern is read from its string form split on "-". For example "0-1-2" gives 3
        // parts, which is below 4, so the red hint shows and 2 is returned.
        String[] split = patternKey.toString().split("-");
        LockActivity lockActivity = (LockActivity) this.target;
        if (split.length < 4) {
            lockActivity.passwordTextView.setTextColor(Color.parseColor("#ff0000"));
            lockActivity.passwordTextView.setText(R.string.you_need_to_connect_at_least_4_dots);
            return 2;
        } else if (lockActivity.enteredPin.equals(patternKey)) {
            new Handler().postDelayed(new app.bottomsheet.DispatchRunnable(this, 5), 100L);
            return 1;
        } else {
            int count = lockActivity.pinCount;
            // The first pattern drawn is stored and the user is asked to repeat it. Later
            // mismatches show an error and keep the first pattern.
            if (count == 0) {
                lockActivity.pinCount = 1;
                lockActivity.enteredPin = patternKey;
                lockActivity.passwordTextView.setText(R.string.unlockPatternAgain);
                lockActivity.passwordTextView.setTextColor(lockActivity.getColor(R.color.black));
                return 2;
            }
            lockActivity.passwordTextView.setTextColor(lockActivity.getColor(R.color.color_red));
            lockActivity.passwordTextView.setText(R.string.patternNotMatchPrevious);
            return 2;
        }
    }

    @Override
    public final void onPatternCleared() {
    }

    @Override
    public final void onPressure(float f) {
    }

    public final void writeBytes(byte[] bytes) {
        // Checked exceptions from the stream are rethrown as RuntimeException with the same
        // message.
        try {
            ((ByteArrayOutputStream) this.target).write(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Writes the int big-endian. ByteArrayOutputStream.write(int) keeps the low 8 bits, so
     * 0x01020304 becomes 01 02 03 04.
     */
    public final void writeInt(int i) {
        ((ByteArrayOutputStream) this.target).write((byte) (i >>> 24));
        ((ByteArrayOutputStream) this.target).write((byte) (i >>> 16));
        ((ByteArrayOutputStream) this.target).write((byte) (i >>> 8));
        ((ByteArrayOutputStream) this.target).write((byte) i);
    }

    /**
     * Appends the certificate's encoded bytes. An encoding failure is rethrown as
     * RuntimeException.
     */
    public final void writeCertificate(java.security.cert.Certificate certificate) {
        try {
            ((ByteArrayOutputStream) this.target).write(certificate.getEncoded());
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public PatternLockListener() {
        this.target = new ByteArrayOutputStream();
    }
}
