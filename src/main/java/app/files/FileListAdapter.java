/*
 * Backs a list view with File entries: setFiles or clear replace or empty the list and notify
 * observers, and getView fills one TextView row per file with its name and a folder or file icon.
 */
package app.files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.res2.DrawableIds;
import app.res2.LayoutIds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to show a list of Files in an AdapterView.
 *
 */
public class FileListAdapter extends BaseAdapter {

    public static final int folderIcon = DrawableIds.ic_folder;
    public static final int fileIcon = DrawableIds.ic_file;

    public final LayoutInflater inflater;
    /**
     * Holds the very list given to setFiles, not a copy, so clear empties the caller's list as
     * well.
     */
    public List<File> files = new ArrayList<>();

    public FileListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Remove all Files from the adapter.
     */
    public void clear() {
        files.clear();
        notifyDataSetChanged();
    }

    @Override
    public File getItem(int position) {
        return files.get(position);
    }

    /**
     * Set the Files to be shown.
     */
    public void setFiles(List<File> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflates only when no recycled row is offered; false keeps the row unattached, since
            // the list view adds it itself.
            view = inflater.inflate(LayoutIds.file, parent, false);
        }

        // The row layout's root must be a TextView, or this cast fails.
        TextView textView = (TextView) view;
        File file = getItem(position);
        textView.setText(file.getName());

        int icon = file.isDirectory() ? folderIcon : fileIcon;
        // Puts the icon on the left; the zeros leave top, right and bottom without a drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        return view;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow rows rather than files when the list
        // changes.
        return position;
    }
}
