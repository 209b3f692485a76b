/*
 * Builds the home screen list: row 0 is a banner pager of books that pages itself on a timer, and
 * every later row shows a category name over a horizontal list. onCreateViewHolder picks the
 * layout from the type getItemViewType gives, and onBindViewHolder fills the holder by its class.
 * Category rows hand their books or subcategories to a ViewModelAdapter, and the banner row hands
 * its books to FeatureViewHolder.bindBooks. Each BannerPagerAdapter owns a Handler that drives the
 * paging; bindBooks and the attach listener stop and restart it so that a replaced or off-screen
 * banner stops posting.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.ViewModelAdapter;
import app.common.BindingAdapters;
import app.common.DateUtils;
import app.prefs.AppSettings;

import code.model.Book;
import code.model.HomeCategory;
import code.view.activity.DetailsBookActivity;
import code.view.activity.ListBookViewMoreActivity;
import code.viewmodel.item.ItemBookVM;
import code.viewmodel.item.ItemCategoryVM;

import com.google.gson.Gson;
import com.hinbook.library.R;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.BaseViewHolder> {
    public int selectedPosition = -1;
    /**
     * Row positions map one-to-one onto this list, so entry 0 always feeds the banner row and
     * every other entry feeds a category row.
     */
    public List<HomeCategory> categories;
    public Context context;

    public HomeCategoryAdapter(Context context, ArrayList<HomeCategory> categories) {
        this.categories = categories;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The holder's class, fixed in onCreateViewHolder by the view type, decides how the entry
        // is bound.
        if (holder instanceof CategoryViewHolder){

            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            final HomeCategory categoryVM = categories.get(position);
            // A null entry skips binding, so a recycled holder keeps whatever the previous row put
            // in it.
            if (categoryVM != null) {
                categoryViewHolder.nameText.setText(categoryVM.name);
                // Only the exact type "category" shows subcategories; any other value, including
                // null, is treated as a book list.
                if ("category".equals(categoryVM.type)){
                    categoryViewHolder.booksRecycler
                            .setAdapter(new ViewModelAdapter(
                                    context,
                                    R.layout.item_category_type_1,
                                    categoryVM.getListCategory(),
                                    ItemCategoryVM.class));
                    // The More link is hidden here but still gets a listener, so a rebind that
                    // shows it again needs no extra setup.
                    categoryViewHolder.moreText.setVisibility(View.GONE);
                    bindMoreClick(categoryViewHolder.moreText, categoryVM.name, position);
                }
                else {
                    categoryViewHolder.booksRecycler
                            .setAdapter(new ViewModelAdapter(
                                    context,
                                    R.layout.item_book_grid_home,
                                    categoryVM.getListBooks(),
                                    ItemBookVM.class));
                    categoryViewHolder.moreText.setVisibility(View.VISIBLE);
                    bindMoreClick(categoryViewHolder.moreText, categoryVM.name, position);
                }

            }
        }else {
            // This branch is reached only for position 0, whose entry's books become the banner
            // pages.
            final HomeCategory categoryVM = categories.get(position);
            if (categoryVM != null) {
                FeatureViewHolder featureViewHolder = (FeatureViewHolder) holder;
                featureViewHolder.bindBooks(categoryVM.getListBooks());
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is returned for every position except 0, and any other type gets the banner
        // layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_row, parent, false);
            CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
            return categoryViewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_row_feature, parent, false);
            FeatureViewHolder viewHolder = new FeatureViewHolder(view);

            return viewHolder;
        }
    }

    /**
     * The row position is sent as KEY_TYPE, so tapping More on position 2 opens the list screen
     * with KEY_TYPE 2 and that row's name. A rebind replaces the listener with one holding the new
     * values.
     */
    public final void bindMoreClick(TextView moreText, final String name, final int position){
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                extras.putInt("KEY_TYPE", position);
                extras.putString("KEY_NAME", name);
                BindingAdapters.openActivity(context, ListBookViewMoreActivity.class, extras);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        if (categories == null)
            return 0;
        return categories.size();
    }

    // The first row is the featured banner, all others are category rows
    @Override
    public int getItemViewType(int position) {
        if (position != 0)
            return 1;
        return 2;
    }

    public class FeatureViewHolder extends BaseViewHolder{
        public BannerPagerAdapter pagerAdapter;
        public ViewPager viewPager;
        public CircleIndicator indicator;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.viewPagger);
            indicator = itemView.findViewById(R.id.circleIndicator);
            // RecyclerView detaches the row when it scrolls off screen; dropping the pending tick
            // stops paging there, and reattaching restarts with a full delay.
            viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (pagerAdapter != null)
                        pagerAdapter.startAutoScroll();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (pagerAdapter != null)
                        pagerAdapter.handler.removeCallbacks(pagerAdapter.autoScroll);
                }
            });
        }

        public void bindBooks(ArrayList<Book> books){
            // An empty list returns early, so any adapter already set stays in place with its
            // timer running.
            if (books.size() == 0){
                return;
            }
            // The old adapter has its own Handler, so without this its runnable would keep moving
            // the shared viewPager alongside the new one.
            if (pagerAdapter != null)
                pagerAdapter.handler.removeCallbacks(pagerAdapter.autoScroll);
            pagerAdapter = new BannerPagerAdapter(books);
            viewPager.setAdapter(pagerAdapter);
            indicator.setViewPager(viewPager);
            // Registering the indicator's observer lets the dot count follow later data changes of
            // the adapter.
            pagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());
            pagerAdapter.startAutoScroll();
        }

        public class BannerPagerAdapter extends PagerAdapter {
            public ImageView bannerImage;
            /**
             * Handler() binds to the Looper of the thread creating the adapter, so the ticks run
             * on that thread.
             */
            public Handler handler = new Handler();
            // Moves to the next page every 5 seconds, wrapping back to the first
            public Runnable autoScroll = new Runnable() {
                @Override
                public void run() {
                    // With 3 books lastPage is 2, so pages go 0 to 1 to 2 and back to 0. With no
                    // books lastPage is -1 and neither branch runs, but the tick still
                    // reschedules.
                    int currentPage = viewPager.getCurrentItem();
                    int lastPage = books.size() - 1;
                    if (currentPage < lastPage) {
                        currentPage++;
                        viewPager.setCurrentItem(currentPage);
                    } else if (currentPage == lastPage) {
                        viewPager.setCurrentItem(0);
                    }
                    handler.postDelayed(this, 5000);
                }
            };
            public List<Book> books;

            public BannerPagerAdapter(ArrayList<Book> books) {
                this.books = books;
            }

            /**
             * Removing first keeps at most one tick pending even when both bindBooks and the
             * attach listener call this.
             */
            public void startAutoScroll(){
                handler.removeCallbacks(autoScroll);
                handler.postDelayed(autoScroll, 5000);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

                // The cast relies on the root of item_pager_header being a RelativeLayout, since
                // instantiateItem returns that root as the page object.
                container.removeView((RelativeLayout) object);
            }

            @Override
            public int getCount() {
                if (books == null)
                    return 0;
                return books.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final Book book = books.get(position);
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View view = layoutInflater.inflate(R.layout.item_pager_header, container, false);
                // The field is overwritten for each page built, so it holds only the most recently
                // built page's image.
                bannerImage = view.findViewById(R.id.imageView);
                BindingAdapters.loadImage(bannerImage, book.getImage_banner());
                bannerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle extras = new Bundle();
                        // The book travels to the details screen as a JSON string, with a flag
                        // asking it to open the last chapter.
                        String jsonStr = new Gson().toJson(book);
                        extras.putString("KEY_BOOK", jsonStr);
                        extras.putBoolean("KEY_OPEN_LAST_CHAPTER", true);
                        BindingAdapters.openActivity(context, DetailsBookActivity.class, extras);
                        // The history timestamp is set after the activity is requested, then the
                        // book is added to the list stored under LIST_BOOK_HISTORY.
                        book.setDateHistory(DateUtils.currentTimestamp());
                        AppSettings.addToList(book, "LIST_BOOK_HISTORY");
                    }
                });

                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page's key object is its own view, so identity comparison is enough.
                return view == o;
            }
        }
    }

    public class CategoryViewHolder extends BaseViewHolder {
        public TextView moreText;
        public TextView nameText;
        public RecyclerView booksRecycler;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            moreText = itemView.findViewById(R.id.tv_more);
            nameText = itemView.findViewById(R.id.tv_name);
            booksRecycler = itemView.findViewById(R.id.rcv_data);
            // As a non-static inner class the holder can use the adapter's context, and the
            // horizontal manager makes each row scroll sideways.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            booksRecycler.setLayoutManager(linearLayoutManager);
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
