/*
 * Builds a fresh list of chapters from the app's internal files directory. It reads the pdf folder
 * and then the epub folder, turning each entry's path into a Chapter through
 * AppSettings.chapterFromPath, so PDF chapters always come before EPUB chapters.
 */
package app.common;

import android.util.Log;

import code.AppController;
import code.model.Chapter;

import app.prefs.AppSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChapterLoader {
	
	public static ArrayList<Chapter> loadChapters() {

		String path = AppController.getInstance().getFilesDir() + "/ebook_app/pdf/";
		String epubPath = AppController.getInstance().getFilesDir() + "/ebook_app/epub/";
		ArrayList<Chapter> chapters=new ArrayList<>();
		List<String> items = new ArrayList<String>();
		Log.e("Files", "Path: " + path);
		File pdfFolder = new File(path);
		File epubFolder = new File(epubPath);
		// listFiles returns null when a folder is missing or unreadable, and the checks below then
		// add nothing for it. Order within a folder follows listFiles and is not sorted.
		File pdfFiles[] = pdfFolder.listFiles();
		File epubFiles[] = epubFolder.listFiles();

		if(pdfFiles != null) {
			Log.e("Files", "Size: " + pdfFiles.length);
			for (int i = 0; i < pdfFiles.length; i++) {
				Log.e("Files", "FileName:" + pdfFiles[i].getName());
				Log.e("Files", "getPath:" + pdfFiles[i].getPath());
				chapters.add(AppSettings.chapterFromPath(pdfFiles[i].getPath()));
			}
		}

		if(epubFiles != null) {
			for (int i = 0; i < epubFiles.length; i++) {
				Log.e("Files", "FileName:" + epubFiles[i].getName());
				Log.e("Files", "getPath:" + epubFiles[i].getPath());
				chapters.add(AppSettings.chapterFromPath(epubFiles[i].getPath()));
			}
		}
		Log.e("Files", "chapters:" + chapters.size());

		return chapters;
	}
	
}
