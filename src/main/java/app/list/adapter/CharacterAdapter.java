/*
 * Shows a list of characters: each row has the character's image, loaded by Glide, plus its name
 * and anime name, all read straight from the Character objects with no further lookups. Tapping a
 * row's image opens QuotesCharacterActivity for that character. The adapter keeps a reference to
 * the caller's list, not a copy, so the caller must notify the adapter after changing it.
 */
package app.list.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import code.AmineGitCode.Activity.QuotesCharacterActivity;
import code.AmineGitCode.Model.Character;

import com.bumptech.glide.Glide;
import com.hinbook.library.R;

import java.util.List;

public class CharacterAdapter extends RecyclerView.Adapter<CharacterAdapter.CharacterViewHolder> {
        public Context context;
    public List<Character> characters;


    public CharacterAdapter(Context context, List<Character> characters) {
        this.context = context;
        this.characters = characters;
    }
    @Override
    @NonNull
    public CharacterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, and passing
        // the parent still applies the layout's params.
        View v = LayoutInflater.from(context).inflate(R.layout.item_character, parent, false);

        return new CharacterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final CharacterViewHolder holder, int position) {
        final Character character = characters.get(position);
        //loading the image
        Glide.with(context).load(character.getImage()).into(holder.characterImage);
        holder.nameText.setText(character.getName());
        holder.animeText.setText(character.getAnimeName());
        holder.characterImage.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // CLEAR_TOP finishes any activities above an existing QuotesCharacterActivity in
                // the task rather than piling another copy on top.
                Intent intent =  new Intent(context, QuotesCharacterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Both extras come from the Character bound to this row when the listener was set,
                // and these are the keys the opened screen receives.
                intent.putExtra("characterId", character.getCharacterId());
                intent.putExtra("animeId", character.getAnimeId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return characters.size();
    }
    public class CharacterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView characterImage;
        public TextView animeText;
        /**
         * The three views are looked up once per holder, so later binds reuse them.
         */
        public CharacterViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            characterImage = itemView.findViewById(R.id.image_character);
            animeText = itemView.findViewById(R.id.anime);


        }

    }
}
