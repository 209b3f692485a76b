package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import code.viewmodel.item.ItemChapterBookmarkVM;
import code.widgets.textview.TextViewBold;
import code.widgets.textview.TextViewRegular;

/**
 * What the binding compiler makes for item_chapter_bookmark: the views of the row that are passed
 * in by the concrete binding, plus the observable vm variable.
 */
public abstract class ItemChapterBookmarkBindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextViewRegular authorView;

  @NonNull
  public final TextViewBold publisherView;

  @Bindable
  public ItemChapterBookmarkVM vm;

  /**
   * _localFieldCount is the number of observed fields the concrete binding registers: 1, for its vm.
   */
  public ItemChapterBookmarkBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout imageContainer, RelativeLayout contentContainer,
      RelativeLayout headerLayout, TextViewRegular authorView, TextViewBold publisherView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageContainer = imageContainer;
    this.contentContainer = contentContainer;
    this.headerLayout = headerLayout;
    this.authorView = authorView;
    this.publisherView = publisherView;
  }

}
