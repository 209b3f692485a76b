/*
 * Shows a single Note passed in the launch intent. initView binds the text view, sets the toolbar
 * title, and then fills the text view from the note.
 */
package code.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import code.base.view.AbstractActivity;
import code.base.view.BaseActivity;
import code.model.Note;

import com.hinbook.library.R;

public class Activity_Content extends BaseActivity implements View.OnClickListener {

    public Note note;

    public TextView contentText;

    @Override
    public void initData() {

    }

    @Override
    public void getExtraData(Intent intent) {
    }

    @Override
    public AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }

    @Override
    public int getLayoutInflate() {
        return R.layout.fragment_note;
    }

    @Override
    public void initView() {

        contentText = findViewById(R.id.tvContent);


        setToolbarTitle(getString(R.string.note));

        // The launching intent must carry extras with a Parcelable Note under "note". If there are
        // no extras, the bundle is null and initView fails.
        Bundle bundle = getIntent().getExtras();
        note = bundle.getParcelable("note");

        // The content view shows the note's title, not a separate body field.
        contentText.setText(note.getTitle());

    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onClick(View v) {

    }
}
