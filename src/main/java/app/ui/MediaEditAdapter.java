/*
 * Binds a note's list of items (image, audio, video, document, link, divider, checklist and table)
 * into a RecyclerView. It maps each item's type to a numeric view type, creates the matching
 * holder layout for that type, and fills the holder in onBindViewHolder. Every holder carries an
 * AREditText, and bindEditText loads it from the item, watches it for edits and hands out focus
 * through static flags in AppUtils. The editMode flag is fixed at construction, so one value holds
 * for every holder: when it is false, info icons are hidden and text fields are disabled. Helper
 * methods serve the click listeners: image and video option popups, a delete dialog, cursor
 * lookup, opening documents and rebuilding table cells from their row models.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.CursorData;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.ModelCells;
import com.test.secretdairy.Model.TableRowModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.api.ApiUrlBuilder;
import utils.AppUtils;
import androidx.appcompat.app.AlertDialog;
import app.core.AlertDialogBuilder;
import app.core.DialogUtils;
import app.core.DispatchClickListener;
import app.font.FontUtils;
import app.listeners2.ActionClickListener2;
import app.listeners2.BrushSizeSeekBarListener;
import app.listeners2.NoteMenuClickListener;
import app.table.FocusChangeListeners;
import app.table.TableCellChangedTextWatcher;
import app.tasks.DelayedRunnable;
import app.util.AdUtils;

public final class MediaEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements are each cast to MediaItem wherever they are read; the adapter reads
     * it in place, so the caller's later changes show up on the next bind or count.
     */
    public final ArrayList items;
    /**
     * Final, so every holder this adapter binds sees the same mode; that is why the icons hidden
     * below never need to be made visible again.
     */
    public final boolean editMode;
    public final Activity activity;
    public final RecyclerView recyclerView;
    /**
     * Static, so one MediaPlayer and one current audio holder are shared by all adapter instances
     * rather than one per adapter.
     */
    public static MediaPlayer player = new MediaPlayer();
    public static AudioViewHolder2 audioHolder = null;
    /**
     * The table fields start at 3 by 3 with no selected cell (-1). Each bind of a table item
     * overwrites them with that holder's values, so they always describe the table that bound most
     * recently.
     */
    public int tableColumnCount = 3;
    public int tableRowCount = 3;
    public TableLayout tableLayout;
    public HorizontalScrollView tableScroll;
    public ImageView tableMoveUp;
    public ImageView tableMoveDown;
    public int tableSelectedRow = -1;
    public int tableSelectedColumn = -1;

    public boolean loadingFlag = false;
    public boolean pendingFlag = false;

    /**
     * One ItemTouchHelper per checklist RecyclerView. The old helper can then be detached before a
     * recycled list gets a new one, and the weak keys let entries drop once the views are gone.
     */
    private final Map<RecyclerView, ItemTouchHelper> sortHelpers = new WeakHashMap<>();
    /**
     * The watcher currently attached to each edit text. bindEditText uses it to remove the watcher
     * of the previously bound item before loading new text into a recycled view.
     */
    private final Map<AREditText, MediaTextWatcher> noteWatchers = new WeakHashMap<>();

    public MediaEditAdapter(
            Activity activity,
            ArrayList items,
            RecyclerView recyclerView,
            boolean editMode
    ) {
        this.activity = activity;
        this.items = items;
        this.recyclerView = recyclerView;
        this.editMode = editMode;
    }


    /**
     * Copies src to dst 1024 bytes at a time until read reports end of stream. For example, a
     * 2500-byte file is written as 1024, 1024 and 452 bytes. Both streams are closed by
     * try-with-resources even when a read or write throws, and the IOException goes to the caller.
     */
    public static void copyFile(File src, File dst) throws IOException {
        try (
                FileInputStream in = new FileInputStream(src);
                FileOutputStream out = new FileOutputStream(dst)
        ) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) out.write(buf, 0, len);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The numbers returned here are the keys onCreateViewHolder switches on, so the two
        // switches must stay in step. A null type makes the switch throw a NullPointerException.
        MediaItem.Type type = ((MediaItem) items.get(position)).getType();
        switch (type) {
            case IMAGE:
                return 0;
            case AUDIO:
                return 1;
            case VIDEO:
                return 2;
            case DOCUMENT:
                return 3;
            case LINK:
                return 4;
            case DIVIDER:
                return 5;
            case CHECKLIST:
                return 6;
            case TABLE:
                return 7;
            default:
                // An unmapped type returns -1, which makes onCreateViewHolder throw
                // IllegalArgumentException.
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaItem item = (MediaItem) items.get(position);
        // The holder is cast according to its own view type, which was chosen from this same
        // item's type in getItemViewType.
        switch (holder.getItemViewType()) {
            case 0: {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                if (!editMode) {
                    imageViewHolder.fullInfoImageView.setVisibility(View.GONE);
                    imageViewHolder.infoImageView.setVisibility(View.GONE);
                }
                // A sizeType of exactly "1" selects the full-width card. Null or any other value
                // falls to the smaller card, and only the visible card's image view gets loaded.
                if (item.getSizeType() != null && item.getSizeType().equals("1")) {
                    imageViewHolder.fullImageCard.setVisibility(View.VISIBLE);
                    imageViewHolder.imageCard.setVisibility(View.GONE);
                    Glide.with(imageViewHolder.itemView.getContext())
                            .load(item.getPath())
                            .into(imageViewHolder.fullImageView);
                } else {
                    imageViewHolder.fullImageCard.setVisibility(View.GONE);
                    imageViewHolder.imageCard.setVisibility(View.VISIBLE);
                    Glide.with(imageViewHolder.itemView.getContext())
                            .load(item.getPath())
                            .into(imageViewHolder.imageView);
                }
                bindEditText(position, imageViewHolder.editText, item);
                // Every holder type gets its own BackspaceKeyListener with a different trailing
                // number (3 here, 0 for audio, 5 video, 2 document, 4 link, 1 divider).
                imageViewHolder.editText.setOnKeyListener(
                        new BackspaceKeyListener(imageViewHolder, activity,
                                item, 3)
                );
                // The two cards get separate listeners that differ only in the trailing number, so
                // a tap on either size of image goes to the same position.
                imageViewHolder.fullImageCard.setOnClickListener(
                        new ImagePreviewClickListener(imageViewHolder,
                                activity, position, 0)
                );
                imageViewHolder.imageCard.setOnClickListener(
                        new ImagePreviewClickListener(imageViewHolder, activity, position, 1)
                );
                imageViewHolder.fullInfoImageView.setOnClickListener(
                        new ImageItemClickListener(imageViewHolder,
                                activity, item, 0)
                );
                imageViewHolder.infoImageView.setOnClickListener(
                        new ImageItemClickListener(imageViewHolder,
                                activity, item, 1)
                );
            }
            break;
            case 1: {
                AudioViewHolder2 audioViewHolder = (AudioViewHolder2) holder;
                if (!editMode) {
                    audioViewHolder.infoImage.setVisibility(View.GONE);
                }
                audioViewHolder.titleView.setText(item.getTitle());
                audioViewHolder.durationText.setText(item.getDuration());
                // Progress is reset on every bind so a recycled holder does not show the previous
                // audio item's position.
                audioViewHolder.seekBar.setProgress(0);
                audioViewHolder.playImage.setOnClickListener(
                        new ActionClickListener2(11,
                                audioViewHolder, item)
                );
                audioViewHolder.seekBar.setOnSeekBarChangeListener(
                        new BrushSizeSeekBarListener(audioViewHolder, 2)
                );
                bindEditText(position, audioViewHolder.editText, item);
                audioViewHolder.editText.setOnKeyListener(
                        new BackspaceKeyListener(audioViewHolder, activity, item, 0)
                );
                audioViewHolder.infoImage.setOnClickListener(
                        new MenuClickListener(audioViewHolder, activity, item, 5));
            }
            break;
            case 2: {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                if (!editMode) {
                    videoViewHolder.infoImageView.setVisibility(View.GONE);
                    videoViewHolder.fullInfoImageView.setVisibility(View.GONE);
                }
                // The thumbnail is always loaded into the small image view first; the branch below
                // then loads into whichever card is shown.
                Glide.with(videoViewHolder.itemView.getContext())
                        .load(item.getPath())
                        .into(videoViewHolder.imageView);
                if (item.getSizeType() != null && item.getSizeType().equals("1")) {
                    videoViewHolder.fullCardView.setVisibility(View.VISIBLE);
                    videoViewHolder.cardView.setVisibility(View.GONE);

                    Glide.with(videoViewHolder.itemView.getContext())
                            .load(item.getPath())
                            .into(videoViewHolder.fullImageView);

                } else {
                    videoViewHolder.fullCardView.setVisibility(View.GONE);
                    videoViewHolder.cardView.setVisibility(View.VISIBLE);

                    Glide.with(videoViewHolder.itemView.getContext())
                            .load(item.getPath())
                            .into(videoViewHolder.imageView);


                }
                bindEditText(position, videoViewHolder.editText, item);
                videoViewHolder.editText.setOnKeyListener(
                        new BackspaceKeyListener(videoViewHolder,
                                activity, item, 5)
                );
                videoViewHolder.fullCardView.setOnClickListener(
                        new VideoClickListener(videoViewHolder,
                                activity, position, 0)
                );
                videoViewHolder.cardView.setOnClickListener(
                        new VideoClickListener(videoViewHolder,
                                activity, position, 1)
                );
                videoViewHolder.fullInfoImageView.setOnClickListener(
                        new MediaItemClickListener(videoViewHolder,
                                activity, item, 0)
                );
                videoViewHolder.infoImageView.setOnClickListener(
                        new MediaItemClickListener(videoViewHolder,
                                activity, item, 1)
                );
            }
            break;
            case 3: {
                DocumentHolder documentHolder = (DocumentHolder) holder;
                if (!editMode) {
                    documentHolder.infoImageView.setVisibility(View.GONE);
                }

                documentHolder.titleTextView.setText(item.getTitle());
                documentHolder.sizeTextView.setText(item.getSize());

                AREditText editText = documentHolder.editText;
                bindEditText(position, editText, item);
                String fileName = item.getTitle();
                if (fileName != null) {
                    // The extension is taken after the last dot and lowercased. For example,
                    // "Report.PDF" gives "pdf" and the pdf icon, while "archive.tar.gz" gives "gz"
                    // and the generic document icon. A dot at index 0, as in ".pdf", counts as no
                    // extension.
                    int dotIndex = fileName.lastIndexOf('.');
                    String ext = (dotIndex > 0) ? fileName.substring(dotIndex + 1) : "";
                    ext = ext.toLowerCase();

                    // Extensions missing from this map fall back to ic_type_document.
                    Map<String, Integer> iconMap = new HashMap<>();
                    iconMap.put("pdf", R.drawable.ic_pdf);
                    iconMap.put("doc", R.drawable.ic_doc);
                    iconMap.put("docx", R.drawable.ic_docx);
                    iconMap.put("xls", R.drawable.ic_xls);
                    iconMap.put("xlsx", R.drawable.ic_xlsx);
                    iconMap.put("ppt", R.drawable.ic_ppt);
                    iconMap.put("pptx", R.drawable.ic_pptx);
                    iconMap.put("txt", R.drawable.ic_txt);
                    iconMap.put("zip", R.drawable.ic_zip);

                    int iconRes = iconMap.containsKey(ext)
                            ? iconMap.get(ext)
                            : R.drawable.ic_type_document;


                    documentHolder.thumbImageView.setImageResource(iconRes);

                }
                documentHolder.itemView.setOnClickListener(
                        new androidx.appcompat.widget.c_2(22, documentHolder, item)
                );
                editText.setOnKeyListener(
                        new BackspaceKeyListener(documentHolder, activity,
                                item, 2)
                );

                documentHolder.infoImageView.setOnClickListener(
                        new MenuClickListener(documentHolder, activity, item, 6)
                );
            }
            break;
            case 4: {
                LinkViewHolder linkHolder = (LinkViewHolder) holder;
                if (!editMode) {
                    linkHolder.linkInfoIcon.setVisibility(View.GONE);
                }
                // The whole title is underlined: the span runs from 0 to the title's length.
                SpannableString sp = new SpannableString(item.getTitle());
                sp.setSpan(new UnderlineSpan(), 0, sp.length(), 0);
                linkHolder.linkText.setText(sp);
                linkHolder.linkText.setOnClickListener(
                        new LinkClickListener(linkHolder, activity, item, 0)
                );
                // The link text gets both a click listener and a separate touch listener.
                linkHolder.linkText.setOnTouchListener(new PickerDismissListener(linkHolder, activity));

                bindEditText(position, linkHolder.linkEdit, item);
                linkHolder.linkEdit.setOnKeyListener(
                        new BackspaceKeyListener(linkHolder, activity, item, 4)
                );
                linkHolder.linkInfoIcon.setOnClickListener(
                        new LinkClickListener(linkHolder, activity, item, 1)
                );
            }
            break;
            case 5:
                DividerHolder dividerHolder = (DividerHolder) holder;
                bindEditText(position, dividerHolder.dividerEditText, item);
                dividerHolder.dividerEditText.setOnKeyListener(new BackspaceKeyListener(
                        dividerHolder, activity, item, 1
                ));
                break;
            case 6: {
                CheckListViewHolder checkListViewHolder = (CheckListViewHolder) holder;
                // The holder keeps the item so its own listeners can reach it after binding.
                checkListViewHolder.item = item;
                bindEditText(position, checkListViewHolder.checkListEditText, item);

                // A fresh ChecklistAdapter is built on every bind from the item's checklist data,
                // the holder's current adapter position and the outer item list.
                checkListViewHolder.sortAdapter = new ChecklistAdapter(activity,
                        item.getCheckListAllData(), checkListViewHolder.checkListView, item,
                        checkListViewHolder.getAdapterPosition(),
                        checkListViewHolder.checkListEditText, items, editMode,
                        checkListViewHolder.checked);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                checkListViewHolder.checkListView.setLayoutManager(layoutManager);
                checkListViewHolder.checkListView.setAdapter(checkListViewHolder.sortAdapter);
                if (editMode) {
                    // Detach the helper left from an earlier bind before attaching a new one.
                    // Without this, a recycled checklist view would carry two helpers reacting to
                    // the same drag.
                    ItemTouchHelper oldHelper = sortHelpers.get(checkListViewHolder.checkListView);
                    if (oldHelper != null) oldHelper.attachToRecyclerView(null);
                    // The holder's textWatcher is passed as the ItemTouchHelper callback, so it
                    // must be an ItemTouchHelper.Callback.
                    ItemTouchHelper sortItemTouchHelper = new ItemTouchHelper(
                            checkListViewHolder.textWatcher);
                    sortItemTouchHelper.attachToRecyclerView(checkListViewHolder.checkListView);
                    sortHelpers.put(checkListViewHolder.checkListView, sortItemTouchHelper);
                    checkListViewHolder.sortLayout.setVisibility(View.VISIBLE);
                } else {
                    checkListViewHolder.sortLayout.setVisibility(View.GONE);
                }
                // The sort button's listener is set even when the button is hidden in view mode.
                checkListViewHolder.sortLayout.setOnClickListener(
                        new androidx.appcompat.widget.c_2(21, checkListViewHolder, item)
                );
                checkListViewHolder.sortAdapter.listener = new ApiUrlBuilder(
                        checkListViewHolder, item, 23
                );
            }
            break;
            case 7:
                TableViewHolder tableViewHolder = (TableViewHolder) holder;
                // The adapter-wide table state is replaced by this holder's values, so code
                // reading these fields acts on the table bound last.
                tableColumnCount = tableViewHolder.columnCount;
                tableRowCount = tableViewHolder.rowCount;
                tableSelectedRow = tableViewHolder.selectedRow;
                tableSelectedColumn = tableViewHolder.selectedColumn;

                TableLayout tableLayout = tableViewHolder.tableLayout;
                this.tableLayout = tableLayout;
                tableScroll = tableViewHolder.scrollView;
                tableMoveUp = tableViewHolder.columnImageView;
                tableMoveDown = tableViewHolder.rowImageView;

                bindEditText(position, tableViewHolder.tableEditText, item);

                ArrayList<TableRowModel> tableRowModels = item.getTableLayout();
                // With a null or empty row list, fillTable is not called and the TableLayout is
                // cleared.
                if (tableRowModels != null && tableRowModels.size() > 0) {
                    // fillTable clears the layout itself, so rebinding a recycled table replaces
                    // its cells rather than appending to them.
                    fillTable(activity, tableLayout, tableRowModels);
                } else {
                    tableLayout.removeAllViews();
                }


                // Column and row edit buttons share one listener class and are told apart by 0 and
                // 1.
                tableViewHolder.columnImageView.setOnClickListener(new TableEditClickListener(tableViewHolder, item, 0));
                tableViewHolder.rowImageView.setOnClickListener(new TableEditClickListener(tableViewHolder, item, 1));


                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // Each case inflates the layout for its view type against the parent and passes this
        // adapter to the holder, which lets the holder's listeners call back into the adapter.
        switch (viewType) {
            case 0:
                return new ImageViewHolder(
                        this,
                        com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_edit_image, parent, false)
                );
            case 1:
                return new AudioViewHolder2(
                        this,
                        com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_edit_audio, parent, false)
                );
            case 2:
                return new VideoViewHolder(
                        this,
                        com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_edit_video, parent, false)
                );
            case 3:
                return new DocumentHolder(
                        this,
                        com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_edit_document, parent, false)
                );
            case 4:
                return new LinkViewHolder(
                        this,
                        com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_edit_link, parent, false)
                );
            case 5:
                return new DividerHolder(
                        this,
                        com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_edit_divider, parent, false)
                );
            case 6:
                return new CheckListViewHolder(
                        this,
                        com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_edit_checklist, parent, false)
                );
            case 7:
                return new TableViewHolder(
                        this,
                        com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_edit_table, parent, false)
                );
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    public void bindEditText(
            int position,
            AREditText editText,
            MediaItem item
    ) {
        // The typeface is set on every bind because a recycled edit text may still carry the
        // previous item's font.
        editText.setTypeface(FontUtils.getTypeface(activity, item.getFont()));
        // Three focus cases. In view mode the field is disabled. If focusPending is set, only the
        // item at focusPosition requests focus and the flag is cleared, so later binds do not
        // steal it. Otherwise the item at focusPosition requests focus and also gets a delayed
        // runnable, unless skipNextFocus consumes that one time.
        if (!editMode) {
            editText.setEnabled(false);
        } else if (AppUtils.focusPending) {
            // if flag is on, only focus this one item, and turn off
            if (position == AppUtils.focusPosition) {
                AppUtils.focusPending = false;

                if (activity instanceof MyDiaryEditActivity) {
                    editText.requestFocus();
                }
            }
        } else {
            if (position == AppUtils.focusPosition) {
                if (activity instanceof MyDiaryEditActivity) {
                    editText.requestFocus();
                }
                if (AppUtils.skipNextFocus) {
                    AppUtils.skipNextFocus = false;
                } else {
                    // Deferred to the main looper
                    new Handler(Looper.getMainLooper()).post(
                            new DelayedRunnable(editText, 20)
                    );
                }
            }

        }

        // In the diary edit activity, each bound edit text is passed to showTextToolbar.
        if (activity instanceof MyDiaryEditActivity) {
            ((MyDiaryEditActivity) activity)
                    .showTextToolbar(editText);
        }

        // Take off the old watcher before loading text. Otherwise fromHtml or setText would report
        // the new item's text to the watcher of the item this view showed before.
        MediaTextWatcher oldWatcher = noteWatchers.remove(editText);
        if (oldWatcher != null) editText.removeTextChangedListener(oldWatcher);
        // Null and empty subData both give an empty field; anything else is parsed as HTML.
        if (item.getSubData() != null && !item.getSubData().isEmpty()) {
            editText.fromHtml(item.getSubData());
        } else {
            editText.setText("");
        }
        // The new watcher is attached only after the text is loaded, so loading is not reported as
        // an edit.
        MediaTextWatcher watcher = new MediaTextWatcher(item, editText);
        editText.addTextChangedListener(watcher);
        noteWatchers.put(editText, watcher);
        // Both listeners are replaced on every bind, since setOn...Listener keeps only the latest
        // one.
        editText.setOnFocusChangeListener(
                new FocusChangeListener(this, editText, 2)
        );

        editText.setOnClickListener(new DispatchClickListener(
                this, 21));

    }


    /**
     * Returns a new list of the video items in adapter order. countVideosBefore gives an item's
     * index within this list.
     */
    public ArrayList getVideoItems() {
        ArrayList items1 = new ArrayList();
        for (MediaItem item : (ArrayList<MediaItem>) items)
            if (item.getType() == MediaItem.Type.VIDEO) items1.add(item);
        return items1;
    }

    public void showDeleteDialog(
            final MediaItem item, final int position,
            AREditText editText, int type
    ) {
        Context context = activity;
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_delete, null);
        AlertDialog alertDialog = new AlertDialogBuilder(context).create();
        TextView title = (TextView) DialogUtils.findView(
                0, alertDialog.getWindow(), alertDialog, dialogView,
                R.id.deleteTitleTextView
        );
        TextView subTitle = dialogView.findViewById(R.id.deleteSubTitleTextView);

        TextView cancelTextView = dialogView.findViewById(R.id.cancelTextView);
        TextView deleteTextView = dialogView.findViewById(R.id.deleteTextView);

        // Despite its name, messId holds the resolved message text. Types 0 to 6 pick a message
        // for image, audio, video, document, link, divider and checklist; any other type keeps the
        // layout's default title and subtitle.
        String messId = null;
        if (type == 0) {
            messId = context.getString(R.string.are_you_sure_you_want_to_delete_this_image_from_note);
        } else if (type == 1) {
            messId = context.getString(R.string.are_you_sure_you_want_to_delete_this_audio_from_note);
        } else if (type == 2) {
            messId = context.getString(R.string.are_you_sure_you_want_to_delete_this_video_from_note);
        } else if (type == 3) {
            messId = context.getString(R.string.are_you_sure_you_want_to_delete_this_document_from_note);
        } else if (type == 4) {
            messId = context.getString(R.string.are_you_sure_you_want_to_delete_the_link);
        } else if (type == 5) {
            messId = context.getString(R.string.are_you_sure_you_want_to_delete_the_divider);
        } else if (type == 6) {
            messId = context.getString(R.string.are_you_sure_you_want_to_delete_the_checklist);
        }

        // The subtitle is hidden only when a type-specific title was set.
        if (messId != null) {
            title.setText(messId);
            subTitle.setVisibility(View.GONE);
        }


        cancelTextView.setOnClickListener(new DismissClick(alertDialog, 0));
        // The delete listener gets the item, its position, the edit text and the dialog.
        deleteTextView.setOnClickListener(
                new TagEditClickListener(this,
                        item, position, editText, alertDialog)
        );
        alertDialog.show();
    }

    public CursorData getCursorData(int position) {
        // Returns null when the position is not currently laid out, which leads to the
        // all-minus-one result below.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        AREditText editText = null;
        int selection = -1;
        if (holder == null) {
            // This default even reports the position as -1, so callers cannot tell which position
            // was asked for.
            return new CursorData(-1, -1, -1, null);
        }
        // Picks the note's own edit text for each holder class; link, divider, checklist and table
        // holders name theirs differently.
        if (holder instanceof ImageViewHolder) {
            editText = ((ImageViewHolder) holder).editText;
        } else if (holder instanceof AudioViewHolder2) {
            editText = ((AudioViewHolder2) holder).editText;
        } else if (holder instanceof VideoViewHolder) {
            editText = ((VideoViewHolder) holder).editText;
        } else if (holder instanceof DocumentHolder) {
            editText = ((DocumentHolder) holder).editText;
        } else if (holder instanceof LinkViewHolder) {
            editText = ((LinkViewHolder) holder).linkEdit;
        } else if (holder instanceof DividerHolder) {
            editText = ((DividerHolder) holder).dividerEditText;
        } else if (holder instanceof CheckListViewHolder) {
            editText = ((CheckListViewHolder) holder).checkListEditText;
        } else if (holder instanceof TableViewHolder) {
            editText = ((TableViewHolder) holder).tableEditText;
        }
        int line;
        if (editText != null) {
            int selectionStart = editText.getSelectionStart();
            line = -1;
            if (selectionStart != -1) {
                Layout layout = editText.getLayout();
                if (layout != null) {
                    line = layout.getLineForOffset(selectionStart);
                }
            }
            selection = selectionStart;
        } else {
            line = -1;
        }
        return new CursorData(selection, line, position, editText);
    }

    public void updateTextColor(
            AREditText editText1,
            AREditText editText2,
            TextView textView
    ) {
        // Both values are trimmed, so whitespace-only input counts as empty. The text turns theme1
        // only when both are non-empty and AppUtils.isValid accepts value2; otherwise it uses
        // menuBar.
        String value1 = editText1.getText().toString().trim();
        String value2 = editText2.getText().toString().trim();
        int colorRes = value1.isEmpty() || value2.isEmpty() || !AppUtils.isValid(value2)
                ? R.color.menuBar
                : R.color.theme1;
        textView.setTextColor(activity.getColor(colorRes));
    }

    public AREditText createEditText() {
        AREditText editText2 = new AREditText(activity);
        // Width is 300 pixels, not dp, and the padding values are pixels as well.
        TableRow.LayoutParams params = new TableRow.LayoutParams(300, TableRow.LayoutParams.WRAP_CONTENT);
        editText2.setLayoutParams(params);
        editText2.setBackgroundResource(R.drawable.edit_text_border);
        editText2.setPadding(16, 24, 16, 24);
        // Each table cell gets a FocusChangeListeners with this adapter, so focus changes in any
        // cell reach the adapter.
        editText2.setOnFocusChangeListener(new FocusChangeListeners(this, 2));
        return editText2;
    }


    /**
     * Returns a new list of the image items in adapter order. countImagesBefore gives an item's
     * index within this list.
     */
    public ArrayList getImageItems() {
        ArrayList items1 = new ArrayList();
        for (MediaItem item : (ArrayList<MediaItem>) items)
            if (item.getType() == MediaItem.Type.IMAGE) items1.add(item);
        return items1;
    }


    /**
     * Counts images strictly before position, which is the index of the item at position within
     * getImageItems. For example, with types IMAGE, VIDEO, IMAGE, IMAGE, position 3 gives 2. A
     * position past the list size throws IndexOutOfBoundsException.
     */
    public int countImagesBefore(int position) {
        int position1 = 0;

        for (int i = 0; i < position; i++)
            if (((MediaItem) items.get(i))
                    .getType() == MediaItem.Type.IMAGE) position1++;
        return position1;
    }

    /**
     * Same counting as countImagesBefore, for videos. Its result indexes getVideoItems.
     */
    public int countVideosBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++)
            if (((MediaItem) items.get(i))
                    .getType() == MediaItem.Type.VIDEO) count++;
        return count;
    }

    public void openDocument(MediaItem item) {
        File file = new File(item.getPath());
        Activity activity = this.activity;
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app. getUriForFile throws IllegalArgumentException if the file lies
        // outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);


        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Determine the MIME type from the file extension
        String mimeType = null;
        // getFileExtensionFromUrl returns an empty string when it finds no extension, and
        // getMimeTypeFromExtension returns null for unknown ones; both cases end in the wildcard
        // type below.
        String extension = MimeTypeMap.getFileExtensionFromUrl(item.getPath());
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        if (mimeType == null) {
            // Fallback: let the system decide
            mimeType = "*/*";
        }

        intent.setDataAndType(uri, mimeType);
        // Without this flag the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // If no installed app matches the URI and type, a toast is shown instead of starting the
        // chooser.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intent, "Open with"));
        } else {
            Toast.makeText(activity, "No app found to open this document", Toast.LENGTH_SHORT).show();
        }
    }

    public void fillTable(Activity activity, TableLayout tableLayout, ArrayList tableRowModel) {
        // Clears the old cells first so each call fully rebuilds the table from the model.
        tableLayout.removeAllViews();

        for (int row = 0; row < tableRowModel.size(); row++) {
            TableRowModel tableRowModel1 = (TableRowModel) tableRowModel.get(row);
            TableRow tableRow = new TableRow(activity);

            // Each row gets as many cells as its own model has, so rows of different lengths
            // render unevenly rather than being padded.
            for (int col = 0; col < tableRowModel1.getCellData().size(); col++) {

                ModelCells modelCells = (ModelCells) tableRowModel1.getCellData().get(col);

                AREditText cellEditText = createEditText();
                // The text is set before the watcher is added, so filling the cell is not reported
                // back to the row model.
                cellEditText.setText(modelCells.getCellData());
                cellEditText.setTextColor(activity.getColor(R.color.black));
                cellEditText.setBackgroundResource(R.drawable.edit_text_border);
                cellEditText.setPadding(16, 24, 16, 24);
                // The watcher is bound to this row's model and column index, so an edit in a cell
                // updates that one ModelCells entry.
                cellEditText.addTextChangedListener(new TableCellChangedTextWatcher(this, tableRowModel1, col));
                TableRow.LayoutParams params = new TableRow.LayoutParams(300, TableRow.LayoutParams.WRAP_CONTENT);
                cellEditText.setLayoutParams(params);

                tableRow.addView(cellEditText);
            }


            tableLayout.addView(tableRow);
        }

    }

    public void showImageOptions(
            View anchorView,
            MediaItem item,
            int position,
            AREditText editText
    ) {
        Context context = activity;
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_image_options, null);
        PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being both outside-touchable and focusable lets a tap outside or the back key dismiss
        // the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.imageLinearLayout);
        LinearLayout editLayout = (LinearLayout) dialogView.findViewById(R.id.editLinearLayout);

        LinearLayout shareLayout = (LinearLayout) dialogView.findViewById(R.id.shareLinearLayout);
        LinearLayout downloadLayout = (LinearLayout) dialogView.findViewById(R.id.downloadLinearLayout);

        LinearLayout smallSizeLayout = (LinearLayout) dialogView.findViewById(R.id.normalImageNoteLinearLayout);
        TextView smallSizeTextView = dialogView.findViewById(R.id.normalImageNoteTextView);

        LinearLayout sortLayout = (LinearLayout) dialogView.findViewById(R.id.sortLinearLayout);
        LinearLayout deleteLayout = (LinearLayout) dialogView.findViewById(R.id.deleteLinearLayout);
        ImageView premiumImageView = dialogView.findViewById(R.id.editPremium);
        // A sizeType of "1" means the image is shown full width, so the toggle is relabelled to
        // offer the small size instead.
        if (item.getSizeType() != null && item.getSizeType().equals("1")) {
            smallSizeTextView.setText(context.getString(R.string.small_image));
        }
        // The premium marker on the edit option is shown only to users AdUtils does not report as
        // subscribed.
        if (AdUtils.isSubscribed(context)) {
            premiumImageView.setVisibility(View.GONE);
        } else premiumImageView.setVisibility(View.VISIBLE);

        // Each option gets its own listener holding the popup, so the listener can act on the
        // choice and dismiss the popup.
        linearLayout.setOnClickListener(new MediaPopupClickListener(
                this, position, popupWindow, 0));

        editLayout.setOnClickListener(new MediaOptionsClickListener(
                this, item, position, popupWindow, 0));

        shareLayout.setOnClickListener(new MediaActionListener(
                this, item, popupWindow, 0));

        downloadLayout.setOnClickListener(new PopupOptionClick(
                this, item, popupWindow, 0));

        smallSizeLayout.setOnClickListener(new PopupOptionClick(this,
                item, popupWindow, 1));
        sortLayout.setOnClickListener(new ActionClickListener2(9,
                this, popupWindow));
        deleteLayout.setOnClickListener(new MediaActionListener2(
                this, item, position, editText, popupWindow, 0));

        int[] location = new int[2];
        // Screen coordinates are used because showAtLocation with NO_GRAVITY places the popup at
        // absolute x and y. For example, an anchor at (500, 800) that is 48 wide puts the popup at
        // (500, 848).
        anchorView.getLocationOnScreen(location);
        int anchorX = location[0];
        int anchorY = location[1];

        // Width of the anchor view
        int anchorWidth = anchorView.getWidth();

        // Show the popup at the anchor's X, offset down by the anchor's width
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, anchorX, anchorY + anchorWidth);
    }

    public void showVideoOptions(
            View anchorView,
            MediaItem item,
            int position,
            AREditText editText
    ) {
        Context context = activity;
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(
                R.layout.dialog_video_and_audio_options, null);
        PopupWindow popup = new PopupWindow(dialogView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        LinearLayout playLayout = (LinearLayout)
                dialogView.findViewById(R.id.playLinearLayout);
        LinearLayout shareLayout = (LinearLayout)
                dialogView.findViewById(R.id.shareLinearLayout);
        LinearLayout downloadLayout = (LinearLayout)
                dialogView.findViewById(R.id.downloadLinearLayout);
        LinearLayout smallVideoLayout = (LinearLayout)
                dialogView.findViewById(R.id.normalVideoLinearLayout);
        LinearLayout deleteLayout = (LinearLayout)
                dialogView.findViewById(R.id.deleteLinearLayout);
        TextView smallSizeTextView = (TextView)
                dialogView.findViewById(R.id.normalVideoNoteTextView);
        // The size toggle is forced visible every time, whatever the layout's default.
        smallVideoLayout.setVisibility(View.VISIBLE);
        // As in showImageOptions, "1" means full size, so the label offers the small video.
        if (item.getSizeType() != null && item.getSizeType().equals("1")) {
            smallSizeTextView.setText(context.getString(R.string.small_video));
        }
        playLayout.setOnClickListener(new MediaPopupClickListener(
                this, position, popup, 1));
        // Share takes the share row itself as well as the popup, unlike the other options.
        shareLayout.setOnClickListener(new NoteMenuClickListener(this,
                item, shareLayout, popup, 4));
        downloadLayout.setOnClickListener(new MediaActionListener(
                this, item, popup, 6));
        smallVideoLayout.setOnClickListener(new MediaOptionsClickListener(
                this, item, position, popup, 1));
        deleteLayout.setOnClickListener(new MediaActionListener2(
                this, item, position, editText, popup, 3));
        int[] location = new int[2];
        // Placement uses the same screen-coordinate rule as showImageOptions: x from the anchor, y
        // moved down by the anchor's width.
        anchorView.getLocationOnScreen(location);
        int anchorX = location[0];
        int anchorY = location[1];

        // Width of the anchor view
        int anchorWidth = anchorView.getWidth();

        // Show the popup at the anchor's X, offset down by the anchor's width
        popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, anchorX, anchorY + anchorWidth);

    }


}
