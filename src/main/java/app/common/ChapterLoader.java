package app.common;

import android.util.Log;

import code.AppController;
import code.model.Chapter;

import app.prefs.AppSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChapterLoader {
	
	/**
	 * Lists every entry of the pdf folder, then every entry of the epub folder, under the app
	 * files dir. Order inside a folder is whatever listFiles returns.
	 */
	public static ArrayList<Chapter> loadChapters() {

		String path = AppController.getInstance().getFilesDir() + "/ebook_app/pdf/";
		String epubPath = AppController.getInstance().getFilesDir() + "/ebook_app/epub/";
		ArrayList<Chapter> arrayLayews=new ArrayList<>();
		List<String> items = new ArrayList<String>();
		Log.e("Files", "Path: " + path);
		File f = new File(path);
		File f2 = new File(epubPath);
		File file[] = f.listFiles();
		File file2[] = f2.listFiles();

		// listFiles returns null when the folder does not exist, so a missing folder adds nothing.
		if(file != null) {
			Log.e("Files", "Size: " + file.length);
			for (int i = 0; i < file.length; i++) {
				Log.e("Files", "FileName:" + file[i].getName());
				Log.e("Files", "getPath:" + file[i].getPath());
				arrayLayews.add(AppSettings.chapterFromPath(file[i].getPath()));
			}
		}

		if(file2 != null) {
			for (int i = 0; i < file2.length; i++) {
				Log.e("Files", "FileName:" + file2[i].getName());
				Log.e("Files", "getPath:" + file2[i].getPath());
				arrayLayews.add(AppSettings.chapterFromPath(file2[i].getPath()));
			}
		}
		Log.e("Files", "chapters:" + arrayLayews.size());

		return arrayLayews;
	}
	
}
