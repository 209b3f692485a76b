/*
 * Shows a list of Anime items in a RecyclerView, one card per item with a Glide-loaded image and a
 * title, and adds a native ad block to some rows. onCreateViewHolder inflates item_anime, and the
 * holder looks up its views once. onBindViewHolder then fills those views for a position, shows or
 * hides the ad container, starts an ad request on matching positions, and makes an image tap open
 * AnimeDetailActivity with the item's animeId. The adapter reads the list it was given on every
 * count and bind.
 */
package app.list.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import code.AmineGitCode.Activity.AnimeDetailActivity;
import code.AmineGitCode.Ads.TemplateView;
import code.AmineGitCode.Model.Anime;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.hinbook.library.R;

import ads.AdManager;
import app.theme.Theme;

import java.util.List;

public class AnimeAdapter extends RecyclerView.Adapter<AnimeAdapter.AnimeViewHolder> {
    public Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder index straight into it, so adapter
     * positions map one to one to list entries.
     */
    public List<Anime> animes;

    public AnimeAdapter(Context context, List<Anime> animes) {
        this.context = context;
        this.animes = animes;
    }

    @NonNull
    @Override
    public AnimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params from item_anime apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_anime, parent, false);
        return new AnimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnimeViewHolder holder, int position) {
        Anime anime = animes.get(position);
        // a native ad is shown on items 1, 16, 31, ...
        if (position % 15 == 1) {
            holder.adsContainer.setVisibility(View.VISIBLE);
            // Ads are initialised on every matching bind, before the loader for this row is built.
            AdManager.getInstance().initAds(context);

            AdLoader adLoader = new AdLoader.Builder(context, AdManager.nativeAdId)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            Theme.ThemeHolder themeHolder = new Theme.ThemeHolder();
                            Theme theme = themeHolder.getTheme();
                            // The template becomes visible only once an ad arrives and is styled
                            // with the current theme from a new ThemeHolder; if loading fails it
                            // is hidden while adsContainer itself stays visible.
                            holder.adTemplate.setVisibility(View.VISIBLE);
                            holder.adTemplate.setStyles(theme);
                            holder.adTemplate.setNativeAd(unifiedNativeAd);

                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            holder.adTemplate.setVisibility(View.GONE);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // A recycled holder may have been an ad row before, so rows without an ad must hide
            // the container explicitly.
            holder.adsContainer.setVisibility(View.GONE);
        }
        Glide.with(context).load(anime.getImage()).into(holder.animeImage);
        holder.titleText.setText(anime.getName());
        holder.animeImage.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP reuses an AnimeDetailActivity already in the task,
                // closing the activities above it, instead of stacking a new one.
                Intent intent = new Intent(context, AnimeDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("animeId", anime.getAnimeId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return animes.size();
    }

    @Override
    public int getItemViewType(int position) {

        return animes.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * An inner class, so the constructor can use the adapter's context to load the item_anime
     * animation for mainLayout.
     */
    public class AnimeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView animeImage;
        public LinearLayout mainLayout;
        public TemplateView adTemplate;
        public RelativeLayout adsContainer;

        public AnimeViewHolder(@NonNull View itemView) {
            super(itemView);
            animeImage = itemView.findViewById(R.id.img_anime);
            titleText = itemView.findViewById(R.id.title_anime);
            mainLayout = itemView.findViewById(R.id.main);
            adsContainer = itemView.findViewById(R.id.relativeLayoutAds);
            adTemplate = itemView.findViewById(R.id.my_template);

            mainLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.item_anime));
        }
    }
}
