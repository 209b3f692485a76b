/*
 * Stores, for a subclass binding, a layout's cover image, list, container, title text and
 * VideoView as final fields assigned once in the constructor. Setting the DetailsChapterMP3VM is
 * left to subclasses through setDetailsVm.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import code.viewmodel.fragment.DetailsChapterMP3VM;
import code.widgets.textview.TextViewRegular;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

public abstract class DetailsChapterMP3BindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextViewRegular titleView;

  @NonNull
  public final VideoView videoView;

  @Bindable
  public DetailsChapterMP3VM detailsVm;

  public DetailsChapterMP3BindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, RecyclerView listView,
      RelativeLayout container, TextViewRegular titleView, VideoView videoView) {
    // _localFieldCount tells the base class how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.listView = listView;
    this.container = container;
    this.titleView = titleView;
    this.videoView = videoView;
  }

  public abstract void setDetailsVm(@Nullable DetailsChapterMP3VM detailsVm);
}
