package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import code.AppController;
import code.model.Book;
import code.model.Chapter;
import code.model.Language;
import code.model.ListType;
import code.model.Note;

/**
 * The books library's settings and reading state, kept in one SharedPreferences file: book lists
 * (bookmarks, history), downloaded chapter files, reading positions, read announcements, cached
 * API replies and the display settings.
 */
public final class AppSettings {
    private static final String FILE = "library_settings";
    private static final String KEY_FIRST_INSTALL = "first_install";
    private static final String KEY_INSTALL_SOURCE = "install_source";
    private static final String KEY_READ_NOTES = "read_notes";
    private static final String KEY_SCREEN_ON = "screen_on";
    private static final String KEY_TEXT_SIZE = "text_size";
    private static final String KEY_LIST_TYPE = "list_type";
    private static final String KEY_LANGUAGE = "language";
    private static final int DEFAULT_TEXT_SIZE = 16;

    private static final Gson GSON = new Gson();

    private AppSettings() {
    }

    private static SharedPreferences prefs() {
        return AppController.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean isFirstInstall() {
        return prefs().getBoolean(KEY_FIRST_INSTALL, false);
    }

    public static void setFirstInstall(boolean firstInstall) {
        prefs().edit().putBoolean(KEY_FIRST_INSTALL, firstInstall).apply();
    }

    public static void setInstallSource(String source) {
        prefs().edit().putString(KEY_INSTALL_SOURCE, source).apply();
    }

    /** The books of a list (LIST_BOOK_MARKS, LIST_BOOK_HISTORY), newest first. */
    public static ArrayList<Book> getBookList(String key) {
        ArrayList<Book> books = GSON.fromJson(prefs().getString(key, "[]"), new TypeToken<ArrayList<Book>>() {
        }.getType());
        return books == null ? new ArrayList<>() : books;
    }

    /** Puts the book first in the list, once. */
    public static void addToList(Book book, String key) {
        ArrayList<Book> books = getBookList(key);
        removeById(books, book.getId());
        books.add(0, book);
        prefs().edit().putString(key, GSON.toJson(books)).apply();
    }

    public static void removeFromList(Book book, String key) {
        ArrayList<Book> books = getBookList(key);
        removeById(books, book.getId());
        prefs().edit().putString(key, GSON.toJson(books)).apply();
    }

    public static void clearBookList(String key) {
        prefs().edit().remove(key).apply();
    }

    public static boolean isBookmarked(String bookId, String key) {
        for (Book book : getBookList(key)) {
            if (book.getId() != null && book.getId().equals(bookId)) {
                return true;
            }
        }
        return false;
    }

    private static void removeById(ArrayList<Book> books, String bookId) {
        for (Iterator<Book> it = books.iterator(); it.hasNext(); ) {
            String id = it.next().getId();
            if (id != null && id.equals(bookId)) {
                it.remove();
            }
        }
    }

    /** The pages of a chapter that the reader bookmarked. */
    private static Set<String> getBookmarks(Chapter chapter) {
        return new HashSet<>(prefs().getStringSet(chapterKey("bookmarks", chapter), new HashSet<>()));
    }

    public static void addBookmark(Chapter chapter, int position) {
        Set<String> pages = getBookmarks(chapter);
        pages.add(String.valueOf(position));
        prefs().edit().putStringSet(chapterKey("bookmarks", chapter), pages).apply();
    }

    public static void deleteBookmark(Chapter chapter, int position) {
        Set<String> pages = getBookmarks(chapter);
        pages.remove(String.valueOf(position));
        prefs().edit().putStringSet(chapterKey("bookmarks", chapter), pages).apply();
    }

    /** Keeps where the chapter's file goes, and the chapter itself for chapterFromPath. */
    public static void setFilePath(Chapter chapter, String path) {
        prefs().edit().putString(chapterKey("file", chapter), path)
                .putString(chapterKey("chapter", chapter), GSON.toJson(chapter)).apply();
    }

    /** Where the chapter's file is kept, or "" before it has one. */
    public static String getLocalPath(Chapter chapter) {
        return prefs().getString(chapterKey("file", chapter), "");
    }

    /** "1" when the chapter's file is on this device, "-1" when it is not. */
    public static String getDownloadStatus(Context context, Chapter chapter) {
        String path = getLocalPath(chapter);
        return !path.isEmpty() && new File(path).isFile() ? "1" : "-1";
    }

    public static void saveLastPage(Context context, Chapter chapter, String page) {
        prefs().edit().putString(chapterKey("last_page", chapter), page).apply();
    }

    /** The page last read in the chapter, "0" before any. */
    public static String getLastPage(Context context, Chapter chapter) {
        return prefs().getString(chapterKey("last_page", chapter), "0");
    }

    public static void saveReadLocator(Chapter chapter, String locatorJson) {
        prefs().edit().putString(chapterKey("read_locator", chapter), locatorJson).apply();
    }

    /** Where the reader stopped in the chapter (JSON), or "" before any. */
    public static String getReadLocator(Chapter chapter) {
        return prefs().getString(chapterKey("read_locator", chapter), "");
    }

    private static String chapterKey(String what, Chapter chapter) {
        return what + "_" + chapter.getBookId() + "_" + chapter.getId();
    }

    /** The status of each announcement seen so far, by its id. */
    public static Map<String, String> getReadNotes() {
        Map<String, String> notes = GSON.fromJson(prefs().getString(KEY_READ_NOTES, "{}"),
                new TypeToken<HashMap<String, String>>() {
                }.getType());
        return notes == null ? new HashMap<>() : notes;
    }

    /** Starts the store of announcement statuses, empty, the first time. */
    public static void prepareNotes() {
        if (!prefs().contains(KEY_READ_NOTES)) {
            prefs().edit().putString(KEY_READ_NOTES, "{}").apply();
        }
    }

    public static void saveNote(Note note, String status) {
        Map<String, String> notes = getReadNotes();
        notes.put(note.id, status);
        prefs().edit().putString(KEY_READ_NOTES, GSON.toJson(notes)).apply();
    }

    public static boolean isNoteRead(String noteId) {
        return "1".equals(getReadNotes().get(noteId));
    }

    /** Keeps an API reply for offline use, with the server's update time. */
    public static void saveCache(String path, String json, String updatedTime) {
        prefs().edit().putString("cache_" + path, json).putString("cache_time_" + path, updatedTime).apply();
    }

    /** The kept reply of a path, or "{}" when none is kept. */
    public static String getCachedJson(String path) {
        return prefs().getString("cache_" + path, "{}");
    }

    public static boolean isScreenOn() {
        return prefs().getBoolean(KEY_SCREEN_ON, false);
    }

    public static void setScreenOn(boolean screenOn) {
        prefs().edit().putBoolean(KEY_SCREEN_ON, screenOn).apply();
    }

    public static int getTextSize() {
        return prefs().getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public static void setTextSize(int textSize) {
        prefs().edit().putInt(KEY_TEXT_SIZE, textSize).apply();
    }

    /** How book lists are shown, or null before it was chosen. */
    public static ListType getListType() {
        return GSON.fromJson(prefs().getString(KEY_LIST_TYPE, null), ListType.class);
    }

    public static void setListType(ListType listType) {
        prefs().edit().putString(KEY_LIST_TYPE, GSON.toJson(listType)).apply();
    }

    /** The app's language, English before it was chosen. */
    public static Language getLanguage() {
        Language language = GSON.fromJson(prefs().getString(KEY_LANGUAGE, null), Language.class);
        return language != null ? language : new Language("en", "English");
    }

    public static void setLanguage(Language language) {
        prefs().edit().putString(KEY_LANGUAGE, GSON.toJson(language)).apply();
    }

    /** A downloaded chapter, from its file's path (<folder>/<type>/<bookId><id>.<type>). */
    public static Chapter chapterFromPath(String path) {
        Map<String, ?> all = prefs().getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            if (entry.getKey().startsWith("file_") && path.equals(entry.getValue())) {
                String json = prefs().getString("chapter_" + entry.getKey().substring("file_".length()), null);
                if (json != null) {
                    return GSON.fromJson(json, Chapter.class);
                }
            }
        }
        return null;
    }
}
