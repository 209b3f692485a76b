/*
 * Lists a chapter's comments and lets the user post a new one. createViewModel reads the chapter
 * from its arguments and builds a CommentVM, and setupRecycler wires that view model's list data,
 * layout manager and scroll listener into the recycler view. The comment menu item opens a dialog
 * whose Add button checks both fields and posts a timestamped Comment through BookApi. The comment
 * is added to the adapter only when the post succeeds, and onStop dismisses any dialog still open.
 */
package app.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommentAdapter;
import app.api.BookApi;
import app.base.ListFragment;
import app.base2.ScreenBase;
import app.net.ApiRequest;
import app.net.ApiResponse;

import code.base.view.AbstractActivity;
import code.model.Chapter;
import code.model.Comment;
import code.viewmodel.fragment.CommentVM;

import com.hinbook.library.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommentFragment extends ListFragment {

	public CommentVM viewModel;
	public CommentAdapter adapter;
	public Dialog dialog;

	public Chapter chapter;

	public static CommentFragment newInstance(Chapter chapter) {
		Bundle args = new Bundle();
		// The chapter travels as a Parcelable under KEY_CHAPTER and is read back in
		// createViewModel, not in initArguments.
		args.putParcelable("KEY_CHAPTER", chapter);
		CommentFragment fragment = new CommentFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initArguments() {

	}

	@Override
	public ScreenBase createViewModel() {
		Bundle bundle = getArguments();
		// Without arguments, chapter and viewModel stay null and null is returned.
		if (bundle != null) {
			chapter = bundle.getParcelable("KEY_CHAPTER");
			viewModel = new CommentVM(context, chapter);
		}
		return viewModel;
	}

	@Override
	public void setupRecycler(RecyclerView recyclerView) {
		// Uses viewModel directly, so the arguments must hold a chapter or this line throws
		// NullPointerException.
		adapter = new CommentAdapter(context, viewModel.getListData());
		recyclerView.setLayoutManager(viewModel.getLayoutManager());
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(viewModel.getOnScrollListener());
	}

	public final void showCommentDialog() {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_comment);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		Window window = dialog.getWindow();
		// Copies the window's current attributes so that only width and height change: full width,
		// and height fitted to the content.
		layoutParams.copyFrom(window.getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(layoutParams);

		TextView tv_bookTitle = dialog.findViewById(R.id.textView2);
		final EditText nameInput = dialog.findViewById(R.id.txtName);
		final EditText contentInput = dialog.findViewById(R.id.txtContent);
		// Content text wraps instead of scrolling sideways and shows between 4 and 8 lines.
		contentInput.setHorizontallyScrolling(false);
		contentInput.setMaxLines(8);
		contentInput.setMinLines(4);

		TextView cancelButton = dialog.findViewById(R.id.btnCancel);
		TextView addButton = dialog.findViewById(R.id.btnAdd);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = nameInput.getText().toString();
				String message = contentInput.getText().toString();
				// Name is checked before content, so when both are empty only the name toast
				// appears.
				if (name.isEmpty()) {
					((AbstractActivity) context).showToast(R.string.input_name);
				} else if (message.isEmpty()) {
					((AbstractActivity) context).showToast(R.string.input_comment);
				} else {
					// Formats the current time as a 24-hour local timestamp, year first, in the
					// default locale.
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
					String dateTime = format.format(System.currentTimeMillis());
					final Comment comment = new Comment();
					// Chapter ids are strings parsed to int, so a non-numeric id throws
					// NumberFormatException; a null book id leaves bookId unset.
					comment.setChapterId(Integer.parseInt(chapter.getId()));
					if (chapter.getBookId() != null) {
						comment.setBookId(Integer.parseInt(chapter.getBookId()));
					}
					comment.setName(name);
					comment.setContent(message);
					comment.setDatetime(dateTime);
					comment.setStatus(1);
					BookApi.postComment(context, comment, new ApiRequest.ApiCallback() {
						@Override
						public void onSuccess(ApiResponse response) {
							((AbstractActivity) context).showSnackBar(R.string.success);
							// The comment joins the list only after the server accepts it; on
							// error the list is unchanged.
							adapter.addComment(comment);
						}

						@Override
						public void onError(String message) {
							((AbstractActivity) context).showSnackBar(R.string.error);
						}
					});
					// The dialog closes right after the request is sent, without waiting for the
					// reply.
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turns on this fragment's options menu so that the comment action appears.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clears items added elsewhere, so only the comment menu is shown.
		menu.clear();
		inflater.inflate(R.menu.comment, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_comment2:
				showCommentDialog();
				return true;
		}
		return false;
	}

	@Override
	public void onStop() {
		super.onStop();
		// The dialog is null until first opened; dismissing it in onStop keeps it from staying
		// open after the screen stops.
		if(dialog != null) {
			dialog.dismiss();
		}
	}
}
