/*
 * Holds the chapter screen's indicator, recycler pager and view pager as final fields assigned
 * once in the constructor. It also holds a bindable ChapterVM field that subclasses set through
 * setChapter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import code.viewmodel.fragment.ChapterVM;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class ChapterBindingBase extends ViewDataBinding {

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RecyclerViewPager recyclerPager;

  @NonNull
  public final ViewPager chapterPager;

  @Bindable
  public ChapterVM chapter;

  public ChapterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator indicator, RecyclerViewPager recyclerPager, ViewPager chapterPager) {
    // _localFieldCount sizes the number of observable slots the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.recyclerPager = recyclerPager;
    this.chapterPager = chapterPager;
  }

  public abstract void setChapter(@Nullable ChapterVM chapter);
}
