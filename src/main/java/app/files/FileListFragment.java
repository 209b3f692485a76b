/*
 * Builds a list screen for one directory. newInstance stores the path in the arguments and
 * onCreate reads it back. Once the activity exists, listFiles scans the folder and feeds the
 * adapter. The host activity must implement OnFileSelectedListener, because onAttach casts it
 * without a check.
 */
package app.files;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One directory of the file chooser: its folders first, then its files, each group by name;
 * hidden entries are left out. A tap hands the entry to the host's OnFileSelectedListener.
 */
public class FileListFragment extends ListFragment {

    public interface OnFileSelectedListener {
        void onFileSelected(File file);
    }

    public FileListAdapter adapter;
    public String path;
    public OnFileSelectedListener listener;

    /**
     * The path travels in the arguments Bundle, so it survives the fragment being recreated by the
     * system.
     */
    public static FileListFragment newInstance(String path) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails here with a ClassCastException.
        listener = (OnFileSelectedListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FileListAdapter(getActivity());
        // Missing arguments leave path null, which listFiles turns into an empty list.
        path = getArguments() != null ? getArguments().getString("path") : null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(adapter);
        // Runs only after onCreate has made the adapter and read the path.
        adapter.setFiles(listFiles(path));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        listener.onFileSelected(adapter.getItem(position));
    }

    public static List<File> listFiles(String path) {
        List<File> folders = new ArrayList<>();
        List<File> files = new ArrayList<>();
        // listFiles returns null for a path that is not a readable directory, and that case is
        // handled like an empty folder.
        File[] entries = path == null ? null : new File(path).listFiles();
        if (entries != null) {
            // File ordering compares path names, so each group comes out in name order; on Unix
            // the comparison is case-sensitive, so "B" sorts before "a".
            Arrays.sort(entries);
            for (File entry : entries) {
                // Entries that cannot be read are skipped along with hidden ones, so a tap never
                // delivers an unreadable file.
                if (entry.isHidden() || !entry.canRead()) continue;
                (entry.isDirectory() ? folders : files).add(entry);
            }
        }
        // Folders come first, then files: sorted [a.png, b.txt, docs] becomes [docs, a.png,
        // b.txt].
        List<File> all = new ArrayList<>(folders);
        all.addAll(files);
        return all;
    }
}
