/*
 * Announcements screen. Once the views exist, it prepares stored note state in AppSettings,
 * fetches notes through BookApi.getBanners and shows them in a vertical list. A successful fetch
 * replaces the notes list, attaches a NoteAdapter with this activity as click listener, and
 * records every loaded note through AppSettings.saveNote. A failed fetch only shows the message as
 * a toast and leaves the list empty. Item clicks currently do nothing.
 */
package code.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BookApi;
import callbacks.ItemClickListener;
import app.net.ApiRequest;
import app.net.ApiResponse;
import app.prefs.AppSettings;
import app.adapter.NoteAdapter;
import code.base.view.AbstractActivity;
import code.base.view.BaseActivity;
import code.model.Note;

import com.hinbook.library.R;

import java.util.ArrayList;

public class NoteActivity extends BaseActivity implements ItemClickListener {
    public ArrayList<Note> notes = new ArrayList<>();
    public NoteAdapter adapten;
    public RecyclerView recyclerView;

    public TextView tvData;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutInflate() {
        return R.layout.activity_note;
    }

    @Override
    public void initView() {
        setToolbarTitle(getString(R.string.announcements));


    }


    @Override
    public void onViewCreated() {

        recyclerView = findViewById(R.id.rcvNote);
        tvData = findViewById(R.id.tvData);

        // prepareNotes runs before any fetched note is saved, so the saves in loadNotes come after
        // it.
        AppSettings.prepareNotes();
        loadNotes();

    }

    public final void loadNotes() {
        // The server reply for this call is parsed as Note items.
        BookApi.getBanners(self, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(ApiResponse res) {
                // Each success replaces the list instead of merging it, so calling loadNotes again
                // shows only the latest result.
                notes = res.getList(Note.class);

                // The layout manager and adapter are attached only on success. Until then, or
                // after an error, the RecyclerView has no adapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(self));
                adapten =  new NoteAdapter(notes, self);
                adapten.setListener(NoteActivity.this);
                recyclerView.setAdapter(adapten);

                // mark every loaded note with status "1"
                for (int i=0; i<notes.size(); i++){
                    Note n =  notes.get(i);
                    AppSettings.saveNote(n, "1");
                }

            }

            @Override
            public void onError(String msg) {
                // NoteActivity.this is used as the toast context because "this" here is the
                // callback object.
                Toast.makeText(NoteActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void getExtraData(Intent intent) {

    }

    @Override
    public AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }

}
