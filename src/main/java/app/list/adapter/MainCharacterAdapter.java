/*
 * Shows characters as rows of image, name and anime name. The anime name is not carried by the
 * Character, so each bind reads it from the Animes collection in Firestore and fills it in when
 * the read returns. The animeText tag holds the Character bound to the row, which lets a late read
 * for a recycled row be ignored. Tapping the image opens QuotesCharacterActivity with the
 * character and anime ids.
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
import code.AmineGitCode.Model.Anime;
import code.AmineGitCode.Model.Character;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hinbook.library.R;

import java.util.List;

public class MainCharacterAdapter extends RecyclerView.Adapter<MainCharacterAdapter.MainCharacterViewHolder> {
        public Context context;
    public List<Character> characters;
    /**
     * One Firestore instance serves the anime read made on every bind.
     */
    public  FirebaseFirestore firestore = FirebaseFirestore.getInstance();


    public MainCharacterAdapter(Context context, List<Character> characters) {
        this.context = context;
        this.characters = characters;
    }
    @Override
    @NonNull
    public MainCharacterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_character_main, parent, false);

        return new MainCharacterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MainCharacterViewHolder holder, int position) {
        final Character character = characters.get(position);
        //loading the image
        Glide.with(context).load(character.getImage()).into(holder.characterImage);
        holder.nameText.setText(character.getName());
        // Cleared first so a recycled row does not show the previous character's anime name while
        // the read is pending.
        holder.animeText.setText("");
        // The callback compares this tag by identity (==), so even an equal-looking Character
        // bound later counts as a different binding.
        holder.animeText.setTag(character);
        // Reads Animes/{animeId}. The callback runs after the row is already drawn. Until then,
        // and on a failed read or a missing document, animeText stays empty; a result that
        // arrives after the row was bound to another character is ignored.
        firestore.collection("Animes")
                .document(character.getAnimeId()).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // Both conditions must hold: the read succeeded, and animeText still
                        // carries the Character from this bind.
                        if (task.isSuccessful() && holder.animeText.getTag() == character) {
                            DocumentSnapshot document = task.getResult();
                            if ((document != null) && (document.exists())) {
                                Anime anime = document.toObject(Anime.class);
                                holder.animeText.setText(anime.getName());
                            }
                        }
                    }
                });
        holder.characterImage.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // CLEAR_TOP finishes any activities above an existing QuotesCharacterActivity in
                // the task instead of stacking another copy.
                Intent intent =  new Intent(context, QuotesCharacterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The ids come from the Character captured at bind time, not from the tag, so the
                // tap follows the row's current binding only because each bind sets a new
                // listener.
                intent.putExtra("characterId", character.getCharacterId());
                intent.putExtra("animeId", character.getAnimeId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so changes to the list need a notify call to
        // show up.
        return characters.size();
    }
    public class MainCharacterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView characterImage;
        public TextView animeText;
        /**
         * The three views are found once per holder and reused on every bind.
         */
        public MainCharacterViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            characterImage = itemView.findViewById(R.id.image_character);
            animeText = itemView.findViewById(R.id.anime);


        }

    }
}
