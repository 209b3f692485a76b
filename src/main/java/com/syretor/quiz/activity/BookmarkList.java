/*
 * Lists the quiz questions bookmarked in MainQuizActivityQuiz.db. Each row shows its index,
 * question, answer, an optional note and an optional image, plus a delete button. When the list is
 * empty, either at start or after the last delete, the empty message is shown and the play button,
 * which otherwise opens BookmarkPlay, is hidden. The inner adapter edits the same list object held
 * in the static bookmarks field, so deletions show up there too.
 */
package com.syretor.quiz.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.syretor.quiz.helper.AppControllerQuiz;
import com.syretor.quiz.model.Question;

import app.ids.AnimationIds;
import app.quiz.ids.ColorIds;
import app.ids.LayoutIds;
import app.ids.MenuIds;
import app.ids.StringResources;
import app.ids.ViewIds;
import app.quiz.ids.service.AppUtils;

import java.util.ArrayList;

public class BookmarkList extends AppCompatActivity {

    /**
     * Reassigned on every onCreate; being static, it keeps the last loaded list after this
     * activity is gone.
     */
    public static ArrayList<Question> bookmarks;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public TextView playButton, emptyMessage;
    public RelativeLayout mainLayout;
    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_bookmark_list);
        mainLayout = findViewById(ViewIds.mainLayout);

        toolbar = findViewById(ViewIds.toolBar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because a toolbar was just installed as the action
        // bar.
        getSupportActionBar().setTitle(StringResources.bookmark_list);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.colorPrimaryDarkQuiz)));
        toolbar.setTitleTextColor(getResources().getColor(ColorIds.white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        playButton = findViewById(ViewIds.btnPlay);
        emptyMessage = findViewById(ViewIds.emptyMsg);

        recyclerView = findViewById(ViewIds.recyclerView);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);


        // Reads the static db held by MainQuizActivityQuiz, which has to be set before this screen
        // opens.
        bookmarks = MainQuizActivityQuiz.db.getBookmarks();

        if(bookmarks.size() == 0)
        {
            emptyMessage.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
        }

        // The adapter receives the bookmarks list object itself, not a copy.
        BookmarkAdapter adapter = new BookmarkAdapter(getApplicationContext() , bookmarks);
        recyclerView.setAdapter(adapter);


        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BookmarkList.this, BookmarkPlay.class);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.main_menu_quiz, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow acts like the back button.
        if(id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }

        // Runs the AppUtils settings hook first, then opens SettingActivity with a custom
        // transition.
        if (id == ViewIds.setting) {

            AppUtils.onSettingsSelected(this);


            Intent intent = new Intent(BookmarkList.this, SettingActivity.class);
            startActivity(intent);
            overridePendingTransition(AnimationIds.open_next, AnimationIds.close_next);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // main_menu_quiz is shared with other screens; this one hides its bookmark and report
        // items.
        menu.findItem(ViewIds.bookmark).setVisible(false);
        menu.findItem(ViewIds.report).setVisible(false);


        return true;
    }


    /**
     * Declared as an inner class so the delete handler can reach the activity's emptyMessage and
     * playButton.
     */
    public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

        public ArrayList<Question> questions;


        /**
         * Taken from the app-wide controller and used by NetworkImageView to fetch question images
         * by URL.
         */
        public ImageLoader imageLoader = AppControllerQuiz.getInstance().getImageLoader();

        public BookmarkAdapter(Context context, ArrayList<Question> questions) {
            this.questions = questions;
        }

        @NonNull
        @Override
        public BookmarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //Inflate the layout, initialize the View Holder
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.bookmark_layout, parent, false);
            BookmarkViewHolder viewHolder = new BookmarkViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull BookmarkViewHolder holder, int position) {

            //Use the provided View Holder on the onCreateViewHolder method to populate the current row on the RecyclerView
            Question q = questions.get(position);



            // Positions are 0-based, so the first row shows "1.".
            holder.indexText.setText( (position+1) + "." );
            holder.questionText.setText(Html.fromHtml(q.getQuestion()));
            holder.answerText.setText(Html.fromHtml(q.getTrueAns()));
            holder.noteText.setText(Html.fromHtml(q.getNote()));


            // The listener captures position at bind time. notifyDataSetChanged rebinds every row,
            // which refreshes those positions: deleting row 1 of 3 removes it from the db by id
            // and from the list, and the two rows left are renumbered "1." and "2.".
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainQuizActivityQuiz.db.deleteBookmark(q.getId());
                    questions.remove(position);

                    notifyDataSetChanged();
                    // Same empty-state switch as in onCreate, for when the last bookmark is
                    // deleted.
                    if(questions.size() == 0)
                    {
                        emptyMessage.setVisibility(View.VISIBLE);
                        playButton.setVisibility(View.GONE);
                    }
                }
            });
            // An empty image string means no image. Both branches set visibility so a recycled row
            // does not keep the previous question's image.
            if(!q.getImage().isEmpty())
            {
                holder.questionImage.setVisibility(View.VISIBLE);
                holder.questionImage.setImageUrl(q.getImage(),imageLoader);
            }
            else
            {
                holder.questionImage.setVisibility(View.GONE);
            }
            // The note block is hidden for an empty note and shown again otherwise, for the same
            // recycling reason.
            if(q.getNote().isEmpty())
            {
                holder.noteLayout.setVisibility(View.GONE);
            }
            else
            {
                holder.noteLayout.setVisibility(View.VISIBLE);
            }

        }


        @Override
        public int getItemCount() {
            return questions.size();
        }


        /**
         * Looks up each row's views once per inflated row so binding does not search the view tree
         * again.
         */
        public class BookmarkViewHolder extends RecyclerView.ViewHolder {
            public TextView indexText, questionText, answerText, noteText;
            public ImageView deleteButton;
            public NetworkImageView questionImage;
            public LinearLayout noteLayout;

            public BookmarkViewHolder(@NonNull View itemView) {
                super(itemView);
                //Set all the Views of each row

                indexText = itemView.findViewById(ViewIds.tvIndex);
                questionText = itemView.findViewById(ViewIds.tvQuestion);
                answerText = itemView.findViewById(ViewIds.tvAnswer);
                noteText = itemView.findViewById(ViewIds.tvNote);
                deleteButton = itemView.findViewById(ViewIds.imgDelete);
                questionImage = itemView.findViewById(ViewIds.queImg);
                noteLayout  = itemView.findViewById(ViewIds.noteLyt);



            }

        }
    }
}
