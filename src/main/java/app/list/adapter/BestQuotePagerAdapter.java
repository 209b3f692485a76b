/*
 * Supplies the pages of a ViewPager from a list of quotes. instantiateItem inflates one page per
 * position and fills it with the quote text, character name and anime name. It loads the character
 * image with Glide, paints a randomly chosen background drawable and adds the page to the
 * container. The page view itself is the key object handed back to the pager, so isViewFromObject
 * compares by identity and destroyItem removes that same view. Tapping a page opens the quote
 * detail screen with the quote's character, anime and quote ids as extras.
 */
package app.list.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import code.AmineGitCode.Activity.QuoteDetailActivity;
import code.AmineGitCode.Model.Quote;

import com.bumptech.glide.Glide;
import com.hinbook.library.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Random;

public class BestQuotePagerAdapter extends PagerAdapter {

    public Context context;
    public List<Quote> quotes;

    public BestQuotePagerAdapter(Context context, List<Quote> quotes) {
        this.context=context;
        this.quotes=quotes;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the page view that instantiateItem returned, so the cast holds and removing it
        // undoes the addView done there.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return quotes.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the key for each position.
        return view==object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Quote quote = quotes.get(position);

        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the page is not attached here; container.addView at the
        // end of this method attaches it.
        View view = layoutInflater.inflate(R.layout.item_quote_best,null);
        TextView quoteView=view.findViewById(R.id.quote);
        TextView characterNameView=view.findViewById(R.id.name);
        TextView animeNameView=view.findViewById(R.id.anime_name);
        CircleImageView characterImage=view.findViewById(R.id.image_character);
        ImageView background=view.findViewById(R.id.background);
        quoteView.setText(quote.getQuote());
        characterNameView.setText(quote.getCharacterName());
        Glide.with(context).load(quote.getCharacterImg()).into(characterImage);
        animeNameView.setText(quote.getAnimeName());
        background.setVisibility(View.VISIBLE);

        // Pick one of the background drawables at random
        Random generator = new Random();
        // nextInt(11) yields 0 to 10, which matches the eleven entries of myArray, so every index
        // is valid; for example i = 3 picks background8. A fresh pick is made each time a page is
        // instantiated, so a page that is destroyed and recreated can come back with a different
        // background.
        int i = generator.nextInt(11);
        int[] myArray = {R.drawable.background, R.drawable.background1, R.drawable.background2, R.drawable.background8,R.drawable.background5,R.drawable.background4,R.drawable.background6,R.drawable.background7,R.drawable.background3,R.drawable.background9,R.drawable.background10};
        final int myImage = myArray[i];
        background.setBackground(context.getResources().getDrawable(myImage));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With FLAG_ACTIVITY_CLEAR_TOP, if a detail activity is already in the task, the
                // activities above it are closed and the intent goes to that instance instead of
                // stacking a new one.
                Intent intent = new Intent(getContext(BestQuotePagerAdapter.this), QuoteDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("characterId", quote.getCharacterId());
                intent.putExtra("animeId", quote.getAnimeId());
                intent.putExtra("quoteId", quote.getQuoteId());

                getContext(BestQuotePagerAdapter.this).startActivity(intent);
            }
        });

        container.addView(view);
        return view;

    }


    /**
     * Static accessor that the anonymous click listener uses to reach the adapter's context.
     */
    public static Context getContext(BestQuotePagerAdapter bestQuotePagerAdapter){
        return bestQuotePagerAdapter.context;
    }




}
