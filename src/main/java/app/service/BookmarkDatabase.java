/*
 * Keeps bookmarked quiz questions in a SQLite file, quiz_bookmark.db, in table tbl_bookmark. The
 * file is seeded by copying a same-named asset, and onCreate is empty, so the table exists only
 * after prepareDatabase has copied that asset in. The insert, delete and lookup methods then work
 * on rows keyed by que_id, and getBookmarks turns each row into a Question. Options come from
 * option_a to option_d, plus option_e when the "e_mode" preference is on. A version increase
 * deletes the file through onUpgrade.
 */
package app.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syretor.quiz.helper.AppControllerQuiz;
import com.syretor.quiz.model.Question;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BookmarkDatabase extends SQLiteOpenHelper {

    public static int DATABASE_VERSION = 1;
    public static String DATABASE_NAME = "quiz_bookmark.db";
    public static String TABLE_NAME = "tbl_bookmark";

    public static String COLUMN_ID = "id";
    public static String COLUMN_QUESTION = "question";
    public static String COLUMN_ANSWER = "answer";
    public static String COLUMN_QUE_ID = "que_id";
    public static String COLUMN_EXTRA_NOTE = "extra_note";
    public static String COLUMN_IMAGE_URL = "image_url";
    public static String COLUMN_OPTION_A = "option_a";
    public static String COLUMN_OPTION_B = "option_b";
    public static String COLUMN_OPTION_C = "option_c";
    public static String COLUMN_OPTION_D = "option_d";
    public static String COLUMN_OPTION_E = "option_e";

    public final Context context;
    public String databasePath;

    public BookmarkDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

        // When the file is missing, databasePath is cut back to its directory. For example,
        // ".../databases/quiz_bookmark.db" becomes ".../databases/", so that appending
        // DATABASE_NAME later rebuilds the full file path.
        if (!context.getDatabasePath(DATABASE_NAME).exists()) {
            databasePath = context.getDatabasePath(DATABASE_NAME).toString()
                    .replace(DATABASE_NAME, "");
        } else {
            databasePath = context.getDatabasePath(DATABASE_NAME).toString();
        }
    }

    public final boolean isDatabaseExisting() {
        boolean result = false;
        try {
            // The check looks only for the file's presence at databasePath plus the name, not at
            // its contents.
            String myPath = databasePath + BookmarkDatabase.DATABASE_NAME;
            File file = new File(myPath);
            if (file.exists()) {
                result = true;
            }
        } catch (SQLiteException e) {
            return false;
        }
        return result;
    }

    /**
     * Overwrites the file at databasePath plus the name with the bundled asset, copied in
     * 1024-byte chunks.
     */
    public final void copyDatabase() throws IOException {
        String outFileName = databasePath + BookmarkDatabase.DATABASE_NAME;
        OutputStream databaseOutputStream = new FileOutputStream(outFileName);

        InputStream databaseInputStream = context.getAssets().open(BookmarkDatabase.DATABASE_NAME);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop.
        while ((length = databaseInputStream.read(buffer)) > 0) {
            databaseOutputStream.write(buffer, 0, length);
        }

        // Close the streams
        databaseInputStream.close();
        databaseOutputStream.flush();
        databaseOutputStream.close();
    }

    public void prepareDatabase() throws IOException {

        // Check if the database already exists to avoid re-copying the file each time you open the application.
        boolean isDatabaseExisting = isDatabaseExisting();
        if (isDatabaseExisting) {
            Log.v("DB Exists", "db exists");
        }

        // Only a missing file triggers the copy, so an existing file and its bookmarks are kept.
        boolean dbExists = isDatabaseExisting();
        if (!dbExists) {
            // Opening the database makes SQLite create the databases directory and an empty file.
            // Closing the helper then releases it so copyDatabase can overwrite it.
            getWritableDatabase();

            try {
                this.close();
                copyDatabase();
            } catch (IOException e) {
                // A copy failure is rethrown as an unchecked Error, so callers do not see an
                // IOException from this step.
                throw new Error("Error copying database");
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    public void deleteDatabaseFile() {
        File db = new File(databasePath + DATABASE_NAME);
        if (db.exists()) {
            db.delete();
            System.out.println("delete database file.");
        }
    }

    public void deleteBookmark(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Matches on que_id rather than the row id, so every row bookmarked for that question is
        // removed.
        db.execSQL(" DELETE FROM " + TABLE_NAME + " WHERE " + COLUMN_QUE_ID + "=" + id);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    public ArrayList<Question> getBookmarks() {
        ArrayList<Question> questionList = new ArrayList<>();
        // Rows come back in insertion order of the row id. An empty table yields an empty list.
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY id ASC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question question = new Question();
                question.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                question.setQuestion(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION)));
                question.setTrueAns(cursor.getString(cursor.getColumnIndex(COLUMN_ANSWER)));
                // This overwrites the row id set just above, so each returned Question carries its
                // que_id.
                question.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_QUE_ID)));
                question.setNote(cursor.getString(cursor.getColumnIndex(COLUMN_EXTRA_NOTE)));
                question.setImage(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE_URL)));
                question.addOption(cursor.getString(cursor.getColumnIndex(COLUMN_OPTION_A)).trim());
                question.addOption(cursor.getString(cursor.getColumnIndex(COLUMN_OPTION_B)).trim());
                question.addOption(cursor.getString(cursor.getColumnIndex(COLUMN_OPTION_C)).trim());
                question.addOption(cursor.getString(cursor.getColumnIndex(COLUMN_OPTION_D)).trim());
                // Option E is added only when the "e_mode" preference is true and the stored value
                // is non-empty, so a question ends up with four or five options.
                if (PrefsHelper.getBoolean("e_mode", AppControllerQuiz.getInstance())) {
                    if (!cursor.getString(cursor.getColumnIndex(COLUMN_OPTION_E)).isEmpty()) {
                        question.addOption(cursor.getString(cursor.getColumnIndex(COLUMN_OPTION_E)).trim());
                    }
                }
                questionList.add(question);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return questionList;
    }

    /**
     * Returns the que_id of the last matching row, or 0 when none matches. For example, 42 gives
     * 42 if question 42 is bookmarked and 0 otherwise.
     */
    public int getBookmarkQueId(int que_id) {
        int bookmarkQueId = 0;
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " where " + COLUMN_QUE_ID + " = " + que_id;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                bookmarkQueId = cursor.getInt(cursor.getColumnIndex(COLUMN_QUE_ID));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return bookmarkQueId;
    }


    /**
     * Inserts a new row on every call. Nothing here stops the same que_id from being stored twice.
     */
    public void insertBookmark(int que_id, String question, String answer, String note, String image, String a, String b, String c, String d, String e) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_QUE_ID, que_id);
            values.put(COLUMN_QUESTION, question);
            values.put(COLUMN_ANSWER, answer);
            values.put(COLUMN_EXTRA_NOTE, note);
            values.put(COLUMN_IMAGE_URL, image);
            values.put(COLUMN_OPTION_A, a);
            values.put(COLUMN_OPTION_B, b);
            values.put(COLUMN_OPTION_C, c);
            values.put(COLUMN_OPTION_D, d);
            values.put(COLUMN_OPTION_E, e);
            // The row id returned by insert, or -1 on failure, is ignored. Exceptions are printed
            // and swallowed.
            db.insert(TABLE_NAME, null, values);
            db.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // A higher version only deletes the file here. Restoring it from the asset is left to
        // prepareDatabase.
        if (newVersion > oldVersion) {
            Log.v("Database Upgrade", "Database version higher than old.");
            deleteDatabaseFile();
        }
    }
}
