/*
 * Mutable record for one note. It holds its text, date parts, media and audio references, text
 * styling, category and tag, display times, status flags and reminder details. Each of the 36
 * fields has a matching getter and setter, and none of them checks or converts its value. The full
 * constructor sets every field, and the no-arg one leaves strings null and ints 0, so an instance
 * can be filled field by field instead. The class does not keep related fields consistent with
 * each other: date parts, the 12-hour and 24-hour times and the reminder times are all stored and
 * changed independently.
 */
package com.test.secretdairy.Model;

public class MyNotesModel {

    /**
     * Content and style values are all Strings, including textFontSize and the colours, so this
     * class neither parses them nor limits their range. allMedia is a single String, and the class
     * does not split it into items.
     */
    private String id,title,subtitle,date,month,year,allMedia,moodStyle,audio,audioToSpeech,ocr,textFontColor,textFontBGColor,textFontSize;
    /**
     * Style switches and the font choice are ints rather than booleans, and the class does not
     * restrict them to any range.
     */
    private int textFontBold,textFontItalic,textFontUnderline,textFontStrike,textFont;
    /**
     * time12Hr/time24Hr and timeDay12Hr/timeDay24Hr are separate copies in two formats. Setting
     * one leaves its counterpart unchanged, so callers must update both.
     */
    private String dataType,category,tag,background,time12Hr,time24Hr,timeDay12Hr,timeDay24Hr;
    /**
     * favourite, pin and lock are plain ints with no checked range; any meaning of their values
     * lies with the code that sets them.
     */
    private int favourite,pin,lock;
    /**
     * textFontGravity is a String even though the other text style switches above are ints. The
     * reminder date, the two reminder time formats and the repeat value are independent Strings.
     */
    private String  textFontGravity, reminderDate,reminderTime12Hr,reminderTime24Hr,reminderRepeat;
/**
 * The only int among the reminder values; the class does not check it against the reminder
 * strings.
 */
private int reminderKey;

