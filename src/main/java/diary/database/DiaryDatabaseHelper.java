/*
 * Keeps a diary's data in SQLite through one SQLiteOpenHelper subclass whose constructor type
 * picks the store. Type 1 opens a quotes file that is copied once from the app's assets. Any other
 * value opens the notes file in the app's external files directory. Notes travel as MyNotesModel
 * objects: each insert flattens every model field into ContentValues, and each reader rebuilds one
 * model per cursor row. The list readers take their ORDER BY from the sort key saved through
 * AppPreferences. Upgrades to version 3 add the reminder columns to older note tables, and each
 * addition is guarded by hasColumn.
 */
package diary.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.test.secretdairy.Model.MyNotesModel;
import com.test.secretdairy.Model.QuoteCategory;
import com.test.secretdairy.Model.Quotes;
import com.test.secretdairy.Model.TemplateModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.data.AppPreferences;

/**
 * One instance serves one file. The quote methods belong to a type 1 instance and the note,
 * template and reminder methods to a type 0 instance, since onCreate gives each file only its own
 * tables.
 */
public final class DiaryDatabaseHelper extends SQLiteOpenHelper {

    // 0 = NoteManger.db (notes, templates, favorites quotes)
    // 1 = quotes.sqlite (categories, quotes)
    public final int databaseType;

    /**
     * Callers pass 0 or 1. The constructor branches on 1 while onCreate and onUpgrade branch on 0,
     * so only those two values give a file name, version and schema that agree with each other.
     */
    public DiaryDatabaseHelper(Context context, int type) {
        // Type 1 passes the bare name "quotes.sqlite", which SQLiteOpenHelper resolves inside the
        // app's private databases directory, at version 1. Type 0 passes an absolute path to
        // NoteManger.db under getExternalFilesDir(null), at version 3, so the notes file lives in
        // app-specific external storage rather than the databases directory. Nothing is opened
        // here; the helper opens the file on the first get…Database call.
        super(context, type == 1 ? "quotes.sqlite" : new File(context.getExternalFilesDir(null), "NoteManger.db").getAbsolutePath(), null, (type == 1) ? 1 : 3);
        // The field is set after super() but before any open. This order matters because onCreate
        // and onUpgrade read it, and they are only invoked once a database is opened.
        this.databaseType = type;

        if (type == 1) {
            try {
                // getDatabasePath gives the same location that the bare name in the super call
                // resolves to, so the copied file is the one the helper later opens.
                File dbFile = context.getDatabasePath("quotes.sqlite");
                // The copy runs only when no file exists yet. A quotes file already on the device,
                // including one changed since the first copy, is never overwritten from the asset.
                if (!dbFile.exists()) {
                    // The databases directory may not exist before the first open, and
                    // FileOutputStream does not create parent directories, so they are created
                    // first.
                    dbFile.getParentFile().mkdirs();
                    // Try-with-resources closes both streams even when a read or write throws; the
                    // asset stream is opened first and closed last.
                    try (InputStream is = context.getAssets().open("quotes.sqlite");
                         OutputStream os = new FileOutputStream(dbFile)) {
                        // Copies in 1024-byte chunks and writes only the first length bytes of
                        // each read, so a short final read writes no stale bytes left from the
                        // previous chunk.
                        byte[] buffer = new byte[1024];
                        int length;
                        // read returns -1 at the end of the asset, which ends the loop; a positive
                        // count means that many fresh bytes are in the buffer.
                        while ((length = is.read(buffer)) > 0) {
                            os.write(buffer, 0, length);
                        }
                        os.flush();
                    }
                }
            } catch (IOException e) {
                // A failed copy is only printed, and the constructor still returns. The helper
                // later opens whatever is at that path, and if nothing is there it creates a new
                // file whose tables come from onCreate.
                e.printStackTrace();
            }
        } else {
            // Opening the notes file here makes SQLiteOpenHelper run onCreate for a new file, or
            // onUpgrade for one below version 3, during construction. The schema is therefore
            // created or upgraded before any note method runs. The returned handle is not kept,
            // because the helper caches it.
            getWritableDatabase();
        }
    }

    // --- MyNotes Table Operations ---

