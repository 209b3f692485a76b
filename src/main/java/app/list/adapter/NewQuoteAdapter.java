/*
 * Binds a RecyclerView list of quotes to rows inflated from item_quote_new. onCreateViewHolder
 * inflates a row and wraps it in a holder that caches its views. onBindViewHolder then fills that
 * holder for a position with the quote text, the character name and a character image loaded with
 * Glide. It also sets a click listener that opens the quote detail screen, passing the quote's
 * character, anime and quote ids as extras.
 */
package app.list.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import code.AmineGitCode.Activity.QuoteDetailActivity;
import code.AmineGitCode.Model.Quote;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hinbook.library.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewQuoteAdapter extends RecyclerView.Adapter<NewQuoteAdapter.NewQuoteViewHolder> {
    public List<Quote> quotes;
    public FirebaseFirestore db;
    public Context context;

    public NewQuoteAdapter(Context context, List<Quote> quotes) {
        super();
        this.db = FirebaseFirestore.getInstance();
        this.context = context;
        this.quotes = quotes;
    }


    /**
     * Looks up the row's views once, when the row is created, so that rebinding it to other
     * positions only sets their contents.
     */
    public class NewQuoteViewHolder extends RecyclerView.ViewHolder {
        public TextView quoteView;
        public TextView characterNameView;
        public RelativeLayout actionContainer;

        public CircleImageView characterImage;

        public NewQuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            quoteView = itemView.findViewById(R.id.quote);
            characterNameView= itemView.findViewById(R.id.character_name);
            actionContainer= itemView.findViewById(butterknife.R.id.action_container);
            characterImage=itemView.findViewById(R.id.image_character);
        }
    }

    @NonNull
    @Override
    public NewQuoteAdapter.NewQuoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout params to
        // the row while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_quote_new, parent, false);
        NewQuoteAdapter.NewQuoteViewHolder newQuoteViewHolder = new NewQuoteAdapter.NewQuoteViewHolder(view);
        return newQuoteViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NewQuoteAdapter.NewQuoteViewHolder holder, int position) {


        // quote is final so the click listener made below captures this position's quote; when a
        // recycled holder is bound again it receives a new listener that replaces this one.
        final Quote quote = quotes.get(position);
        holder.quoteView.setText(quote.getQuote());
        holder.characterNameView.setText(quote.getCharacterName());
        Glide.with(context).load(quote.getCharacterImg()).into(holder.characterImage);



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // CLEAR_TOP reuses a detail activity already in the task, closing the activities
                // above it, instead of stacking a new one.
                Intent intent = new Intent(getContext(NewQuoteAdapter.this), QuoteDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("characterId", quote.getCharacterId());
                intent.putExtra("animeId", quote.getAnimeId());
                intent.putExtra("quoteId", quote.getQuoteId());

                getContext(NewQuoteAdapter.this).startActivity(intent);
            }
        });


    }



    @Override
    public int getItemCount() {
        // Reads the list on every call, so the adapter reflects whatever the list holds when the
        // RecyclerView asks.
        return quotes.size();
    }

    /**
     * Static accessor that lets the anonymous click listener reach the adapter's context.
     */
    public static Context getContext(NewQuoteAdapter adapter){
        return adapter.context;
    }


}
