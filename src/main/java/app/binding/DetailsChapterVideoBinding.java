/*
 * Abstract holder for the video chapter screen. It keeps the views found in the layout: a video
 * view, two image views, the details layout, the actor list, the full-screen toggle container, and
 * the cast and description text views. It also holds a bindable DetailsChapterVideoVM whose setter
 * a subclass supplies.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import code.viewmodel.fragment.DetailsChapterVideoVM;
import code.widgets.textview.TextViewLight;
import code.widgets.textview.TextViewRegular;

public abstract class DetailsChapterVideoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView actorList;
    @NonNull
    public final TextViewRegular castView;
    @NonNull
    public final TextViewLight descriptionView;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final RelativeLayout fullScreenToggle;
    @NonNull
    public final ImageView imageVideo;
    @NonNull
    public final ImageView imageView;
    @Bindable
    public DetailsChapterVideoVM viewModel;
    /**
     * This is the platform android.widget.VideoView.
     */
    @NonNull
    public final VideoView videoView;

    public abstract void setViewModel(@Nullable DetailsChapterVideoVM detailsChapterVideoVM);

    /**
     * The constructor only stores the views. The eight view arguments must arrive in this order
     * because the two ImageViews come first, and swapping them would not fail the casts.
     */
    public DetailsChapterVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ImageView imageVideo, LinearLayout detailsLayout, RecyclerView actorList, RelativeLayout fullScreenToggle, TextViewRegular castView, TextViewLight descriptionView, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.imageVideo = imageVideo;
        this.detailsLayout = detailsLayout;
        this.actorList = actorList;
        this.fullScreenToggle = fullScreenToggle;
        this.castView = castView;
        this.descriptionView = descriptionView;
        this.videoView = videoView;
    }
}