    /**
     * The parameter order does not follow the field declaration order: date comes right after
     * subtitle, and textFontGravity sits between textFontUnderline and textFontStrike. Many
     * neighbouring parameters share a type, so a swapped argument still compiles and silently
     * stores a value in the wrong field.
     */
    public MyNotesModel(String id, String title, String subtitle,String date,  String month, String year, String allMedia, String moodStyle, String audio, String audioToSpeech, String ocr, String textFontColor, String textFontBGColor, String textFontSize, int textFontBold, int textFontItalic, int textFontUnderline, String textFontGravity, int textFontStrike, int textFont, String dataType, String category, String tag, String background, String time12Hr, String time24Hr, String timeDay12Hr, String timeDay24Hr, int favourite, int pin, int lock, String reminderDate, String reminderTime12Hr, String reminderTime24Hr, String reminderRepeat,int reminderKey) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.date=date;
        this.month = month;this.year = year;this.allMedia = allMedia;this.moodStyle = moodStyle;this.audio = audio;this.audioToSpeech = audioToSpeech;this.ocr = ocr;this.textFontColor = textFontColor;this.textFontBGColor = textFontBGColor;this.textFontSize = textFontSize;this.textFontBold = textFontBold;this.textFontItalic = textFontItalic;this.textFontUnderline = textFontUnderline;this.textFontGravity = textFontGravity;this.textFontStrike = textFontStrike;this.textFont = textFont;this.dataType = dataType;this.category = category;this.tag = tag;this.background = background;this.time12Hr = time12Hr;this.time24Hr = time24Hr;this.timeDay12Hr = timeDay12Hr;this.timeDay24Hr = timeDay24Hr;this.favourite = favourite;this.pin = pin;this.lock = lock;this.reminderDate = reminderDate;this.reminderTime12Hr = reminderTime12Hr;this.reminderTime24Hr = reminderTime24Hr;this.reminderRepeat = reminderRepeat;
     // Last assignment of the full constructor; after it every one of the 36 fields holds the
     // passed value.
     this.reminderKey=reminderKey;
    }

    /**
     * Leaves every String null and every int 0. This relies on the setters below to fill the
     * record.
     */
    public MyNotesModel() {
    }

    public String getAllMedia() {
        return allMedia;
    }

    public String getAudio() {
        return audio;
    }

    public String getAudioToSpeech() {
        return audioToSpeech;
    }

    public String getBackground() {
        return background;
    }

    public String getCategory() {
        return category;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDate() {
        return date;
    }

    public int getFavourite() {
        return favourite;
    }

    public String getId() {
        return id;
    }

    public int getLock() {
        return lock;
    }

    public String getMonth() {
        return month;
    }

    public String getMoodStyle() {
        return moodStyle;
    }

    public String getOcr() {
        return ocr;
    }

    public int getPin() {
        return pin;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    /**
     * Returns the int reminder key exactly as it was stored; nothing derives it from the reminder
     * date or time.
     */
    public int getReminderKey() {
        return reminderKey;
    }

    public String getReminderRepeat() {
        return reminderRepeat;
    }

    public String getReminderTime12Hr() {
        return reminderTime12Hr;
    }

    public String getReminderTime24Hr() {
        return reminderTime24Hr;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public int getTextFont() {
        return textFont;
    }

    public String getTextFontBGColor() {
        return textFontBGColor;
    }

    public int getTextFontBold() {
        return textFontBold;
    }

    public String getTextFontColor() {
        return textFontColor;
    }

    public String getTextFontGravity() {
        return textFontGravity;
    }

    public int getTextFontItalic() {
        return textFontItalic;
    }

    public String getTextFontSize() {
        return textFontSize;
    }

    public int getTextFontStrike() {
        return textFontStrike;
    }

    public int getTextFontUnderline() {
        return textFontUnderline;
    }

    public String getTime12Hr() {
        return time12Hr;
    }

    public String getTime24Hr() {
        return time24Hr;
    }

    public String getTimeDay12Hr() {
        return timeDay12Hr;
    }

    public String getTimeDay24Hr() {
        return timeDay24Hr;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public void setAllMedia(String allMedia) {
        this.allMedia = allMedia;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudioToSpeech(String audioToSpeech) {
        this.audioToSpeech = audioToSpeech;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMoodStyle(String moodStyle) {
        this.moodStyle = moodStyle;
    }

    public void setOcr(String ocr) {
        this.ocr = ocr;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    /**
     * Replaces only the key. The reminder date, time and repeat strings are left as they were.
     */
    public void setReminderKey(int reminderKey) {
        this.reminderKey = reminderKey;
    }

    public void setReminderRepeat(String reminderRepeat) {
        this.reminderRepeat = reminderRepeat;
    }

    public void setReminderTime12Hr(String reminderTime12Hr) {
        this.reminderTime12Hr = reminderTime12Hr;
    }

    public void setReminderTime24Hr(String reminderTime24Hr) {
        this.reminderTime24Hr = reminderTime24Hr;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTextFont(int textFont) {
        this.textFont = textFont;
    }

    public void setTextFontBGColor(String textFontBGColor) {
        this.textFontBGColor = textFontBGColor;
    }

    public void setTextFontBold(int textFontBold) {
        this.textFontBold = textFontBold;
    }

    public void setTextFontColor(String textFontColor) {
        this.textFontColor = textFontColor;
    }

    public void setTextFontGravity(String textFontGravity) {
        this.textFontGravity = textFontGravity;
    }

    public void setTextFontItalic(int textFontItalic) {
        this.textFontItalic = textFontItalic;
    }

    public void setTextFontSize(String textFontSize) {
        this.textFontSize = textFontSize;
    }

    public void setTextFontStrike(int textFontStrike) {
        this.textFontStrike = textFontStrike;
    }

    public void setTextFontUnderline(int textFontUnderline) {
        this.textFontUnderline = textFontUnderline;
    }

    public void setTime12Hr(String time12Hr) {
        this.time12Hr = time12Hr;
    }

    public void setTime24Hr(String time24Hr) {
        this.time24Hr = time24Hr;
    }

    public void setTimeDay12Hr(String timeDay12Hr) {
        this.timeDay12Hr = timeDay12Hr;
    }

    public void setTimeDay24Hr(String timeDay24Hr) {
        this.timeDay24Hr = timeDay24Hr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
