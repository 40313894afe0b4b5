/*
 * Builds the screen for writing or editing a template: a title field plus a stack of inflated
 * content rows in addContentLayout. onCreate reads the intent extras and either refills the title
 * and one row per element of the TEMPLATE_CONTENT JSON array, or starts with a single empty row.
 * onAddTag is the only place rows are created, and it leaves contentEditText and deleteImageView
 * pointing at the newest row, which is how onCreate fills each row right after adding it. Back,
 * add-row and save clicks go to listener objects that receive this activity.
 */
package com.test.secretdairy.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.appevents.j_2;
import com.facebook.internal.m0_2;

import app.core.DispatchClickListener;

import app.data.AppPreferences;

import diary.database.DiaryDatabaseHelper;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;
import com.test.secretdairy.Model.TemplateModel;
import java.util.HashMap;

import org.json.JSONArray;

import app.listeners2.CreateTemplateClickListener;

public class CreateTemplateActivity extends BaseActivity {

	public RelativeLayout protectionLayout;
	public TextView addNewContentView, saveView;
	public LinearLayout addContentLayout;
	public EditText titleEditText;

	public static final int DEFAULT_TAG_INDEX = 0;
	/**
	 * Next index handed out by onAddTag; it is only ever incremented, so an index is never reused.
	 */
	public int tagCount = 0;
	/**
	 * These two fields refer to the most recently inflated row, not to a fixed view; every
	 * onAddTag call replaces them.
	 */
	public EditText contentEditText;
	public ImageView deleteImageView;
	public final ArrayList<View> views = new ArrayList<>();
	public final ArrayList<String> contentList = new ArrayList<>();
	/**
	 * Maps each row view to the index it got when created; index DEFAULT_TAG_INDEX marks the first
	 * row.
	 */
	public final HashMap<View, Integer> tagIndexMap = new HashMap<>();
	/** Templates saved from this screen (DispatchClickListener kind 7 adds each one). */
	public final ArrayList<TemplateModel> templates = new ArrayList<>();


	public DiaryDatabaseHelper tagHelper;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_template);

		tagHelper = new DiaryDatabaseHelper(this, 0);

		protectionLayout = findViewById(R.id.protectionRelativeLayout);
		addNewContentView = findViewById(R.id.addNewContentTextView);
		addContentLayout = findViewById(R.id.addContentLayout);
		saveView = findViewById(R.id.saveTextView);
		titleEditText = findViewById(R.id.titleEditText);


		findViewById(R.id.backImageView).setOnClickListener(new CreateTemplateClickListener(this, 0));
		addNewContentView.setOnClickListener(new CreateTemplateClickListener(this, 1));
		saveView.setOnClickListener(new DispatchClickListener(this, 7));


		if(getIntent() != null) {
			if(getIntent().getExtras() != null) {
				if(getIntent().getExtras().getBoolean("FINISH_MY_ACTIVITY", false)) {
					if(getIntent().getExtras().getBoolean("UPDATE_TEMPLATE", false)) {
						titleEditText.setText(getIntent().getExtras().getString("TEMPLATE_TITLE"));

						try {
							// Each element becomes one row, and onAddTag must run before setText
							// because setText targets the row just added. For ["a","b"], two rows
							// are added holding a and b, with the delete icon hidden only on the
							// first. Any read or parse failure is swallowed, keeping the title and
							// any rows already added.
							JSONArray jsonArray = new JSONArray(getIntent().getExtras().getString("TEMPLATE_CONTENT"));
							for(int i = 0 ; i <jsonArray.length(); i++) {
								onAddTag(addContentLayout);
								contentEditText.setText(jsonArray.get(i).toString());
							}

						} catch(Exception e) {

						}

					} else
						onAddTag(addContentLayout);
				}
				else if(getIntent().getExtras().getBoolean("UPDATE_TEMPLATE", false)) {
					titleEditText.setText(getIntent().getExtras().getString("TEMPLATE_TITLE"));

					try {
						// Same refill as the branch above; this branch runs only when
						// FINISH_MY_ACTIVITY is absent or false.
						JSONArray jsonArray = new JSONArray(getIntent().getExtras().getString("TEMPLATE_CONTENT"));
						for(int i = 0 ; i <jsonArray.length(); i++) {
							onAddTag(addContentLayout);
							contentEditText.setText(jsonArray.get(i).toString());
						}

					} catch(Exception e) {

					}

				}
			} else
				onAddTag(addContentLayout);

		}

	}

	public void onAddTag(View v) {
		LayoutInflater inflater =
				(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.add_edittext_layout, null);
		contentEditText = view.findViewById(R.id.contentEditText);
		deleteImageView = view.findViewById(R.id.deleteImageView);

		// the first content row has no delete button
		tagIndexMap.put(view, tagCount++);
		deleteImageView.setVisibility((tagIndexMap.get(view) == DEFAULT_TAG_INDEX)?View.GONE:View.VISIBLE);
		deleteImageView.setOnClickListener(new m0_2(view, 7));
		// Runs before any caller sets text, so on a fresh row the cursor goes to position 0.
		contentEditText.setSelection(contentEditText.getText().length());

		addContentLayout.addView(view);

	}

	@Override
	public final void onBackPressed()
	{
		j_2.e(this);
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// Checked on every resume, so a change to the eye-protection setting shows when the user
		// comes back to this screen.
		if (AppPreferences.getEyeProtectionMode(this))
		{
			protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
		} else
		{
			protectionLayout.setBackgroundColor(Color.TRANSPARENT);
		}
	}
}
