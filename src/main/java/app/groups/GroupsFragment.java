/*
 * Shows the groups loaded from the Parse collections class, with pull-to-refresh, a local text
 * search and a bottom-sheet form that creates a group. loadGroups replaces the groups list and
 * installs a new GroupAdapter, which reads groups, filteredGroups and searching back from here on
 * every bind. The create form and onActivityResult share the CoverImage view and the
 * cover_selected flag: the image picker launched from the form returns here, and posting is
 * refused until a cover has arrived. A new group is saved only after its cover file upload
 * succeeds.
 */
package app.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res2.ColorRes;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.StyleIds;
import app.res2.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.FindCallback;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.originqiu.library.EditTag;

import org.json.JSONArray;

public class GroupsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Set again in onCreateView once the fragment is attached. GroupClickListener,
     * JoinSaveCallback and JoinFetchCallback read this field through the adapter.
     */
    public Context context = getActivity();
    public View actionSearch;
    public EditText searchText;
    /**
     * The full list is replaced wholesale by setGroups after each load, so other code reads it
     * through getGroups instead of keeping the old reference.
     */
    public List<ParseObject> groups = new ArrayList<>();
    /**
     * Rebuilt in place on each search and shown by the adapter only while searching is true.
     */
    public List<ParseObject> filteredGroups = new ArrayList<>();
    /**
     * Points to the cover preview of the most recently opened create dialog. onActivityResult
     * writes the picked image here, and the post action reads it back for upload.
     */
    public ImageView CoverImage;

    /**
     * Set true only after a search that found results, and false again when the search text is
     * cleared.
     */
    public boolean searching = false;
    /**
     * Reset each time the create dialog opens, set by onActivityResult when a picture is chosen,
     * and checked first by the post action.
     */
    public boolean cover_selected = false;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(LayoutIds.fragment_groups, container, false);
        // getActivity is read here, after the fragment is attached to its activity, and the rest
        // of the setup uses this context.
        context = getActivity();
        swipeRefresh = rootView.findViewById(ViewIds.swipe_container);
        // The fragment itself is the refresh listener, so a pull calls onRefresh, which reloads
        // the groups.
        swipeRefresh.setOnRefreshListener(this);

        recyclerView = rootView.findViewById(ViewIds.rvMain);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        actionSearch = rootView.findViewById(ViewIds.actionSearch);
        searchText = rootView.findViewById(ViewIds.etSearch);
        // The search button stays hidden until the text watcher sees at least one character typed.
        actionSearch.setVisibility(View.GONE);

        View createGroupButton = rootView.findViewById(ViewIds.actionCreateGroup);
        createGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared so a cover picked for an earlier dialog cannot satisfy the
                // check in this one.
                cover_selected = false;
                final BottomSheetDialog dialog = new BottomSheetDialog(context, StyleIds.AppBottomSheetDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutIds.dialog_create_group);
                dialog.show();

                final EditText titleEdit = dialog.findViewById(ViewIds.etTitle);
                final EditText descriptionEdit = dialog.findViewById(ViewIds.etDescription);
                final EditTag tagsEdit = dialog.findViewById(ViewIds.etKeywords);
                tagsEdit.setTagAddCallBack(new EditTag.TagAddCallback() {
                    @Override
                    public boolean onTagAdd(String tag) {
                        // Returning false rejects the tag, so the same tag text cannot be added
                        // twice.
                        if (tagsEdit.getTagList().contains(tag)) {
                            SocialHelper.showToast(context, "Tag present already!");
                            return false;
                        } else {
                            return true;
                        }
                    }
                });
                tagsEdit.setEditable(true);
                tagsEdit.setTagDeletedCallback(new EditTag.TagDeletedCallback() {
                    @Override
                    public void onTagDelete(String deleteTag) {
                        // The tag is removed from the widget, and its text is shown in a toast.
                        tagsEdit.removeTag(deleteTag);
                        Toast.makeText(context, deleteTag, Toast.LENGTH_SHORT).show();
                    }
                });
                ImageView imgUserAvatar = dialog.findViewById(ViewIds.imgUserAvatar);
                SocialHelper.loadImage(imgUserAvatar, ParseUser.getCurrentUser(), SocialHelper.avatarKey);
                View addImageAction = dialog.findViewById(ViewIds.actionAddImage);
                View postAction = dialog.findViewById(ViewIds.actionPost);
                View backAction = dialog.findViewById(ViewIds.backAction);
                // The field is overwritten with this dialog's preview so the picker result lands
                // in the dialog now on screen.
                CoverImage = dialog.findViewById(ViewIds.CoverImage);
                backAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                postAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in order: cover, title, description, then at least one
                        // tag. The first one that fails shows a toast and stops the post.
                        if (!cover_selected) {
                            SocialHelper.showToast(context, "Select Cover Image!");
                            return;
                        }
                        if (titleEdit.getText().toString().isEmpty()) {
                            SocialHelper.showToast(context, "Enter Group Title");
                            return;
                        }
                        if (descriptionEdit.getText().toString().isEmpty()) {
                            SocialHelper.showToast(context, "Enter Group Description");
                            return;
                        }
                        if (tagsEdit.getTagList().size() <= 0) {
                            SocialHelper.showToast(context, "Enter Group Tag(s) Press Enter (tick) after each tag");
                            return;
                        }
                        // The progress HUD is hidden on every outcome below: a failed file upload,
                        // a failed group save, or success.
                        SocialHelper.showHud(context);
                        final ParseObject object = new ParseObject(SocialHelper.collectionsClassName);
                        SocialHelper.showToast(context, "Uploading cover image...");
                        // The cast relies on onActivityResult having set the preview with
                        // setImageBitmap, which cover_selected has already confirmed.
                        Bitmap bitmap = ((BitmapDrawable) CoverImage.getDrawable()).getBitmap();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        final ParseFile file = new ParseFile("image.jpg", byteArray);
                        // The cover is uploaded first. The group object is filled and saved only
                        // inside the success branch, so a failed upload creates no group.
                        file.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                if (e == null) {
                                    SocialHelper.showToast(context, "Saving Group...");
                                    object.put(SocialHelper.collectionCoverKey, file);
                                    object.put(SocialHelper.collectionDescriptionKey, descriptionEdit.getText().toString());
                                    object.put(SocialHelper.ownerKey, ParseUser.getCurrentUser());
                                    object.put(SocialHelper.collectionNameKey, titleEdit.getText().toString());
                                    // The short name is the title with spaces removed. For
                                    // example, "Morning Runners" becomes "MorningRunners", which
                                    // the adapter shows as "@MorningRunners".
                                    object.put(SocialHelper.shortNameKey, titleEdit.getText().toString().replaceAll(" ", ""));
                                    object.put(SocialHelper.tagsKey, tagsEdit.getTagList());
                                    // An empty members array lets the adapter read a list of size
                                    // zero for a new group.
                                    object.put(SocialHelper.membersKey, new JSONArray());
                                    object.saveInBackground(new SaveCallback() {
                                        @Override
                                        public void done(ParseException e) {
                                            if (e == null) {
                                                SocialHelper.hideHud();
                                                dialog.dismiss();
                                                // The saved group is appended to the in-memory list
                                                // instead of reloading from the server.
                                                getGroups().add(object);
                                                getRootView().findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
                                                // If no adapter exists yet, as after a load that
                                                // found no groups, showGroups creates one over the
                                                // now non-empty list.
                                                if (recyclerView.getAdapter() != null)
                                                    recyclerView.getAdapter().notifyDataSetChanged();
                                                else
                                                    showGroups();
                                            } else {
                                                e.printStackTrace();
                                                SocialHelper.hideHud();
                                                SocialHelper.showToast(context, e.getMessage());
                                            }
                                        }
                                    });
                                } else {
                                    SocialHelper.hideHud();
                                    SocialHelper.showToast(context, e.getMessage());
                                }
                            }
                        });
                    }
                });
                addImageAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Creating intent.
                        Intent intent = new Intent();

                        // Setting intent type as image to select image from phone storage.
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // Request code 100 is the same value onActivityResult checks before
                        // reading the picked image.
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 100);
                    }
                });
            }
        });

        actionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty query shows an alert and leaves the list visible, without changing the
                // search state.
                if (searchText.getText().toString().matches("")) {
                    SocialHelper.showAlert("You must type something!", context);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {

                    // The filtered list is cleared before rebuilding, so earlier results do not
                    // pile up.
                    filteredGroups.clear();

                    for (ParseObject group : getGroups()) {
                        // Matching is case-insensitive on name, then description, then short name.
                        // The else-if chain adds a group at most once even when several fields
                        // match. For example, the query "run" matches a group named "Morning
                        // Runners" on its name alone.
                        if (group.getString(SocialHelper.collectionNameKey).toLowerCase().contains(getSearchText().getText().toString().toLowerCase()))
                            filteredGroups.add(group);
                        else if (group.getString(SocialHelper.collectionDescriptionKey).toLowerCase().contains(getSearchText().getText().toString().toLowerCase()))
                            filteredGroups.add(group);
                        else if (group.getString(SocialHelper.shortNameKey).toLowerCase().contains(getSearchText().getText().toString().toLowerCase()))
                            filteredGroups.add(group);
                    }

                    // The adapter switches to the filtered list only when there is something to
                    // show.
                    if (filteredGroups.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        setSearching(true);
                        if (recyclerView.getAdapter() != null)
                            recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        // With no matches the list is hidden, and the searching flag is left as it
                        // was.
                        recyclerView.setVisibility(View.GONE);
                        SocialHelper.showToast(context, "0 Results Found");
                    }
                }

            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the text is how search ends. The full list returns and the search
                // button hides again.
                if (s.length() > 0) {
                    actionSearch.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    actionSearch.setVisibility(View.GONE);
                    setSearching(false);
                    if (recyclerView.getAdapter() != null)
                        recyclerView.getAdapter().notifyDataSetChanged();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Four color resources are passed for the refresh spinner's animation.
        swipeRefresh.setColorScheme(ColorRes.refreshColor1, ColorRes.refreshColor2, ColorRes.refreshColor3, ColorRes.refreshColor4);
        // The first load starts as soon as the views are wired.
        loadGroups();
        return rootView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker's request code is handled. Other results leave
        // cover_selected unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            try {
                // Adding selected image to bitmap.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(Parse.getApplicationContext().getContentResolver(), data.getData());

                // Setting selected image bitmap in ImageView to preview it.
                cover_selected = true;
                // The picked image is scaled through SocialHelper.scaleBitmap before preview, so
                // the later upload compresses the scaled bitmap, not the original.
                Bitmap scaledBitmap = SocialHelper.scaleBitmap(600, bitmap);
                CoverImage.setImageBitmap(scaledBitmap);
            } catch (IOException e) {
                // Printing log error.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
        loadGroups();
    }

    public final void loadGroups() {
        // The empty-state view is hidden while loading, and the spinner is shown until the
        // callback stops it.
        rootView.findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
        swipeRefresh.setRefreshing(true);
        // Every group is queried, sorted descending on the members field.
        ParseQuery query = ParseQuery.getQuery(SocialHelper.collectionsClassName);
        query.orderByDescending(SocialHelper.membersKey);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {

                // The spinner is stopped before branching, so it ends on success, on empty results
                // and on error.
                getSwipeRefresh().setRefreshing(false);
                if (e == null) {

                    // Only a non-empty result replaces the list and builds a new adapter. An empty
                    // result or an error shows the empty-state view instead.
                    if (objects.size() > 0) {
                        setGroups(objects);
                        getRootView().findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
                        showGroups();
                    } else {
                        getRootView().findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                    }

                } else {
                    getRootView().findViewById(ViewIds.rvEmpty).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void showGroups() {
        // A new adapter is built each time, and it reads the fragment's current lists and search
        // flag.
        recyclerView.setAdapter(new GroupAdapter(this));
    }

    public List<ParseObject> getGroups() {
        return groups;
    }

    private void setGroups(List<ParseObject> groups) {
        // This replaces the reference rather than copying, so the list from the query becomes the
        // fragment's list.
        this.groups = groups;
    }

    private EditText getSearchText() {
        return searchText;
    }

    public List<ParseObject> getFilteredGroups() {
        return filteredGroups;
    }

    public boolean isSearching() {
        return searching;
    }

    private void setSearching(boolean searching) {
        this.searching = searching;
    }

    private SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefresh;
    }

    private View getRootView() {
        return rootView;
    }
}
