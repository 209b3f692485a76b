/*
 * Maps a layout id to its generated binding class for the data-binding runtime and checks the root
 * view's tag. getDataBinder reads the tag, builds the binding through create, and throws when the
 * tag is not "layout/<entry name>_0". Layout ids outside the list in create return null and skip
 * the check.
 */
package com.hinbook.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AboutBinding2;
import app.binding.CategoryItemBinding;
import app.binding.ChapterBinding;
import app.binding.DetailsChapterMP3Binding;
import app.binding.DetailsChapterNormalBindingImpl;
import app.binding.DetailsChapterPDFBindingImpl;
import app.binding.DetailsChapterVideoBindingImpl;
import app.binding.FeedBackBinding2;
import app.binding.ImageItemBindingImpl;
import app.binding.ItemBookCardBinding;
import app.binding.ItemBookDetailBinding;
import app.binding.ItemChapterBookmarkBinding;
import app.binding.ItemChapterDownloadBinding;
import app.binding.ItemCommentBinding;
import app.binding.SearchBindingImpl;
import app.binding.SettingsBindingImpl;

/**
 * What the binding compiler makes for the app: the binding class of each of the books library's
 * bound layouts, whose root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // read before the binding is made, as its constructor clears the root's tag
        Object rootTag = view.getTag();
        // A null result, for an unlisted layout, skips the tag check below.
        ViewDataBinding binding = create(component, view, layoutId);
        if (binding != null) {
            // For example, R.layout.item_comment gives "layout/item_comment_0".
            String tag = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
            if (!tag.equals(rootTag)) {
                // The binding already built is discarded, and the caller gets this exception
                // instead.
                throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + rootTag);
            }
        }
        return binding;
    }

    /**
     * Switches on the layout id, and each case builds that layout's binding on the given root
     * view.
     */
    private static ViewDataBinding create(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_about:
                return new AboutBinding2(component, view);
            case R.layout.fragment_chapter:
                return new ChapterBinding(component, view);
            case R.layout.fragment_details_chapter_mp3:
                return new DetailsChapterMP3Binding(component, view);
            case R.layout.fragment_details_chapter_normal:
                return new DetailsChapterNormalBindingImpl(component, view);
            case R.layout.fragment_details_chapter_pdf:
                return new DetailsChapterPDFBindingImpl(component, view);
            case R.layout.fragment_details_chapter_video:
                return new DetailsChapterVideoBindingImpl(component, view);
            case R.layout.fragment_feedback:
                return new FeedBackBinding2(component, view);
            case R.layout.item_actor:
                return new ImageItemBindingImpl(component, view);
            case R.layout.item_category_type_1:
                return new CategoryItemBinding(component, view);
            case R.layout.item_book_grid_home:
                return new ItemBookCardBinding(component, view);
            case R.layout.item_book_grid_all:
                return new ItemBookDetailBinding(component, view);
            case R.layout.item_chapter_bookmark:
                return new ItemChapterBookmarkBinding(component, view);
            case R.layout.item_chapter_download:
                return new ItemChapterDownloadBinding(component, view);
            case R.layout.item_comment:
                return new ItemCommentBinding(component, view);
            case R.layout.fragment_search:
                return new SearchBindingImpl(component, view);
            case R.layout.fragment_settings:
                return new SettingsBindingImpl(component, view);
            default:
                // Layouts outside this list are not bound by this mapper.
                return null;
        }
    }
}
