/*
 * Sets up a screen for cropping and drawing on one image. onCreate loads the file named by the
 * "imageToEdit" extra into the crop view, configures the crop frame and the drawing view, and
 * attaches shared listener classes to the buttons. Each listener gets this activity plus an
 * integer code, and that code is the only thing that tells one listener instance from another. The
 * brush seek bar and the drawing view both start at size 15, so the slider matches the brush.
 * onResume repaints the protection overlay from the eye protection preference each time the screen
 * returns.
 */
package com.test.secretdairy.Activity;

import app.ui.StyleAdapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;
import com.redhoodhan.draw.DrawView;
import com.test.secretdairy.CropImage.CropImageView;

import app.crop.CropMode;
import app.crop.GuideShowMode;

import app.ads.AdManager;

import app.config.AdConfig;

import app.data.AppPreferences;

import app.drawing.LineType;

import app.listeners2.BrushSizeSeekBarListener;
import app.listeners2.DrawToolClickListener;
import app.listeners2.EditImageClickListener;
import app.listeners2.UndoRedoSetup;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class EditImageActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Decoded from imagePath in onCreate. It stays null if decoding throws, and if it is null the
     * crop view is given no image.
     */
    public Bitmap bitmap;
    public String imagePath;
    /**
     * Read from the "imagePosition" extra, and -1 when the intent carries none.
     */
    public int imagePosition;

    public CropImageView cropImageView;
    public DrawView drawView;

    public LinearLayout bottomLayout;
    public RelativeLayout protectionLayout;
    public ImageView backButton;
    public ImageView cropButton;
    public ImageView rotateButton;
    public ImageView drawButton;
    public ImageView importButton;
    public ImageView undoButton;
    public ImageView redoButton;
    public SeekBar drawSeekBar;

    public RelativeLayout brush1Layout;
    public RelativeLayout brush2Layout;
    public RelativeLayout brush3Layout;
    public RelativeLayout eraserLayout;
    public ImageView brush1Button;
    public ImageView brush2Button;
    public ImageView brush3Button;
    public ImageView eraserButton;
    public ImageView backgroundButton;


    public RecyclerView colorRecyclerView;
    /**
     * Built from the hex strings in R.array.draw_colors and handed the drawView, in onCreate.
     */
    public StyleAdapter colorAdapter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        // The ad config decides between the preloaded banner and the normal banner
        AdConfig adConfig = AdManager.adConfig;
        // A null config takes the else branch and shows the normal banner, the same as any
        // preloadBannerFlag other than 1.
        if(adConfig != null && adConfig.preloadBannerFlag==1){
            AdManager.loadPreloadBannerAd(EditImageActivity.this);
        }else {
            AdManager.showNormalBannerAd(EditImageActivity.this,false);
        }

        BaseActivity.applyStatusBarColor(this, getResources().getColor(R.color.black));

        imagePath = getIntent().getStringExtra("imageToEdit");
        // -1 is the default when the extra is missing.
        imagePosition = getIntent().getIntExtra("imagePosition", -1);


        backButton = findViewById(R.id.backImage);
        cropImageView = findViewById(R.id.myImageView);
        rotateButton = findViewById(R.id.rotateImageView);

        cropButton = findViewById(R.id.cropImageView);
        drawButton = findViewById(R.id.drawImageView);
        importButton = findViewById(R.id.importImageView);
        drawView = findViewById(R.id.drawView);

        undoButton = findViewById(R.id.undoImageView);
        redoButton = findViewById(R.id.redoImageView);

        brush1Layout = findViewById(R.id.brush1RelativeLayout);
        brush2Layout = findViewById(R.id.brush2RelativeLayout);
        brush3Layout = findViewById(R.id.brush3RelativeLayout);
        eraserLayout = findViewById(R.id.eraserRelativeLayout);

        brush1Button = findViewById(R.id.brush1ImageView);
        brush2Button = findViewById(R.id.brush2ImageView);
        brush3Button = findViewById(R.id.brush3ImageView);
        eraserButton = findViewById(R.id.eraserImageView);
        backgroundButton = findViewById(R.id.backgroundImageView);

        bottomLayout = findViewById(R.id.bottomLinearLayout);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);

        colorRecyclerView = findViewById(R.id.colorRecyclerView);
        drawSeekBar = findViewById(R.id.drawSeekbar);
        ProgressBar saveProgressBar = findViewById(R.id.saveProgressBar);


        // Uri.fromFile gives a file URI, so imagePath must be a local file path. A null extra
        // makes new File throw a NullPointerException here, outside the try.
        Uri bitmapUri = Uri.fromFile(new File(imagePath));
        try {
            // An IOException is only printed, so the screen still opens, with an empty crop view.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), bitmapUri);
            if (bitmap != null) {
                cropImageView.setImageBitmap(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // FREE lets the frame take any aspect ratio. Guides appear only while touching, but
        // handles are always drawn.
        cropImageView.setCropMode(CropMode.FREE);
        cropImageView.setGuideColor(Color.WHITE);
        cropImageView.setGuideShowMode(GuideShowMode.SHOW_ON_TOUCH);
        cropImageView.setGuideStrokeWeightInDp(1);
        cropImageView.setHandleColor(Color.WHITE);
        cropImageView.setHandleShadowEnabled(true);
        cropImageView.setHandleShowMode(GuideShowMode.SHOW_ALWAYS);
        cropImageView.setHandleSizeInDp(10);
        cropImageView.setFrameColor(Color.WHITE);
        cropImageView.setFrameStrokeWeightInDp(1);
        // PNG is lossless, so Bitmap.compress ignores the quality value for this format.
        cropImageView.setCompressQuality(100);
        cropImageView.setCompressFormat(Bitmap.CompressFormat.PNG);
        cropImageView.setTouchPaddingInDp(15);

        drawView.setLineType(LineType.SOLID);
        // Brush 1 starts as the enlarged, selected icon alongside the solid line and size 15 set
        // here.
        highlightBrush(brush1Button);
        drawView.setBrushSize(15);

        // One listener class serves these four buttons, and the second argument alone
        // distinguishes them. Keep each code tied to its button.
        drawButton.setOnClickListener(new EditImageClickListener(this, 0));
        cropButton.setOnClickListener(new EditImageClickListener(this, 1));
        rotateButton.setOnClickListener(new EditImageClickListener(this, 2));
        importButton.setOnClickListener(new EditImageClickListener(this, 3));

        brush1Layout.setOnClickListener(new DrawToolClickListener(this, 0));
        brush2Layout.setOnClickListener(new DrawToolClickListener(this, 1));
        brush3Layout.setOnClickListener(new DrawToolClickListener(this, 2));
        eraserLayout.setOnClickListener(new DrawToolClickListener(this, 3));

        // Drawing presses reach UndoRedoSetup through this callback. Undo, redo and back use codes
        // 4, 5 and 6 of the same DrawToolClickListener that takes 0 to 3 for the tools above.
        drawView.setDrawViewPressCallback(new UndoRedoSetup(this, 1));
        redoButton.setOnClickListener(new DrawToolClickListener(this, 5));
        undoButton.setOnClickListener(new DrawToolClickListener(this, 4));
        backButton.setOnClickListener(new DrawToolClickListener(this, 6));

        // Matches setBrushSize(15) above, so the slider and the brush agree before the first
        // change. Change both together.
        drawSeekBar.setProgress(15);
        drawSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekBarListener(this, 1));
        String[] color_hex_array = getApplicationContext().getResources().getStringArray(R.array.draw_colors);

        ArrayList<String> colorHexList = new ArrayList<>();
        // Copies the resource array into a list for the adapter.
        for (int i = 0; i < color_hex_array.length; i++)
            colorHexList.add(color_hex_array[i]);

        // The adapter receives the drawView, so picking a colour can act on the drawing directly.
        colorAdapter = new StyleAdapter(this, colorHexList, drawView, 1);
        // A horizontal, non-reversed strip of colours.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        colorRecyclerView.setLayoutManager(layoutManager);
        colorRecyclerView.setAdapter(colorAdapter);

    }

    // Enlarges the selected tool icon and shrinks the others
    public final void highlightBrush(ImageView selectedBrush) {
        // Example: highlightBrush(eraserButton) sizes the eraser at 70dp and the three brushes at
        // 50dp. backgroundButton is never compared and always gets 50dp. Passing any other view
        // leaves every icon at 50dp.
        setButtonSizeDp(brush1Button, (selectedBrush == brush1Button) ? 70 : 50);
        setButtonSizeDp(brush2Button, (selectedBrush == brush2Button) ? 70 : 50);
        setButtonSizeDp(brush3Button, (selectedBrush == brush3Button) ? 70 : 50);
        setButtonSizeDp(eraserButton, (selectedBrush == eraserButton) ? 70 : 50);
        setButtonSizeDp(backgroundButton, 50);
    }

    public final void setButtonSizeDp(ImageView button, int dp) {
        // Converts dp to pixels with the display density. For example, 70dp at density 2.0 gives
        // 140px, and the int cast drops any fraction.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        button.getLayoutParams().height = px;
        button.getLayoutParams().width = px;
        // The LayoutParams fields are changed in place, which does not by itself trigger a
        // relayout, so this request is needed for the new size to show.
        button.requestLayout();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so this call alone decides what Back does on this
        // screen.
        j_2.e(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read on every resume, so a change made on another screen shows on return. When the mode
        // is off, the overlay is transparent.
        protectionLayout.setBackgroundColor(AppPreferences.getEyeProtectionMode(this) ? getColor(R.color.colorEyesProtectaion) : Color.TRANSPARENT);
    }
}
