/*
 * Wraps the private SharedPreferences file named Library and stores the date of the last version
 * check under the key versionCheckDate. The reader returns an empty string when no date was ever
 * saved. The writer uses the editor made once in the constructor and commits synchronously.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class LibraryPrefs {

    public Context context;
    public int checkCount = 0;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public LibraryPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("Library", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public boolean contains(String key) {
        if (prefs.contains(key))
            return true;
        return false;
    }

    public String getVersionCheckDate() {
        return prefs.getString("versionCheckDate","");
    }

    public void setVersionCheckDate(String date) {
        editor.putString("versionCheckDate",date);
        editor.commit();
    }


}
