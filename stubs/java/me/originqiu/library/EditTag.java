/*
 * The tags list and the tag row's child views are kept in the same order, so removeTag drops both
 * at the index of the first equal tag, and no duplicate check is made. Enter, the IME done action,
 * taps and backspace all go through submitInput or deleteTag; input text is trimmed, blank text is
 * ignored, and text the add callback refuses stays in the field.
 */
package me.originqiu.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (stubs/) for EditTag: a row of tags above an input. Typing a word and pressing enter
 * (or the IME "done" action) offers it to the add callback and adds it as a tag when accepted;
 * tapping a tag, or backspace in an empty input, reports that tag to the deleted callback (the
 * caller removes it with removeTag), or removes it when no callback is set.
 */
public class EditTag extends LinearLayout {

    public interface TagAddCallback {
        boolean onTagAdd(String tagContent);
    }

    public interface TagDeletedCallback {
        void onTagDelete(String deletedTagContent);
    }

    private final List<String> tags = new ArrayList<>();
    private final LinearLayout tagRow;
    private final EditText input;
    private TagAddCallback addCallback;
    private TagDeletedCallback deletedCallback;

    public EditTag(Context context) {
        this(context, null);
    }

    public EditTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        tagRow = new LinearLayout(context);
        tagRow.setOrientation(HORIZONTAL);
        scroller.addView(tagRow);
        addView(scroller);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // a hardware enter key is taken by the key listener below
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitInput();
                    return true;
                }
                return false;
            }
        });
        input.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    submitInput();
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_DEL && input.getText().length() == 0 && !tags.isEmpty()) {
                    deleteTag(tags.get(tags.size() - 1));
                    return true;
                }
                return false;
            }
        });
        addView(input);
    }

    public void setTagAddCallBack(TagAddCallback callback) {
        addCallback = callback;
    }

    public void setTagDeletedCallback(TagDeletedCallback callback) {
        deletedCallback = callback;
    }

    public void setEditable(boolean editable) {
        input.setVisibility(editable ? VISIBLE : GONE);
    }

    public List<String> getTagList() {
        return new ArrayList<>(tags);
    }

    public void removeTag(String tag) {
        int index = tags.indexOf(tag);
        if (index >= 0) {
            tags.remove(index);
            tagRow.removeViewAt(index);
        }
    }

    private void submitInput() {
        String content = input.getText().toString().trim();
        if (content.isEmpty()) return;
        if (addCallback == null || addCallback.onTagAdd(content)) {
            addTag(content);
            input.setText("");
        }
    }

    private void addTag(final String content) {
        tags.add(content);
        TextView tagView = new TextView(getContext());
        tagView.setText(content);
        tagView.setPadding(12, 6, 12, 6);
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTag(content);
            }
        });
        tagRow.addView(tagView);
    }

    private void deleteTag(String content) {
        if (deletedCallback != null) {
            deletedCallback.onTagDelete(content);
        } else {
            removeTag(content);
        }
    }
}