    public static ArrayList<MyNotesModel> readNotes(SQLiteDatabase db) {
        // Static reader over a database the caller supplies and keeps open; the cursor is closed
        // here but the database is not. With no ORDER BY, rows come back in whatever order SQLite
        // yields, unlike the sorted readers below. It is the one note reader that tolerates tables
        // still missing the reminder columns.
        ArrayList<MyNotesModel> list = new ArrayList<>();
        String selectQuery = "SELECT * FROM myNotesTable";
        // The cursor starts before the first row. On an empty table moveToFirst returns false, so
        // the do-while is never entered and the list stays empty.
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // getColumnIndex returns -1 for a missing column, and reading index -1 from a
                // cursor fails. Every column read here without a guard must therefore exist in
                // myNotesTable.
                String id = cursor.getString(cursor.getColumnIndex("Id"));
                String title = cursor.getString(cursor.getColumnIndex("Title"));
                String subTitle = cursor.getString(cursor.getColumnIndex("Subtitle"));
                String date = cursor.getString(cursor.getColumnIndex("Date"));
                String month = cursor.getString(cursor.getColumnIndex("Month"));
                String year = cursor.getString(cursor.getColumnIndex("Year"));
                String allMedia = cursor.getString(cursor.getColumnIndex("allMedia"));
                String moodStyle = cursor.getString(cursor.getColumnIndex("moodStyle"));
                String audio = cursor.getString(cursor.getColumnIndex("Audio"));
                String audioToSpeech = cursor.getString(cursor.getColumnIndex("AudioToSpeech"));
                String ocr = cursor.getString(cursor.getColumnIndex("OCR"));
                String textFontColor = cursor.getString(cursor.getColumnIndex("TextFontColor"));
                String textFontBGColor = cursor.getString(cursor.getColumnIndex("TextFontBGColor"));
                // TextFontSize is declared INTEGER but read with getString, which gives the stored
                // number in text form; for example, 18 reads as "18".
                String textFontSize = cursor.getString(cursor.getColumnIndex("TextFontSize"));
                // The style flags are read as ints, and a SQL NULL in these INTEGER columns reads
                // as 0 through getInt.
                int textFontBold = cursor.getInt(cursor.getColumnIndex("TextFontBold"));
                int textFontItalic = cursor.getInt(cursor.getColumnIndex("TextFontItalic"));
                int textFontUnderline = cursor.getInt(cursor.getColumnIndex("TextFontUnderLine"));
                String textFontGravity = cursor.getString(cursor.getColumnIndex("TextFontGravity"));
                int textFontStrike = cursor.getInt(cursor.getColumnIndex("TextFontStrike"));
                // TextFont is declared TEXT in onCreate but read with getInt, so SQLite converts
                // the stored text. A numeric string such as "3" reads as 3, and text with no
                // leading digits reads as 0.
                int textFont = cursor.getInt(cursor.getColumnIndex("TextFont"));
                String dataType = cursor.getString(cursor.getColumnIndex("dataType"));
                String category = cursor.getString(cursor.getColumnIndex("Category"));
                String tag = cursor.getString(cursor.getColumnIndex("Tag"));
                String bg = cursor.getString(cursor.getColumnIndex("Background"));
                String time12 = cursor.getString(cursor.getColumnIndex("time12hr"));
                String time24 = cursor.getString(cursor.getColumnIndex("time24hr"));
                String timeDay12 = cursor.getString(cursor.getColumnIndex("timeDay12hr"));
                String timeDay24 = cursor.getString(cursor.getColumnIndex("timeDay24hr"));
                // getFavouriteNotes selects Favourite = 1 and ranks Pin = 1 first, so any value
                // other than 1 in these columns counts as not set there.
                int favourite = cursor.getInt(cursor.getColumnIndex("Favourite"));
                int pin = cursor.getInt(cursor.getColumnIndex("Pin"));
                int lock = cursor.getInt(cursor.getColumnIndex("Lock"));

                // Reminder fields - use safe getters in case column doesn't exist in older DB files yet
                String reminderDate = getStringOrDefault(cursor, "reminderDate", "");
                String reminderTime12 = getStringOrDefault(cursor, "reminderTime12hr", "");
                String reminderTime24 = getStringOrDefault(cursor, "reminderTime24hr", "");
                // A column that exists but holds SQL NULL still returns null through
                // getStringOrDefault. The default applies only when the column itself is absent;
                // for example, an old table without reminderRepeat yields "0".
                String reminderRepeat = getStringOrDefault(cursor, "reminderRepeat", "0");
                // getStringOrDefault only covers strings, so the integer key repeats the same -1
                // check inline and gives 0 when the column is absent.
                int reminderKey = cursor.getColumnIndex("reminderKey") != -1
                        ? cursor.getInt(cursor.getColumnIndex("reminderKey")) : 0;

                // The argument order must match the MyNotesModel constructor exactly. Most
                // neighbouring arguments share a type, so a swapped pair such as time12 and time24
                // would compile and quietly land in the wrong fields. The same list repeats in
                // every reader below, so a new column needs the same change in each.
                list.add(new MyNotesModel(
                        id, title, subTitle, date, month, year,
                        allMedia, moodStyle, audio, audioToSpeech, ocr,
                        textFontColor, textFontBGColor, textFontSize,
                        textFontBold, textFontItalic, textFontUnderline,
                        textFontGravity, textFontStrike, textFont, dataType,
                        category, tag, bg, time12, time24, timeDay12, timeDay24,
                        favourite, pin, lock,
                        reminderDate, reminderTime12, reminderTime24,
                        reminderRepeat, reminderKey
                ));
            } while (cursor.moveToNext());
        }
        // Closing the cursor frees its window; the database passed in stays open for the caller.
        cursor.close();
        return list;
    }

    /**
     * Safe column getter jo column nahi milne par default value return karega.
     * Ye database upgrade ke dauran crash se bachata hai.
     */
    public static String getStringOrDefault(Cursor cursor, String columnName, String defaultValue) {
        // -1 is the Cursor result for a name not in the result set. Checking for it avoids the
        // failure that getString(-1) would raise.
        int index = cursor.getColumnIndex(columnName);
        if (index != -1) {
            return cursor.getString(index);
        }
        return defaultValue;
    }

    /**
     * Check karta hai ki diye gaye table me woh column exist karta hai ya nahi, isse safe DB upgrades ho sakte hain
     * bina kisi duplicate column add karne ko try kiye.
     */
    public static boolean hasColumn(SQLiteDatabase db, String tableName, String columnToCheck) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Index 1 of a table_info row is the column name; index 0 is the column id. The
                // match uses String.equals, so it is case-sensitive: checking "reminderdate"
                // against an existing reminderDate column returns false, even though SQLite treats
                // the two names as the same.
                String existingColumnName = cursor.getString(1);
                if (existingColumnName.equals(columnToCheck)) {
                    // The cursor is closed on this early-return path as well as after the loop, so
                    // neither outcome leaves it open.
                    cursor.close();
                    return true;
                }
            }
            cursor.close();
        }
        return false;
    }

    // --- Quotes & Categories ---

    public ArrayList<QuoteCategory> getCategories() {
        // Reads every row of category from the quotes file. getColumnIndexOrThrow makes a missing
        // _id or name column throw IllegalArgumentException instead of reading index -1.
        ArrayList<QuoteCategory> categories = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM category", null);
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                categories.add(new QuoteCategory(id, name));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closing the database closes the helper's cached connection. SQLiteOpenHelper reopens it
        // on the next get…Database call, but any SQLiteDatabase reference taken earlier from this
        // helper cannot be used afterwards.
        db.close();
        return categories;
    }

    public Quotes getQuoteById(int quoteId) {
        // Returns null when no quote has that _id. The id is bound as text, and the INTEGER
        // affinity of _id makes "5" match the row whose _id is 5.
        SQLiteDatabase db = this.getReadableDatabase();
        Quotes quote = null;

        Cursor cursor = db.rawQuery("SELECT * FROM quotes WHERE _id = ?", new String[]{String.valueOf(quoteId)});
        if (cursor != null) {
            // Only the first row is read; _id is the primary key, so at most one row matches.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                String text = cursor.getString(cursor.getColumnIndexOrThrow("quote"));
                quote = new Quotes(id, text);
            }
            cursor.close();
        }

        // Closes the shared connection the same way getCategories does.
        db.close();
        return quote;
    }

    public ArrayList<Quotes> getQuotesByCategory(int categoryId) {
        ArrayList<Quotes> quotes = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Binds the category id as text like getQuoteById. An unknown category yields an empty
        // list, never null.
        Cursor cursor = db.rawQuery("SELECT * FROM quotes WHERE category_id = ?", new String[]{String.valueOf(categoryId)});
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                String text = cursor.getString(cursor.getColumnIndexOrThrow("quote"));
                quotes.add(new Quotes(id, text));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return quotes;
    }

    // --- Reminder Methods ---

    public void insertNoteWithReminder(MyNotesModel note) {
        // Writes a new main-table row with every model field, reminders included, then closes the
        // connection. Id is not put, so AUTOINCREMENT assigns a fresh one and any id the model
        // holds is ignored.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // Standard note fields
        contentValues.put("Title", note.getTitle());
        contentValues.put("Subtitle", note.getSubtitle());
        contentValues.put("Date", note.getDate());
        contentValues.put("Month", note.getMonth());
        contentValues.put("Year", note.getYear());
        contentValues.put("allMedia", note.getAllMedia());
        contentValues.put("moodStyle", note.getMoodStyle());
        contentValues.put("Audio", note.getAudio());
        contentValues.put("AudioToSpeech", note.getAudioToSpeech());
        contentValues.put("OCR", note.getOcr());
        contentValues.put("TextFontColor", note.getTextFontColor());
        contentValues.put("TextFontBGColor", note.getTextFontBGColor());
        contentValues.put("TextFontSize", note.getTextFontSize());
        contentValues.put("TextFontBold", note.getTextFontBold());
        contentValues.put("TextFontItalic", note.getTextFontItalic());
        contentValues.put("TextFontUnderLine", note.getTextFontUnderline());
        contentValues.put("TextFontGravity", note.getTextFontGravity());
        contentValues.put("TextFontStrike", note.getTextFontStrike());
        contentValues.put("TextFont", note.getTextFont());
        contentValues.put("dataType", note.getDataType());
        contentValues.put("Category", note.getCategory());
        contentValues.put("Tag", note.getTag());
        contentValues.put("Background", note.getBackground());
        contentValues.put("time12hr", note.getTime12Hr());
        contentValues.put("time24hr", note.getTime24Hr());
        contentValues.put("timeDay12hr", note.getTimeDay12Hr());
        contentValues.put("timeDay24hr", note.getTimeDay24Hr());
        contentValues.put("Favourite", note.getFavourite());
        contentValues.put("Pin", note.getPin());
        contentValues.put("Lock", note.getLock());

        // Reminder fields
        contentValues.put("reminderDate", note.getReminderDate());
        // The reminder values are written exactly as the model holds them, unlike insertNote,
        // which replaces them with empty defaults.
        contentValues.put("reminderTime12hr", note.getReminderTime12Hr());
        contentValues.put("reminderTime24hr", note.getReminderTime24Hr());
        contentValues.put("reminderRepeat", note.getReminderRepeat());
        contentValues.put("reminderKey", note.getReminderKey());

        // SQLiteDatabase.insert reports a failed insert as -1 rather than throwing. That result is
        // not passed back, so the caller gets no row id for the new note.
        db.insert("myNotesTable", null, contentValues);
        db.close();
    }

    /**
     * Reads all main-table notes in the order chosen by AppPreferences.getSortType. The key only
     * selects one of the fixed ORDER BY fragments below, so its text never becomes part of the
     * SQL. Unlike readNotes, every reminder column is read directly, so the upgraded schema is
     * required.
     */
    public ArrayList<MyNotesModel> getSortedNotes(Context context) {
        ArrayList<MyNotesModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String sortOrder;
        // A Java switch on a String throws NullPointerException for null, so getSortType must
        // return a non-null key. Any key not listed goes to the default branch.
        String savedSort = AppPreferences.getSortType(context);

        switch (savedSort) {
            case "newest":
                // Pin DESC puts rows with Pin 1 before rows with Pin 0. Within each group, the
                // highest AUTOINCREMENT Id, meaning the most recently inserted row, comes first.
                sortOrder = "Pin DESC, Id DESC";
                break;
            case "oldest":
                // Uses the same pin grouping, then lists notes in insertion order, oldest first.
                sortOrder = "Pin DESC, Id ASC";
                break;
            case "AtoZ":
                // COLLATE NOCASE folds only ASCII letters, so "apple" sorts before "Banana", while
                // letters outside ASCII still compare by their code values.
                sortOrder = "Pin DESC, Title COLLATE NOCASE ASC";
                break;
            case "ZtoA":
                // Mirror of AtoZ within each pin group, again folding only ASCII case.
                sortOrder = "Pin DESC, Title COLLATE NOCASE DESC";
                break;
            case "creationTime":
                // time12hr is TEXT, so this orders by string comparison: "9:05 PM" sorts above
                // "10:30 AM" because '9' is greater than '1' at the first character. Id DESC
                // breaks ties between equal strings.
                sortOrder = "Pin DESC, time12hr DESC,Id DESC";
                break;
            case "manual":
                // Sorts ascending on the timeDay12hr text after the pin grouping. With no
                // tie-breaker, rows with equal text have no guaranteed relative order.
                sortOrder = "Pin DESC, timeDay12hr ASC";
                break;
            default:
                // Reached for any unlisted key, such as an empty string. SQLite treats NULL as the
                // smallest value, so notes with a NULL timeDay12hr come last in this descending
                // order.
                sortOrder = "timeDay12hr DESC";
                break;
        }

        // Pinned notes come first, except in the default order
        String finalQuery = "SELECT * FROM myNotesTable ORDER BY " + sortOrder;
        // The cursor is closed at the end, but the database is left open, so the helper's cached
        // connection survives this call.
        Cursor cursor = db.rawQuery(finalQuery, null);

        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("Id"));
                String title = cursor.getString(cursor.getColumnIndex("Title"));
                String subTitle = cursor.getString(cursor.getColumnIndex("Subtitle"));
                String date = cursor.getString(cursor.getColumnIndex("Date"));
                String month = cursor.getString(cursor.getColumnIndex("Month"));
                String year = cursor.getString(cursor.getColumnIndex("Year"));
                String allMedia = cursor.getString(cursor.getColumnIndex("allMedia"));
                String moodStyle = cursor.getString(cursor.getColumnIndex("moodStyle"));
                String audio = cursor.getString(cursor.getColumnIndex("Audio"));
                String audioToSpeech = cursor.getString(cursor.getColumnIndex("AudioToSpeech"));
                String ocr = cursor.getString(cursor.getColumnIndex("OCR"));
                String textFontColor = cursor.getString(cursor.getColumnIndex("TextFontColor"));
                String textFontBGColor = cursor.getString(cursor.getColumnIndex("TextFontBGColor"));
                String textFontSize = cursor.getString(cursor.getColumnIndex("TextFontSize"));
                int textFontBold = cursor.getInt(cursor.getColumnIndex("TextFontBold"));
                int textFontItalic = cursor.getInt(cursor.getColumnIndex("TextFontItalic"));
                int textFontUnderline = cursor.getInt(cursor.getColumnIndex("TextFontUnderLine"));
                String textFontGravity = cursor.getString(cursor.getColumnIndex("TextFontGravity"));
                int textFontStrike = cursor.getInt(cursor.getColumnIndex("TextFontStrike"));
                int textFont = cursor.getInt(cursor.getColumnIndex("TextFont"));
                String dataType = cursor.getString(cursor.getColumnIndex("dataType"));
                String category = cursor.getString(cursor.getColumnIndex("Category"));
                String tag = cursor.getString(cursor.getColumnIndex("Tag"));
                String bg = cursor.getString(cursor.getColumnIndex("Background"));
                String time12 = cursor.getString(cursor.getColumnIndex("time12hr"));
                String time24 = cursor.getString(cursor.getColumnIndex("time24hr"));
                String timeDay12 = cursor.getString(cursor.getColumnIndex("timeDay12hr"));
                String timeDay24 = cursor.getString(cursor.getColumnIndex("timeDay24hr"));
                int favourite = cursor.getInt(cursor.getColumnIndex("Favourite"));
                int pin = cursor.getInt(cursor.getColumnIndex("Pin"));
                int lock = cursor.getInt(cursor.getColumnIndex("Lock"));

                // Reminder fields
                String reminderDate = cursor.getString(cursor.getColumnIndex("reminderDate"));
                // These reminder reads have no -1 guard. A missing reminder column would make the
                // read fail, so this method relies on onCreate or onUpgrade having added them.
                String reminderTime12 = cursor.getString(cursor.getColumnIndex("reminderTime12hr"));
                String reminderTime24 = cursor.getString(cursor.getColumnIndex("reminderTime24hr"));
                String reminderRepeat = cursor.getString(cursor.getColumnIndex("reminderRepeat"));
                int reminderKey = cursor.getInt(cursor.getColumnIndex("reminderKey"));

                list.add(new MyNotesModel(
                        id, title, subTitle, date, month, year,
                        allMedia, moodStyle, audio, audioToSpeech, ocr,
                        textFontColor, textFontBGColor, textFontSize,
                        textFontBold, textFontItalic, textFontUnderline,
                        textFontGravity, textFontStrike, textFont, dataType,
                        category, tag, bg, time12, time24, timeDay12, timeDay24,
                        favourite, pin, lock,
                        reminderDate, reminderTime12, reminderTime24,
                        reminderRepeat, reminderKey
                ));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Sets the reminder columns of the main-table row whose Id is noteId, then closes the
     * connection. reminderTime24hr is written as an empty string whatever the note held before. Id
     * is put with the same value it is matched on, so the key does not change. If no row has that
     * Id, update changes nothing and raises no error.
     */
    public void updateReminder(int reminderKey, String reminderDate, String reminderTime12Hr,
                               String reminderRepeat, String noteId) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("Id", noteId);
        contentValues.put("reminderDate", reminderDate);
        contentValues.put("reminderTime12hr", reminderTime12Hr);
        contentValues.put("reminderTime24hr", "");
        contentValues.put("reminderRepeat", reminderRepeat);
        contentValues.put("reminderKey", reminderKey);

        db.update("myNotesTable", contentValues,
                "Id = ?",
                new String[]{noteId});

        db.close();
    }

    // --- Standard Operations ---

    public void insertNote(MyNotesModel note) {
        // Inserts a main-table row with the reminder columns forced to defaults: "" for the text
        // columns, "0" for repeat and 0 for the key. These are the same defaults onUpgrade gives
        // the added columns, and any reminder on the model is dropped. The connection stays open.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Title", note.getTitle());
        cv.put("Subtitle", note.getSubtitle());
        cv.put("Date", note.getDate());
        cv.put("Month", note.getMonth());
        cv.put("Year", note.getYear());
        cv.put("allMedia", note.getAllMedia());
        cv.put("moodStyle", note.getMoodStyle());
        cv.put("Audio", note.getAudio());
        cv.put("AudioToSpeech", note.getAudioToSpeech());
        cv.put("OCR", note.getOcr());
        cv.put("TextFontColor", note.getTextFontColor());
        cv.put("TextFontBGColor", note.getTextFontBGColor());
        cv.put("TextFontSize", note.getTextFontSize());
        cv.put("TextFontBold", note.getTextFontBold());
        cv.put("TextFontItalic", note.getTextFontItalic());
        cv.put("TextFontUnderLine", note.getTextFontUnderline());
        cv.put("TextFontGravity", note.getTextFontGravity());
        cv.put("TextFontStrike", note.getTextFontStrike());
        cv.put("TextFont", note.getTextFont());
        cv.put("dataType", note.getDataType());
        cv.put("Category", note.getCategory());
        cv.put("Tag", note.getTag());
        cv.put("Background", note.getBackground());
        cv.put("time12hr", note.getTime12Hr());
        cv.put("time24hr", note.getTime24Hr());
        cv.put("timeDay12hr", note.getTimeDay12Hr());
        cv.put("timeDay24hr", note.getTimeDay24Hr());
        cv.put("Favourite", note.getFavourite());
        cv.put("Pin", note.getPin());
        cv.put("Lock", note.getLock());
        // Reminder fields (initially empty)
        cv.put("reminderDate", "");
        cv.put("reminderTime12hr", "");
        cv.put("reminderTime24hr", "");
        // The repeat default is the text "0", not the integer 0, matching the TEXT column and the
        // "0" fallback that readNotes uses.
        cv.put("reminderRepeat", "0");
        cv.put("reminderKey", 0);
        db.insert("myNotesTable", null, cv);
    }

    /**
     * Removes the row from myNotesTable only and copies nothing elsewhere. Keeping a trash copy
     * means also calling insertDeletedNote or trashNote with the model. A missing id deletes
     * nothing.
     */
    public void deleteNote(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("myNotesTable", "Id = ?", new String[]{id});
    }

    /**
     * Rewrites every column of the row whose Id matches the model's, reminders included, so string
     * fields left null on the model become NULL in the table. Id is put with its own value, so the
     * key does not change. The connection stays open.
     */
    public void updateNote(MyNotesModel note) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Id", note.getId());
        cv.put("Title", note.getTitle());
        cv.put("Subtitle", note.getSubtitle());
        cv.put("Date", note.getDate());
        cv.put("Month", note.getMonth());
        cv.put("Year", note.getYear());
        cv.put("allMedia", note.getAllMedia());
        cv.put("moodStyle", note.getMoodStyle());
        cv.put("Audio", note.getAudio());
        cv.put("AudioToSpeech", note.getAudioToSpeech());
        cv.put("OCR", note.getOcr());
        cv.put("TextFontColor", note.getTextFontColor());
        cv.put("TextFontBGColor", note.getTextFontBGColor());
        cv.put("TextFontSize", note.getTextFontSize());
        cv.put("TextFontBold", note.getTextFontBold());
        cv.put("TextFontItalic", note.getTextFontItalic());
        cv.put("TextFontUnderLine", note.getTextFontUnderline());
        cv.put("TextFontGravity", note.getTextFontGravity());
        cv.put("TextFontStrike", note.getTextFontStrike());
        cv.put("TextFont", note.getTextFont());
        cv.put("dataType", note.getDataType());
        cv.put("Category", note.getCategory());
        cv.put("Tag", note.getTag());
        cv.put("Background", note.getBackground());
        cv.put("time12hr", note.getTime12Hr());
        cv.put("time24hr", note.getTime24Hr());
        cv.put("timeDay12hr", note.getTimeDay12Hr());
        cv.put("timeDay24hr", note.getTimeDay24Hr());
        cv.put("Favourite", note.getFavourite());
        cv.put("Pin", note.getPin());
        cv.put("Lock", note.getLock());
        // Reminder fields
        cv.put("reminderDate", note.getReminderDate());
        cv.put("reminderTime12hr", note.getReminderTime12Hr());
        cv.put("reminderTime24hr", note.getReminderTime24Hr());
        cv.put("reminderRepeat", note.getReminderRepeat());
        cv.put("reminderKey", note.getReminderKey());
        // String.valueOf turns the model's id into bound text. With the INTEGER affinity of the Id
        // column, "12" matches the row whose Id is 12.
        db.update("myNotesTable", cv, "Id = ?", new String[]{String.valueOf(note.getId())});
    }

    public void insertArchivedNote(MyNotesModel note) {
        // Copies a note into myNotesArchiveTable as a new row. Id is left out, so the archive's
        // own AUTOINCREMENT gives it a fresh id unrelated to the main-table one, and the reminder
        // columns are reset to the empty defaults. The source row in myNotesTable is not touched.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Title", note.getTitle());
        cv.put("Subtitle", note.getSubtitle());
        cv.put("Date", note.getDate());
        cv.put("Month", note.getMonth());
        cv.put("Year", note.getYear());
        cv.put("allMedia", note.getAllMedia());
        cv.put("moodStyle", note.getMoodStyle());
        cv.put("Audio", note.getAudio());
        cv.put("AudioToSpeech", note.getAudioToSpeech());
        cv.put("OCR", note.getOcr());
        cv.put("TextFontColor", note.getTextFontColor());
        cv.put("TextFontBGColor", note.getTextFontBGColor());
        cv.put("TextFontSize", note.getTextFontSize());
        cv.put("TextFontBold", note.getTextFontBold());
        cv.put("TextFontItalic", note.getTextFontItalic());
        cv.put("TextFontUnderLine", note.getTextFontUnderline());
        cv.put("TextFontGravity", note.getTextFontGravity());
        cv.put("TextFontStrike", note.getTextFontStrike());
        cv.put("TextFont", note.getTextFont());
        cv.put("dataType", note.getDataType());
        cv.put("Category", note.getCategory());
        cv.put("Tag", note.getTag());
        cv.put("Background", note.getBackground());
        cv.put("time12hr", note.getTime12Hr());
        cv.put("time24hr", note.getTime24Hr());
        cv.put("timeDay12hr", note.getTimeDay12Hr());
        cv.put("timeDay24hr", note.getTimeDay24Hr());
        cv.put("Favourite", note.getFavourite());
        cv.put("Pin", note.getPin());
        cv.put("Lock", note.getLock());
        cv.put("reminderDate", "");
        cv.put("reminderTime12hr", "");
        cv.put("reminderTime24hr", "");
        cv.put("reminderRepeat", "0");
        cv.put("reminderKey", 0);
        // New files get this table from onCreate, and upgraded files get it from the archive check
        // in onUpgrade.
        db.insert("myNotesArchiveTable", null, cv);
    }

    public ArrayList<MyNotesModel> getArchivedNotes(Context context) {
        // Archive reader with the same sort keys and orderings as getSortedNotes, written out as a
        // whole query string per case. A change to one sort order has to be made in each of the
        // sorted note readers.
        ArrayList<MyNotesModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String savedSort = AppPreferences.getSortType(context);
        String query;
        // A null key throws here, as in getSortedNotes, and unlisted keys fall to the pin-free
        // default.
        switch (savedSort) {
            case "newest":
                query = "SELECT * FROM myNotesArchiveTable ORDER BY Pin DESC, Id DESC";
                break;
            case "oldest":
                query = "SELECT * FROM myNotesArchiveTable ORDER BY Pin DESC, Id ASC";
                break;
            case "AtoZ":
                query = "SELECT * FROM myNotesArchiveTable ORDER BY Pin DESC, Title COLLATE NOCASE ASC";
                break;
            case "ZtoA":
                query = "SELECT * FROM myNotesArchiveTable ORDER BY Pin DESC, Title COLLATE NOCASE DESC";
                break;
            case "creationTime":
                query = "SELECT * FROM myNotesArchiveTable ORDER BY Pin DESC, time12hr DESC,Id DESC";
                break;
            case "manual":
                query = "SELECT * FROM myNotesArchiveTable ORDER BY Pin DESC, timeDay12hr ASC";
                break;
            default:
                query = "SELECT * FROM myNotesArchiveTable ORDER BY timeDay12hr DESC";
                break;
        }
        // Reads the reminder columns without guards, like getSortedNotes, and leaves the database
        // open after closing the cursor.
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("Id"));
                String title = cursor.getString(cursor.getColumnIndex("Title"));
                String subTitle = cursor.getString(cursor.getColumnIndex("Subtitle"));
                String date = cursor.getString(cursor.getColumnIndex("Date"));
                String month = cursor.getString(cursor.getColumnIndex("Month"));
                String year = cursor.getString(cursor.getColumnIndex("Year"));
                String allMedia = cursor.getString(cursor.getColumnIndex("allMedia"));
                String moodStyle = cursor.getString(cursor.getColumnIndex("moodStyle"));
                String audio = cursor.getString(cursor.getColumnIndex("Audio"));
                String audioToSpeech = cursor.getString(cursor.getColumnIndex("AudioToSpeech"));
                String ocr = cursor.getString(cursor.getColumnIndex("OCR"));
                String textFontColor = cursor.getString(cursor.getColumnIndex("TextFontColor"));
                String textFontBGColor = cursor.getString(cursor.getColumnIndex("TextFontBGColor"));
                String textFontSize = cursor.getString(cursor.getColumnIndex("TextFontSize"));
                int textFontBold = cursor.getInt(cursor.getColumnIndex("TextFontBold"));
                int textFontItalic = cursor.getInt(cursor.getColumnIndex("TextFontItalic"));
                int textFontUnderline = cursor.getInt(cursor.getColumnIndex("TextFontUnderLine"));
                String textFontGravity = cursor.getString(cursor.getColumnIndex("TextFontGravity"));
                int textFontStrike = cursor.getInt(cursor.getColumnIndex("TextFontStrike"));
                int textFont = cursor.getInt(cursor.getColumnIndex("TextFont"));
                String dataType = cursor.getString(cursor.getColumnIndex("dataType"));
                String category = cursor.getString(cursor.getColumnIndex("Category"));
                String tag = cursor.getString(cursor.getColumnIndex("Tag"));
                String bg = cursor.getString(cursor.getColumnIndex("Background"));
                String time12 = cursor.getString(cursor.getColumnIndex("time12hr"));
                String time24 = cursor.getString(cursor.getColumnIndex("time24hr"));
                String timeDay12 = cursor.getString(cursor.getColumnIndex("timeDay12hr"));
                String timeDay24 = cursor.getString(cursor.getColumnIndex("timeDay24hr"));
                int favourite = cursor.getInt(cursor.getColumnIndex("Favourite"));
                int pin = cursor.getInt(cursor.getColumnIndex("Pin"));
                int lock = cursor.getInt(cursor.getColumnIndex("Lock"));
                String reminderDate = cursor.getString(cursor.getColumnIndex("reminderDate"));
                String reminderTime12 = cursor.getString(cursor.getColumnIndex("reminderTime12hr"));
                String reminderTime24 = cursor.getString(cursor.getColumnIndex("reminderTime24hr"));
                String reminderRepeat = cursor.getString(cursor.getColumnIndex("reminderRepeat"));
                int reminderKey = cursor.getInt(cursor.getColumnIndex("reminderKey"));


                list.add(new MyNotesModel(
                        id, title, subTitle, date, month, year,
                        allMedia, moodStyle, audio, audioToSpeech, ocr,
                        textFontColor, textFontBGColor, textFontSize,
                        textFontBold, textFontItalic, textFontUnderline,
                        textFontGravity, textFontStrike, textFont, dataType,
                        category, tag, bg, time12, time24, timeDay12, timeDay24,
                        favourite, pin, lock,
                        reminderDate, reminderTime12, reminderTime24,
                        reminderRepeat, reminderKey
                ));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public void insertTrashNote(MyNotesModel note) {
        // Trash counterpart of insertArchivedNote: myNotesTrashTable's AUTOINCREMENT assigns a new
        // Id, the reminders are reset, and the source row stays in place.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Title", note.getTitle());
        cv.put("Subtitle", note.getSubtitle());
        cv.put("Date", note.getDate());
        cv.put("Month", note.getMonth());
        cv.put("Year", note.getYear());
        cv.put("allMedia", note.getAllMedia());
        cv.put("moodStyle", note.getMoodStyle());
        cv.put("Audio", note.getAudio());
        cv.put("AudioToSpeech", note.getAudioToSpeech());
        cv.put("OCR", note.getOcr());
        cv.put("TextFontColor", note.getTextFontColor());
        cv.put("TextFontBGColor", note.getTextFontBGColor());
        cv.put("TextFontSize", note.getTextFontSize());
        cv.put("TextFontBold", note.getTextFontBold());
        cv.put("TextFontItalic", note.getTextFontItalic());
        cv.put("TextFontUnderLine", note.getTextFontUnderline());
        cv.put("TextFontGravity", note.getTextFontGravity());
        cv.put("TextFontStrike", note.getTextFontStrike());
        cv.put("TextFont", note.getTextFont());
        cv.put("dataType", note.getDataType());
        cv.put("Category", note.getCategory());
        cv.put("Tag", note.getTag());
        cv.put("Background", note.getBackground());
        cv.put("time12hr", note.getTime12Hr());
        cv.put("time24hr", note.getTime24Hr());
        cv.put("timeDay12hr", note.getTimeDay12Hr());
        cv.put("timeDay24hr", note.getTimeDay24Hr());
        cv.put("Favourite", note.getFavourite());
        cv.put("Pin", note.getPin());
        cv.put("Lock", note.getLock());
        cv.put("reminderDate", "");
        cv.put("reminderTime12hr", "");
        cv.put("reminderTime24hr", "");
        cv.put("reminderRepeat", "0");
        cv.put("reminderKey", 0);
        db.insert("myNotesTrashTable", null, cv);
    }

    public ArrayList<MyNotesModel> getTrashNotes(Context context) {
        // Offers the same seven orderings as getArchivedNotes, over myNotesTrashTable, with the
        // same non-null requirement on the saved key.
        ArrayList<MyNotesModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String savedSort = AppPreferences.getSortType(context);
        String query;
        switch (savedSort) {
            case "newest":
                query = "SELECT * FROM myNotesTrashTable ORDER BY Pin DESC, Id DESC";
                break;
            case "oldest":
                query = "SELECT * FROM myNotesTrashTable ORDER BY Pin DESC, Id ASC";
                break;
            case "AtoZ":
                query = "SELECT * FROM myNotesTrashTable ORDER BY Pin DESC, Title COLLATE NOCASE ASC";
                break;
            case "ZtoA":
                query = "SELECT * FROM myNotesTrashTable ORDER BY Pin DESC, Title COLLATE NOCASE DESC";
                break;
            case "creationTime":
                query = "SELECT * FROM myNotesTrashTable ORDER BY Pin DESC, time12hr DESC,Id DESC";
                break;
            case "manual":
                query = "SELECT * FROM myNotesTrashTable ORDER BY Pin DESC, timeDay12hr ASC";
                break;
            default:
                query = "SELECT * FROM myNotesTrashTable ORDER BY timeDay12hr DESC";
                break;
        }
        // The reminder columns are read directly here too, so the trash table must already have
        // them, either from onCreate or from the upgrade steps.
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("Id"));
                String title = cursor.getString(cursor.getColumnIndex("Title"));
                String subTitle = cursor.getString(cursor.getColumnIndex("Subtitle"));
                String date = cursor.getString(cursor.getColumnIndex("Date"));
                String month = cursor.getString(cursor.getColumnIndex("Month"));
                String year = cursor.getString(cursor.getColumnIndex("Year"));
                String allMedia = cursor.getString(cursor.getColumnIndex("allMedia"));
                String moodStyle = cursor.getString(cursor.getColumnIndex("moodStyle"));
                String audio = cursor.getString(cursor.getColumnIndex("Audio"));
                String audioToSpeech = cursor.getString(cursor.getColumnIndex("AudioToSpeech"));
                String ocr = cursor.getString(cursor.getColumnIndex("OCR"));
                String textFontColor = cursor.getString(cursor.getColumnIndex("TextFontColor"));
                String textFontBGColor = cursor.getString(cursor.getColumnIndex("TextFontBGColor"));
                String textFontSize = cursor.getString(cursor.getColumnIndex("TextFontSize"));
                int textFontBold = cursor.getInt(cursor.getColumnIndex("TextFontBold"));
                int textFontItalic = cursor.getInt(cursor.getColumnIndex("TextFontItalic"));
                int textFontUnderline = cursor.getInt(cursor.getColumnIndex("TextFontUnderLine"));
                String textFontGravity = cursor.getString(cursor.getColumnIndex("TextFontGravity"));
                int textFontStrike = cursor.getInt(cursor.getColumnIndex("TextFontStrike"));
                int textFont = cursor.getInt(cursor.getColumnIndex("TextFont"));
                String dataType = cursor.getString(cursor.getColumnIndex("dataType"));
                String category = cursor.getString(cursor.getColumnIndex("Category"));
                String tag = cursor.getString(cursor.getColumnIndex("Tag"));
                String bg = cursor.getString(cursor.getColumnIndex("Background"));
                String time12 = cursor.getString(cursor.getColumnIndex("time12hr"));
                String time24 = cursor.getString(cursor.getColumnIndex("time24hr"));
                String timeDay12 = cursor.getString(cursor.getColumnIndex("timeDay12hr"));
                String timeDay24 = cursor.getString(cursor.getColumnIndex("timeDay24hr"));
                int favourite = cursor.getInt(cursor.getColumnIndex("Favourite"));
                int pin = cursor.getInt(cursor.getColumnIndex("Pin"));
                int lock = cursor.getInt(cursor.getColumnIndex("Lock"));
                String reminderDate = cursor.getString(cursor.getColumnIndex("reminderDate"));
                String reminderTime12 = cursor.getString(cursor.getColumnIndex("reminderTime12hr"));
                String reminderTime24 = cursor.getString(cursor.getColumnIndex("reminderTime24hr"));
                String reminderRepeat = cursor.getString(cursor.getColumnIndex("reminderRepeat"));
                int reminderKey = cursor.getInt(cursor.getColumnIndex("reminderKey"));

                list.add(new MyNotesModel(
                        id, title, subTitle, date, month, year,
                        allMedia, moodStyle, audio, audioToSpeech, ocr,
                        textFontColor, textFontBGColor, textFontSize,
                        textFontBold, textFontItalic, textFontUnderline,
                        textFontGravity, textFontStrike, textFont, dataType,
                        category, tag, bg, time12, time24, timeDay12, timeDay24,
                        favourite, pin, lock,
                        reminderDate, reminderTime12, reminderTime24,
                        reminderRepeat, reminderKey
                ));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public void setFavourite(int preFavourite, int newFavourite, String id) {
        // Acts as a compare-and-set: the row changes only when its Id matches and its current
        // Favourite equals preFavourite. For example, a row with Favourite 0 and the call (0, 1,
        // id) sets it to 1; repeating that call then matches nothing. The bound text "0" compares
        // as a number against the INTEGER column. The connection is closed afterwards.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Id", id);
        cv.put("Favourite", newFavourite);
        db.update("myNotesTable", cv, "Id = ? AND Favourite = ?", new String[]{String.valueOf(id), String.valueOf(preFavourite)});
        db.close();
    }

    public void setPin(int prePin, int newPin, String id) {
        // Applies the same compare-and-set to Pin. A stale prePin leaves the row unchanged without
        // any error, and the caller is not told how many rows changed.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Id", id);
        cv.put("Pin", newPin);
        db.update("myNotesTable", cv, "Id = ? AND Pin = ?", new String[]{String.valueOf(id), String.valueOf(prePin)});
        db.close();
    }

    public ArrayList<MyNotesModel> getFavouriteNotes() {
        // Selects main-table notes whose Favourite is 1. The CASE maps Pin 1 to 0 and every other
        // value, NULL included, to 1, so pinned favourites come first, followed by the rest in
        // ascending Id, which is insertion order. It ignores the saved sort key and leaves the
        // database open.
        ArrayList<MyNotesModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM myNotesTable WHERE Favourite = 1 ORDER BY CASE WHEN Pin = 1 THEN 0 ELSE 1 END, Id ASC";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("Id"));
                String title = cursor.getString(cursor.getColumnIndex("Title"));
                String subTitle = cursor.getString(cursor.getColumnIndex("Subtitle"));
                String date = cursor.getString(cursor.getColumnIndex("Date"));
                String month = cursor.getString(cursor.getColumnIndex("Month"));
                String year = cursor.getString(cursor.getColumnIndex("Year"));
                String allMedia = cursor.getString(cursor.getColumnIndex("allMedia"));
                String moodStyle = cursor.getString(cursor.getColumnIndex("moodStyle"));
                String audio = cursor.getString(cursor.getColumnIndex("Audio"));
                String audioToSpeech = cursor.getString(cursor.getColumnIndex("AudioToSpeech"));
                String ocr = cursor.getString(cursor.getColumnIndex("OCR"));
                String textFontColor = cursor.getString(cursor.getColumnIndex("TextFontColor"));
                String textFontBGColor = cursor.getString(cursor.getColumnIndex("TextFontBGColor"));
                String textFontSize = cursor.getString(cursor.getColumnIndex("TextFontSize"));
                int textFontBold = cursor.getInt(cursor.getColumnIndex("TextFontBold"));
                int textFontItalic = cursor.getInt(cursor.getColumnIndex("TextFontItalic"));
                int textFontUnderline = cursor.getInt(cursor.getColumnIndex("TextFontUnderLine"));
                String textFontGravity = cursor.getString(cursor.getColumnIndex("TextFontGravity"));
                int textFontStrike = cursor.getInt(cursor.getColumnIndex("TextFontStrike"));
                int textFont = cursor.getInt(cursor.getColumnIndex("TextFont"));
                String dataType = cursor.getString(cursor.getColumnIndex("dataType"));
                String category = cursor.getString(cursor.getColumnIndex("Category"));
                String tag = cursor.getString(cursor.getColumnIndex("Tag"));
                String bg = cursor.getString(cursor.getColumnIndex("Background"));
                String time12 = cursor.getString(cursor.getColumnIndex("time12hr"));
                String time24 = cursor.getString(cursor.getColumnIndex("time24hr"));
                String timeDay12 = cursor.getString(cursor.getColumnIndex("timeDay12hr"));
                String timeDay24 = cursor.getString(cursor.getColumnIndex("timeDay24hr"));
                int favourite = cursor.getInt(cursor.getColumnIndex("Favourite"));
                int pin = cursor.getInt(cursor.getColumnIndex("Pin"));
                int lock = cursor.getInt(cursor.getColumnIndex("Lock"));
                String reminderDate = cursor.getString(cursor.getColumnIndex("reminderDate"));
                String reminderTime12 = cursor.getString(cursor.getColumnIndex("reminderTime12hr"));
                String reminderTime24 = cursor.getString(cursor.getColumnIndex("reminderTime24hr"));
                String reminderRepeat = cursor.getString(cursor.getColumnIndex("reminderRepeat"));
                int reminderKey = cursor.getInt(cursor.getColumnIndex("reminderKey"));

                list.add(new MyNotesModel(
                        id, title, subTitle, date, month, year,
                        allMedia, moodStyle, audio, audioToSpeech, ocr,
                        textFontColor, textFontBGColor, textFontSize,
                        textFontBold, textFontItalic, textFontUnderline,
                        textFontGravity, textFontStrike, textFont, dataType,
                        category, tag, bg, time12, time24, timeDay12, timeDay24,
                        favourite, pin, lock,
                        reminderDate, reminderTime12, reminderTime24,
                        reminderRepeat, reminderKey
                ));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<MyNotesModel> getNotesBetweenDates(String startDate, String endDate) {
        // Matches notes on a key built by joining the Year, Month and Date text with dashes,
        // compared as strings by BETWEEN, inclusive at both ends. Because the comparison is
        // textual, padding must agree: a stored Month "3" puts '3' right after the first dash,
        // which sorts above any bound whose month starts with '0', so that note falls outside a
        // range written with "03". A NULL in any part makes the key NULL, and the row never
        // matches.
        ArrayList<MyNotesModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // CAST AS TEXT leaves the already-text concatenation as text, so the comparison stays
        // lexical rather than numeric.
        String query = "SELECT * FROM myNotesTable WHERE (CAST(Year || '-' || Month || '-' || Date AS TEXT) BETWEEN ? AND ?)";

        // The bounds bind in the order start, then end. If they are passed reversed, BETWEEN
        // matches nothing.
        Cursor cursor = db.rawQuery(query, new String[]{startDate, endDate});
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("Id"));
                String title = cursor.getString(cursor.getColumnIndex("Title"));
                String subTitle = cursor.getString(cursor.getColumnIndex("Subtitle"));
                String date = cursor.getString(cursor.getColumnIndex("Date"));
                String month = cursor.getString(cursor.getColumnIndex("Month"));
                String year = cursor.getString(cursor.getColumnIndex("Year"));
                String allMedia = cursor.getString(cursor.getColumnIndex("allMedia"));
                String moodStyle = cursor.getString(cursor.getColumnIndex("moodStyle"));
                String audio = cursor.getString(cursor.getColumnIndex("Audio"));
                String audioToSpeech = cursor.getString(cursor.getColumnIndex("AudioToSpeech"));
                String ocr = cursor.getString(cursor.getColumnIndex("OCR"));
                String textFontColor = cursor.getString(cursor.getColumnIndex("TextFontColor"));
                String textFontBGColor = cursor.getString(cursor.getColumnIndex("TextFontBGColor"));
                String textFontSize = cursor.getString(cursor.getColumnIndex("TextFontSize"));
                int textFontBold = cursor.getInt(cursor.getColumnIndex("TextFontBold"));
                int textFontItalic = cursor.getInt(cursor.getColumnIndex("TextFontItalic"));
                int textFontUnderline = cursor.getInt(cursor.getColumnIndex("TextFontUnderLine"));
                String textFontGravity = cursor.getString(cursor.getColumnIndex("TextFontGravity"));
                int textFontStrike = cursor.getInt(cursor.getColumnIndex("TextFontStrike"));
                int textFont = cursor.getInt(cursor.getColumnIndex("TextFont"));
                String dataType = cursor.getString(cursor.getColumnIndex("dataType"));
                String category = cursor.getString(cursor.getColumnIndex("Category"));
                String tag = cursor.getString(cursor.getColumnIndex("Tag"));
                String bg = cursor.getString(cursor.getColumnIndex("Background"));
                String time12 = cursor.getString(cursor.getColumnIndex("time12hr"));
                String time24 = cursor.getString(cursor.getColumnIndex("time24hr"));
                String timeDay12 = cursor.getString(cursor.getColumnIndex("timeDay12hr"));
                String timeDay24 = cursor.getString(cursor.getColumnIndex("timeDay24hr"));
                int favourite = cursor.getInt(cursor.getColumnIndex("Favourite"));
                int pin = cursor.getInt(cursor.getColumnIndex("Pin"));
                int lock = cursor.getInt(cursor.getColumnIndex("Lock"));
                String reminderDate = cursor.getString(cursor.getColumnIndex("reminderDate"));
                String reminderTime12 = cursor.getString(cursor.getColumnIndex("reminderTime12hr"));
                String reminderTime24 = cursor.getString(cursor.getColumnIndex("reminderTime24hr"));
                String reminderRepeat = cursor.getString(cursor.getColumnIndex("reminderRepeat"));
                int reminderKey = cursor.getInt(cursor.getColumnIndex("reminderKey"));

                list.add(new MyNotesModel(
                        id, title, subTitle, date, month, year,
                        allMedia, moodStyle, audio, audioToSpeech, ocr,
                        textFontColor, textFontBGColor, textFontSize,
                        textFontBold, textFontItalic, textFontUnderline,
                        textFontGravity, textFontStrike, textFont, dataType,
                        category, tag, bg, time12, time24, timeDay12, timeDay24,
                        favourite, pin, lock,
                        reminderDate, reminderTime12, reminderTime24,
                        reminderRepeat, reminderKey
                ));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<MyNotesModel> getNoteById(String noteId) {
        // Returns a list for a single Id. Id is the primary key, so the list holds zero or one
        // note, and an unknown id gives an empty list. The database stays open.
        ArrayList<MyNotesModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM myNotesTable WHERE Id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{noteId});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex("Id"));
                    String title = cursor.getString(cursor.getColumnIndex("Title"));
                    String subTitle = cursor.getString(cursor.getColumnIndex("Subtitle"));
                    String date = cursor.getString(cursor.getColumnIndex("Date"));
                    String month = cursor.getString(cursor.getColumnIndex("Month"));
                    String year = cursor.getString(cursor.getColumnIndex("Year"));
                    String allMedia = cursor.getString(cursor.getColumnIndex("allMedia"));
                    String moodStyle = cursor.getString(cursor.getColumnIndex("moodStyle"));
                    String audio = cursor.getString(cursor.getColumnIndex("Audio"));
                    String audioToSpeech = cursor.getString(cursor.getColumnIndex("AudioToSpeech"));
                    String ocr = cursor.getString(cursor.getColumnIndex("OCR"));
                    String textFontColor = cursor.getString(cursor.getColumnIndex("TextFontColor"));
                    String textFontBGColor = cursor.getString(cursor.getColumnIndex("TextFontBGColor"));
                    String textFontSize = cursor.getString(cursor.getColumnIndex("TextFontSize"));
                    int textFontBold = cursor.getInt(cursor.getColumnIndex("TextFontBold"));
                    int textFontItalic = cursor.getInt(cursor.getColumnIndex("TextFontItalic"));
                    int textFontUnderline = cursor.getInt(cursor.getColumnIndex("TextFontUnderLine"));
                    String textFontGravity = cursor.getString(cursor.getColumnIndex("TextFontGravity"));
                    int textFontStrike = cursor.getInt(cursor.getColumnIndex("TextFontStrike"));
                    int textFont = cursor.getInt(cursor.getColumnIndex("TextFont"));
                    String dataType = cursor.getString(cursor.getColumnIndex("dataType"));
                    String category = cursor.getString(cursor.getColumnIndex("Category"));
                    String tag = cursor.getString(cursor.getColumnIndex("Tag"));
                    String bg = cursor.getString(cursor.getColumnIndex("Background"));
                    String time12 = cursor.getString(cursor.getColumnIndex("time12hr"));
                    String time24 = cursor.getString(cursor.getColumnIndex("time24hr"));
                    String timeDay12 = cursor.getString(cursor.getColumnIndex("timeDay12hr"));
                    String timeDay24 = cursor.getString(cursor.getColumnIndex("timeDay24hr"));
                    int favourite = cursor.getInt(cursor.getColumnIndex("Favourite"));
                    int pin = cursor.getInt(cursor.getColumnIndex("Pin"));
                    int lock = cursor.getInt(cursor.getColumnIndex("Lock"));
                    String reminderDate = cursor.getString(cursor.getColumnIndex("reminderDate"));
                    String reminderTime12 = cursor.getString(cursor.getColumnIndex("reminderTime12hr"));
                    String reminderTime24 = cursor.getString(cursor.getColumnIndex("reminderTime24hr"));
                    String reminderRepeat = cursor.getString(cursor.getColumnIndex("reminderRepeat"));
                    int reminderKey = cursor.getInt(cursor.getColumnIndex("reminderKey"));

                    list.add(new MyNotesModel(
                            id, title, subTitle, date, month, year,
                            allMedia, moodStyle, audio, audioToSpeech, ocr,
                            textFontColor, textFontBGColor, textFontSize,
                            textFontBold, textFontItalic, textFontUnderline,
                            textFontGravity, textFontStrike, textFont, dataType,
                            category, tag, bg, time12, time24, timeDay12, timeDay24,
                            favourite, pin, lock,
                            reminderDate, reminderTime12, reminderTime24,
                            reminderRepeat, reminderKey
                    ));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Runs when the opened file has no schema version yet. The main, archive, trash and temp note
     * tables all get the reminder columns from the start, so the ALTER steps in onUpgrade only
     * matter for files whose stored version is below 3.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Agar databaseType 0 hai to NoteManger.db ki tables banayein
        switch (databaseType) {
            case 0:
                // AUTOINCREMENT keeps Ids strictly increasing and never reuses a deleted row's id,
                // which is what lets the Id-based sort orders stand for insertion order.
                db.execSQL("CREATE TABLE myNotesTable ( Id INTEGER PRIMARY KEY AUTOINCREMENT, Title TEXT, Subtitle TEXT, Date TEXT, Month TEXT, Year TEXT, allMedia TEXT, moodStyle TEXT, Audio TEXT, AudioToSpeech TEXT, OCR TEXT, TextFontColor TEXT, TextFontBGColor TEXT, TextFontSize INTEGER, TextFontBold INTEGER, TextFontItalic INTEGER, TextFontUnderLine INTEGER, TextFontGravity TEXT, TextFontStrike INTEGER, TextFont TEXT, dataType TEXT, Category TEXT, Tag TEXT, Background TEXT, time12hr TEXT, time24hr TEXT, timeDay12hr TEXT, timeDay24hr TEXT, Favourite INTEGER, Pin INTEGER, Lock INTEGER, reminderDate TEXT, reminderTime12hr TEXT, reminderTime24hr TEXT, reminderRepeat TEXT, reminderKey INTEGER );");
                db.execSQL("CREATE TABLE myNotesArchiveTable ( Id INTEGER PRIMARY KEY AUTOINCREMENT, Title TEXT, Subtitle TEXT, Date TEXT, Month TEXT, Year TEXT, allMedia TEXT, moodStyle TEXT, Audio TEXT, AudioToSpeech TEXT, OCR TEXT, TextFontColor TEXT, TextFontBGColor TEXT, TextFontSize INTEGER, TextFontBold INTEGER, TextFontItalic INTEGER, TextFontUnderLine INTEGER, TextFontGravity TEXT, TextFontStrike INTEGER, TextFont TEXT, dataType TEXT, Category TEXT, Tag TEXT, Background TEXT, time12hr TEXT, time24hr TEXT, timeDay12hr TEXT, timeDay24hr TEXT, Favourite INTEGER, Pin INTEGER, Lock INTEGER, reminderDate TEXT, reminderTime12hr TEXT, reminderTime24hr TEXT, reminderRepeat TEXT, reminderKey INTEGER );");
                db.execSQL("CREATE TABLE myNotesTrashTable ( Id INTEGER PRIMARY KEY AUTOINCREMENT, Title TEXT, Subtitle TEXT, Date TEXT, Month TEXT, Year TEXT, allMedia TEXT, moodStyle TEXT, Audio TEXT, AudioToSpeech TEXT, OCR TEXT, TextFontColor TEXT, TextFontBGColor TEXT, TextFontSize INTEGER, TextFontBold INTEGER, TextFontItalic INTEGER, TextFontUnderLine INTEGER, TextFontGravity TEXT, TextFontStrike INTEGER, TextFont TEXT, dataType TEXT, Category TEXT, Tag TEXT, Background TEXT, time12hr TEXT, time24hr TEXT, timeDay12hr TEXT, timeDay24hr TEXT, Favourite INTEGER, Pin INTEGER, Lock INTEGER, reminderDate TEXT, reminderTime12hr TEXT, reminderTime24hr TEXT, reminderRepeat TEXT, reminderKey INTEGER );");
                // myNotesTempTable declares Id as plain TEXT with no primary key, so it keeps
                // whatever id a row carries and accepts duplicate or NULL ids.
                db.execSQL("CREATE TABLE myNotesTempTable ( Id TEXT, Title TEXT, Subtitle TEXT, Date TEXT, Month TEXT, Year TEXT, allMedia TEXT, moodStyle TEXT, Audio TEXT, AudioToSpeech TEXT, OCR TEXT, TextFontColor TEXT, TextFontBGColor TEXT, TextFontSize INTEGER, TextFontBold INTEGER, TextFontItalic INTEGER, TextFontUnderLine INTEGER, TextFontGravity TEXT, TextFontStrike INTEGER, TextFont TEXT, dataType TEXT, Category TEXT, Tag TEXT, Background TEXT, time12hr TEXT, time24hr TEXT, timeDay12hr TEXT, timeDay24hr TEXT, Favourite INTEGER, Pin INTEGER, Lock INTEGER, reminderDate TEXT, reminderTime12hr TEXT, reminderTime24hr TEXT, reminderRepeat TEXT, reminderKey INTEGER );");
                // id INTEGER PRIMARY KEY without AUTOINCREMENT is the rowid alias, which
                // getTemplates reads at column 0. SQLite may reuse the largest id once that row is
                // deleted.
                db.execSQL("CREATE TABLE myTableTemplates(id INTEGER PRIMARY KEY,Title TEXT,Subtitle TEXT);");
                db.execSQL("CREATE TABLE myTableFavoritesQuote(id INTEGER PRIMARY KEY,quote TEXT);");
                break;

            default:
                // Quotes module ke liye tables
                db.execSQL("CREATE TABLE IF NOT EXISTS category (_id INTEGER PRIMARY KEY, name TEXT)");
                // IF NOT EXISTS leaves category and quotes untouched when the file already holds
                // them, so their rows are kept.
                db.execSQL("CREATE TABLE IF NOT EXISTS quotes (_id INTEGER PRIMARY KEY, category_id INTEGER, quote TEXT)");
                break;
        }
    }

    /**
     * Arrow-form switch cases do not fall through, so the notes branch never runs the quotes
     * branch below.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (databaseType) {
            case 0 -> {
                // Each step is guarded, so a file at version 1 or 2 gets only the columns it
                // lacks. A table that already has some reminder columns is never sent a duplicate
                // ADD COLUMN, which SQLite rejects.
                if (oldVersion < 3) {
                    try {
                        if (!hasColumn(db, "myNotesTable", "reminderDate")) {
                            // The DEFAULT also applies to existing rows: after this ALTER, every
                            // old note reads reminderDate as '' rather than NULL, matching what
                            // insertNote writes.
                            db.execSQL("ALTER TABLE myNotesTable ADD COLUMN reminderDate TEXT DEFAULT '';");
                        }
                        if (!hasColumn(db, "myNotesTable", "reminderTime12hr")) {
                            db.execSQL("ALTER TABLE myNotesTable ADD COLUMN reminderTime12hr TEXT DEFAULT '';");
                        }
                        if (!hasColumn(db, "myNotesTable", "reminderTime24hr")) {
                            db.execSQL("ALTER TABLE myNotesTable ADD COLUMN reminderTime24hr TEXT DEFAULT '';");
                        }
                        if (!hasColumn(db, "myNotesTable", "reminderRepeat")) {
                            // Existing rows read reminderRepeat as the text '0', the same value
                            // insertNote and readNotes's fallback use.
                            db.execSQL("ALTER TABLE myNotesTable ADD COLUMN reminderRepeat TEXT DEFAULT '0';");
                        }
                        if (!hasColumn(db, "myNotesTable", "reminderKey")) {
                            db.execSQL("ALTER TABLE myNotesTable ADD COLUMN reminderKey INTEGER DEFAULT 0;");
                        }

                        // Trash rows get the same reminder defaults, so getTrashNotes can read
                        // them without guards.
                        if (!hasColumn(db, "myNotesTrashTable", "reminderDate")) {
                            db.execSQL("ALTER TABLE myNotesTrashTable ADD COLUMN reminderDate TEXT DEFAULT '';");
                        }
                        if (!hasColumn(db, "myNotesTrashTable", "reminderTime12hr")) {
                            db.execSQL("ALTER TABLE myNotesTrashTable ADD COLUMN reminderTime12hr TEXT DEFAULT '';");
                        }
                        if (!hasColumn(db, "myNotesTrashTable", "reminderTime24hr")) {
                            db.execSQL("ALTER TABLE myNotesTrashTable ADD COLUMN reminderTime24hr TEXT DEFAULT '';");
                        }
                        if (!hasColumn(db, "myNotesTrashTable", "reminderRepeat")) {
                            db.execSQL("ALTER TABLE myNotesTrashTable ADD COLUMN reminderRepeat TEXT DEFAULT '0';");
                        }
                        if (!hasColumn(db, "myNotesTrashTable", "reminderKey")) {
                            db.execSQL("ALTER TABLE myNotesTrashTable ADD COLUMN reminderKey INTEGER DEFAULT 0;");
                        }

                        // The temp table gets the same columns and defaults, keeping its layout in
                        // step with the other note tables.
                        if (!hasColumn(db, "myNotesTempTable", "reminderDate")) {
                            db.execSQL("ALTER TABLE myNotesTempTable ADD COLUMN reminderDate TEXT DEFAULT '';");
                        }
                        if (!hasColumn(db, "myNotesTempTable", "reminderTime12hr")) {
                            db.execSQL("ALTER TABLE myNotesTempTable ADD COLUMN reminderTime12hr TEXT DEFAULT '';");
                        }
                        if (!hasColumn(db, "myNotesTempTable", "reminderTime24hr")) {
                            db.execSQL("ALTER TABLE myNotesTempTable ADD COLUMN reminderTime24hr TEXT DEFAULT '';");
                        }
                        if (!hasColumn(db, "myNotesTempTable", "reminderRepeat")) {
                            db.execSQL("ALTER TABLE myNotesTempTable ADD COLUMN reminderRepeat TEXT DEFAULT '0';");
                        }
                        if (!hasColumn(db, "myNotesTempTable", "reminderKey")) {
                            db.execSQL("ALTER TABLE myNotesTempTable ADD COLUMN reminderKey INTEGER DEFAULT 0;");
                        }

                        // The archive table is looked up in sqlite_master and, when absent,
                        // created whole with the reminder columns already in it. A table that
                        // already exists gets the same guarded ALTERs as the others.
                        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='myNotesArchiveTable'", null);
                        // getCount on the sqlite_master lookup is 1 when the table exists and 0
                        // otherwise. The cursor is closed before any DDL runs.
                        boolean exists = cursor.getCount() > 0;
                        cursor.close();
                        if (!exists) {
                            // This CREATE matches the one in onCreate, reminder columns included,
                            // so an upgraded file ends up with the same archive layout as a new
                            // one.
                            db.execSQL("CREATE TABLE myNotesArchiveTable ( Id INTEGER PRIMARY KEY AUTOINCREMENT, Title TEXT, Subtitle TEXT, Date TEXT, Month TEXT, Year TEXT, allMedia TEXT, moodStyle TEXT, Audio TEXT, AudioToSpeech TEXT, OCR TEXT, TextFontColor TEXT, TextFontBGColor TEXT, TextFontSize INTEGER, TextFontBold INTEGER, TextFontItalic INTEGER, TextFontUnderLine INTEGER, TextFontGravity TEXT, TextFontStrike INTEGER, TextFont TEXT, dataType TEXT, Category TEXT, Tag TEXT, Background TEXT, time12hr TEXT, time24hr TEXT, timeDay12hr TEXT, timeDay24hr TEXT, Favourite INTEGER, Pin INTEGER, Lock INTEGER, reminderDate TEXT, reminderTime12hr TEXT, reminderTime24hr TEXT, reminderRepeat TEXT, reminderKey INTEGER );");
                        }
                        // An ALTER on a missing table would throw, which is why the existence
                        // check and CREATE come first. For a table just created above, every one
                        // of these checks finds its column and does nothing.
                        if (!hasColumn(db, "myNotesArchiveTable", "reminderDate")) {
                            db.execSQL("ALTER TABLE myNotesArchiveTable ADD COLUMN reminderDate TEXT DEFAULT '';");
                        }
                        if (!hasColumn(db, "myNotesArchiveTable", "reminderTime12hr")) {
                            db.execSQL("ALTER TABLE myNotesArchiveTable ADD COLUMN reminderTime12hr TEXT DEFAULT '';");
                        }
                        if (!hasColumn(db, "myNotesArchiveTable", "reminderTime24hr")) {
                            db.execSQL("ALTER TABLE myNotesArchiveTable ADD COLUMN reminderTime24hr TEXT DEFAULT '';");
                        }
                        if (!hasColumn(db, "myNotesArchiveTable", "reminderRepeat")) {
                            db.execSQL("ALTER TABLE myNotesArchiveTable ADD COLUMN reminderRepeat TEXT DEFAULT '0';");
                        }
                        if (!hasColumn(db, "myNotesArchiveTable", "reminderKey")) {
                            db.execSQL("ALTER TABLE myNotesArchiveTable ADD COLUMN reminderKey INTEGER DEFAULT 0;");
                        }

                    } catch (Exception e) {
                        // A failing step ends the remaining steps, and the exception is only
                        // printed. onUpgrade still returns normally, so SQLiteOpenHelper records
                        // version 3 and these steps do not run again on later opens.
                        e.printStackTrace();
                    }
                }
            }
            default -> {
                // Dropping removes every category and quote row; onCreate then recreates both
                // tables empty.
                db.execSQL("DROP TABLE IF EXISTS category");
                db.execSQL("DROP TABLE IF EXISTS quotes");
                onCreate(db);
            }

        }
    }
    /**
     * Templates database table
     */
    public ArrayList<TemplateModel> getTemplates() {
        // Reads columns by position: 0 is id, 1 is Title and 2 is Subtitle, following the column
        // order of myTableTemplates in onCreate. Reordering that table would shift the fields.
        // Subtitle feeds the template content, and no ORDER BY is given.
        ArrayList<TemplateModel> templatesList = new ArrayList<>();
        TemplateModel template;
        SQLiteDatabase db = this.getReadableDatabase(); // Read Database (SQLite)
        Cursor cur = db.rawQuery("SELECT * FROM myTableTemplates", null);
        // A null or empty cursor skips the loop, and an empty list is returned.
        if (cur != null && cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                do {
                    template = new TemplateModel();
                    // getString on the INTEGER id returns its text form, which is what setID
                    // receives.
                    template.setID(cur.getString(0));
                    template.setTemplateTitle(cur.getString(1));
                    template.setTemplateContent(cur.getString(2));
                    templatesList.add(template);
                } while (cur.moveToNext());
            }
        }
        // Only the cursor is closed; the database stays open like in the other note readers.
        if (cur != null) {
            cur.close();
        }
        return templatesList;
    }

    // Names other callers use for the methods above.

    /** All notes, in the saved sort order. */
    public ArrayList<MyNotesModel> getAllNotes(Context context) {
        // Uses the same saved sort key, so the same non-null requirement applies.
        return getSortedNotes(context);
    }

    /**
     * The same single-Id lookup under another name, returning a list of zero or one note.
     */
    public ArrayList<MyNotesModel> getNotesById(String noteId) {
        return getNoteById(noteId);
    }

    /** Keeps a copy of a note that is about to be deleted in the trash table. */
    public void insertDeletedNote(MyNotesModel note) {
        // Only inserts; the original row stays in myNotesTable until deleteNote removes it.
        insertTrashNote(note);
    }

    public ArrayList<TemplateModel> getAllTemplateNotes() {
        // The template list under another name, with the same positional column reads.
        return getTemplates();
    }

    /** Keeps a copy of the note in the archive table. */
    public void archiveNote(MyNotesModel note) {
        // The row in myNotesTable is left as it is, so moving a note out of the main list also
        // needs deleteNote.
        insertArchivedNote(note);
    }

    /** Keeps a copy of the note in the trash table. */
    public void trashNote(MyNotesModel note) {
        // Performs the same insert as insertDeletedNote, giving the copy a new trash-table Id and
        // cleared reminders.
        insertTrashNote(note);
    }

    public void updatePin(int prePin, int newPin, String id) {
        // Passes straight to setPin, so the update still happens only when the stored Pin equals
        // prePin.
        setPin(prePin, newPin, id);
    }

    public void updateFavourite(int preFavourite, int newFavourite, String id) {
        // Passes straight to setFavourite, so the update still happens only when the stored
        // Favourite equals preFavourite.
        setFavourite(preFavourite, newFavourite, id);
    }
}
