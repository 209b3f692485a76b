/*
 * Binds a list of Parse post objects to a RecyclerView, choosing one of four row layouts from each
 * post's content type. onBindViewHolder first shows the delete button for the current user's own
 * posts, then fills in the group name and rebuzz count, then the type-specific fields. Group
 * names, author names and comment counts arrive from background Parse calls whose callbacks check
 * a view tag, so a recycled row is not overwritten with another post's data. Holders forward taps
 * to an OnItemActionListener they hold weakly, and audio rows open a player dialog that keeps its
 * MediaPlayer, Handler, Runnable and author in this adapter's public fields.
 */
package app.feed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.DrawableIds;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.StringRes2;
import app.res2.ViewIds;

import com.parse.CountCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.github.ponnamkarthik.richlinkpreview.ViewListener;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive untyped and each bind step casts them to
 * the holder class that matches the item's content type.
 */
public class FeedAdapter extends RecyclerView.Adapter{


    /**
     * Callback for row taps. Holders pass the adapter position and the tapped child view, so one
     * implementation must tell the like, rebuzz, comment, profile, delete and other controls apart
     * by view.
     */
    public interface OnItemActionListener{

        void onItemClick(int position,View view);

        /**
         * Declared for long presses and receives only the adapter position.
         */
        void onItemLongClick(int position);
    }

    // Context Used To Retrieve Strings And Drawables
    public Context context;


    // The List That Needs To Be Displayed
    public List<ParseObject> items;


    // Listener Used To Handle Clicks Or Long Clicks On the Item Views
    public final OnItemActionListener listener;


    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up once the
     * caller notifies the adapter.
     */
    public FeedAdapter(Context context, List<ParseObject> items , OnItemActionListener listener) {
        this.listener = listener;
        this.items = items;
        this.context = context;
    }


    // Used To Play The Audios
    public MediaPlayer player;

    // Used To Update The Data Once Each Second
    public Handler handler;

    // The User Who Created The Post Being Bound Or Played
    public  ParseObject user;

    // Used To Update The SeekBar
    public Runnable runnable;

    /**
     * Static accessors that the audio-dialog helper classes use to read and replace this adapter's
     * context and shared playback state.
     */
    public static Context getContext(FeedAdapter adapter) {
        return adapter.context;
    }

    public static MediaPlayer getPlayer(FeedAdapter adapter) {
        return adapter.player;
    }

    /**
     * Each setter returns the value it stored, so a caller can assign it and use it in one
     * expression.
     */
    public static MediaPlayer setPlayer(FeedAdapter adapter, MediaPlayer player) {
        adapter.player = player;
        return player;
    }

    public static Handler getHandler(FeedAdapter adapter) {
        return adapter.handler;
    }

    public static Handler setHandler(FeedAdapter adapter, Handler handler) {
        adapter.handler = handler;
        return handler;
    }

    public static ParseObject getUser(FeedAdapter adapter) {
        return adapter.user;
    }

    public static ParseObject setUser(FeedAdapter adapter, ParseObject user) {
        adapter.user = user;
        return user;
    }

    public static Runnable getRunnable(FeedAdapter adapter) {
        return adapter.runnable;
    }

    public static Runnable setRunnable(FeedAdapter adapter, Runnable runnable) {
        adapter.runnable = runnable;
        return runnable;
    }

    /**
     * Counts the list as it is now, so the list must not change without a matching notify call.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the post's content type unchanged when it is 1 to 5, and -1 for anything else; for
     * example, a type of 7 gives -1 and a blank row.
     */
    @Override
    public int getItemViewType(int position) {

        // Reads the type field on every call, and the result must agree with the casts chosen by
        // the switches in onBindViewHolder.
        switch (items.get(position).getInt(SocialHelper.contentTypeKey))
        {
            case 1: return 1;

            case 2: return 2;

            case 3: return 3;

            case 4: return 4;

            case 5: return 5;

            default:return -1;
        }

    }

    /**
     * Inflates the layout for the type from getItemViewType: 1 text, 2 video, 3 audio, and 4 or 5
     * the shared image layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType)
        {
            // Each layout is inflated with attachToRoot false because RecyclerView attaches the
            // row itself.
            case 1: return new TextViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.item_type_text,parent,false),listener);

            case 2: return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.item_type_video,parent,false),listener);


            case 3: return new AudioViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.item_type_audio,parent,false),listener);


            case 4: return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.item_type_image,parent,false),listener);

            // Type 5 reuses the image layout and holder, and the later bind steps treat it like
            // type 4.
            case 5: return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.item_type_image,parent,false),listener);


            // Unknown types get an anonymous holder around an empty View. The bind switches take
            // their default branches for these types, so no holder cast is attempted.
            default:return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }


    }


    // Used To Bind The User
    public final void bindUser(final TextView nameView,final ImageView avatarView,ParseObject item)
    {
          // Writes the adapter-wide user field, which the audio dialog also sets, so that field
          // holds whichever author was bound or opened last.
          user =   item.getParseUser(SocialHelper.userPointerKey);
          final ParseObject postUser = user;
          // Tags the name view with this post's author object, so the fetch callback can tell
          // whether the row has been rebound since.
          nameView.setTag(postUser);
          if (user != null)
          {
              // Fetches the author only if its data is not already loaded, then fills the name and
              // avatar from the fetched object.
              user.fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                  @Override
                  public void done(ParseObject object, ParseException e) {

                      if (e == null)
                      {
                        // Identity comparison: if the view has been tagged with another author
                        // object since the fetch began, nothing is written.
                        if (nameView.getTag() != postUser)
                            return;
                        // The fetched object is stored back into the shared field as a ParseUser,
                        // so the cast assumes the pointer refers to a user.
                        user = (ParseUser) object;
                        nameView.setText(object.getString(SocialHelper.fullnameKey));
                        SocialHelper.loadImage(avatarView,object,SocialHelper.avatarKey);
                      }
                      else
                          e.printStackTrace();
                  }
              });
          }
          else
          {
              // A post with no author pointer shows the not-available text and the app logo
              // instead of starting a fetch.
              nameView.setText(context.getString(StringRes2.not_available));
              avatarView.setImageResource(DrawableIds.logo_social);
          }
    }
    /**
     * Binds in three passes over the content type: delete-button visibility, then group name and
     * rebuzz count, then the remaining fields, comment count and click wiring for that type.
     * Visibility and icons are set in both directions because the holder may still show a previous
     * post's values.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The three lists below are read once and shared by the later passes. likedBy and
        // rebuzzesBy are checked for the current user's objectId, and rebuzzesBy and inCollections
        // are summed for the rebuzz count.
        ParseObject item = items.get(position);

        // The Users Who Liked This Post
        final List<String> likedBy = item.getList(SocialHelper.likedByKey);

        // The Users Who Rebuzzed This Post
        final List<String> rebuzzesBy = item.getList(SocialHelper.rebuzzedByKey);

        // The Users Who Added the Post To Their Collections
        final List<String> inCollections = item.getList(SocialHelper.inCollectionsKey);

        // Check If Current User Has Created The Post And Then Show The Delete Button

        if (item.getParseObject(SocialHelper.userPointerKey) != null && item.getParseObject(SocialHelper.userPointerKey).getObjectId().equals(ParseUser.getCurrentUser().getObjectId()))
        {
            // The author pointer's objectId matched the signed-in user's, so the delete button is
            // shown on whichever holder class this type uses.
            switch (item.getInt(SocialHelper.contentTypeKey))
            {
                case 1:
                {

                    ((TextViewHolder)holder).deleteAction.setVisibility(View.VISIBLE);
                    break;
                }

                case 2:
                {
                    ((VideoViewHolder)holder).deleteAction.setVisibility(View.VISIBLE);
                    break;
                }


                case 3:
                {
                    ((AudioViewHolder)holder).deleteAction.setVisibility(View.VISIBLE);
                    break;
                }


                case 4:
                {
                    ((ImageViewHolder)holder).deleteAction.setVisibility(View.VISIBLE);
                    break;
                }

                case 5:
                {
                    ((ImageViewHolder)holder).deleteAction.setVisibility(View.VISIBLE);
                    break;
                }

                // Unknown types have no delete button to show.
                default:break;
            }
        }
        else
        {

            // Hiding here matters as much as showing above: a recycled holder that last showed the
            // user's own post would otherwise keep its delete button.
            switch (item.getInt(SocialHelper.contentTypeKey))
            {
                case 1:
                {

                    ((TextViewHolder)holder).deleteAction.setVisibility(View.GONE);
                    break;
                }

                case 2:
                {
                    ((VideoViewHolder)holder).deleteAction.setVisibility(View.GONE);
                    break;
                }


                case 3:
                {
                    ((AudioViewHolder)holder).deleteAction.setVisibility(View.GONE);
                    break;
                }


                case 4:
                {
                    ((ImageViewHolder)holder).deleteAction.setVisibility(View.GONE);
                    break;
                }

                case 5:
                {
                    ((ImageViewHolder)holder).deleteAction.setVisibility(View.GONE);
                    break;
                }

                default:break;
            }
        }

        // Bind The Group If Any And The Rebuzzed Count
        switch (item.getInt(SocialHelper.contentTypeKey))
        {
            // Group posts show the container and the group's name. The rebuzz count is rebuzzes
            // plus collection adds, so 2 rebuzzes and 3 collection entries display formatCount(5).
            case 1:
            {

                // Check If Post Is For a Group Or Not
                if (item.getBoolean(SocialHelper.isGroupPostKey))
                {
                    ((TextViewHolder)holder).groupContainer.setVisibility(View.VISIBLE);

                    // The name comes from the group's collectionNameKey field. A failed fetch
                    // leaves the name empty.
                    final ParseObject group = item.getParseObject(SocialHelper.groupPointerKey);
                    ((TextViewHolder)holder).groupName.setText("");
                    ((TextViewHolder)holder).groupName.setTag(group);
                    // Fetched only if not already loaded. The name view is blanked and tagged with
                    // this group first, so a recycled row shows no stale name while it waits.
                    group
                            .fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                                @Override
                                public void done(ParseObject object, ParseException e) {

                                    // The tag check drops a late result for a previous binding,
                                    // because the view then carries a different group object.
                                    if (e == null && ((TextViewHolder)holder).groupName.getTag() == group)
                                    {
                                        ((TextViewHolder)holder).groupName.setText(object.getString(SocialHelper.collectionNameKey));
                                    }
                                }
                            });
                }
                else
                {
                    ((TextViewHolder)holder).groupContainer.setVisibility(View.GONE);
                }
                ((TextViewHolder)holder).rebuzzedCount.setText(SocialHelper.formatCount(rebuzzesBy.size() + inCollections.size()));

                break;
            }

            // Applies the same group and rebuzz-count binding as type 1 to the video holder.
            case 2:
            {

                // Check If Post Is For a Group Or Not
                if (item.getBoolean(SocialHelper.isGroupPostKey))
                {
                    ((VideoViewHolder)holder).groupContainer.setVisibility(View.VISIBLE);

                    final ParseObject group = item.getParseObject(SocialHelper.groupPointerKey);
                    ((VideoViewHolder)holder).groupName.setText("");
                    ((VideoViewHolder)holder).groupName.setTag(group);
                    group
                            .fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                                @Override
                                public void done(ParseObject object, ParseException e) {

                                    if (e == null && ((VideoViewHolder)holder).groupName.getTag() == group)
                                    {
                                        ((VideoViewHolder)holder).groupName.setText(object.getString(SocialHelper.collectionNameKey));
                                    }
                                }
                            });
                }
                else
                {
                    ((VideoViewHolder)holder).groupContainer.setVisibility(View.GONE);
                }

                ((VideoViewHolder)holder).rebuzzedCount.setText(SocialHelper.formatCount(rebuzzesBy.size() + inCollections.size()));

                break;
            }

            // Same pattern for the audio holder.
            case 3:
            {

                // Check If Post Is For a Group Or Not
                if (item.getBoolean(SocialHelper.isGroupPostKey))
                {
                    ((AudioViewHolder)holder).groupContainer.setVisibility(View.VISIBLE);

                    final ParseObject group = item.getParseObject(SocialHelper.groupPointerKey);
                    ((AudioViewHolder)holder).groupName.setText("");
                    ((AudioViewHolder)holder).groupName.setTag(group);
                    group
                            .fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                                @Override
                                public void done(ParseObject object, ParseException e) {

                                    if (e == null && ((AudioViewHolder)holder).groupName.getTag() == group)
                                    {
                                        ((AudioViewHolder)holder).groupName.setText(object.getString(SocialHelper.collectionNameKey));
                                    }
                                }
                            });
                }
                else
                {
                    ((AudioViewHolder)holder).groupContainer.setVisibility(View.GONE);
                }

                ((AudioViewHolder)holder).rebuzzedCount.setText(SocialHelper.formatCount(rebuzzesBy.size() + inCollections.size()));

                break;
            }

            // Types 4 and 5 both use ImageViewHolder and are bound the same way here.
            case 4:
            {

                // Check If Post Is For a Group Or Not
                if (item.getBoolean(SocialHelper.isGroupPostKey))
                {
                    ((ImageViewHolder)holder).groupContainer.setVisibility(View.VISIBLE);

                    final ParseObject group = item.getParseObject(SocialHelper.groupPointerKey);
                    ((ImageViewHolder)holder).groupName.setText("");
                    ((ImageViewHolder)holder).groupName.setTag(group);
                    group
                            .fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                                @Override
                                public void done(ParseObject object, ParseException e) {

                                    if (e == null && ((ImageViewHolder)holder).groupName.getTag() == group)
                                    {
                                        ((ImageViewHolder)holder).groupName.setText(object.getString(SocialHelper.collectionNameKey));
                                    }
                                }
                            });
                }
                else
                {
                    ((ImageViewHolder)holder).groupContainer.setVisibility(View.GONE);
                }

                ((ImageViewHolder)holder).rebuzzedCount.setText(SocialHelper.formatCount(rebuzzesBy.size() + inCollections.size()));



                break;
            }

            case 5:
            {

                // Check If Post Is For a Group Or Not
                if (item.getBoolean(SocialHelper.isGroupPostKey))
                {
                    ((ImageViewHolder)holder).groupContainer.setVisibility(View.VISIBLE);

                    final ParseObject group = item.getParseObject(SocialHelper.groupPointerKey);
                    ((ImageViewHolder)holder).groupName.setText("");
                    ((ImageViewHolder)holder).groupName.setTag(group);
                    group
                            .fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                                @Override
                                public void done(ParseObject object, ParseException e) {

                                    if (e == null && ((ImageViewHolder)holder).groupName.getTag() == group)
                                    {
                                        ((ImageViewHolder)holder).groupName.setText(object.getString(SocialHelper.collectionNameKey));
                                    }
                                }
                            });
                }
                else
                {
                    ((ImageViewHolder)holder).groupContainer.setVisibility(View.GONE);
                }

                ((ImageViewHolder)holder).rebuzzedCount.setText(SocialHelper.formatCount(rebuzzesBy.size() + inCollections.size()));

                break;
            }

            // Unknown types have no group or count views to bind.
            default:break;
        }

        //Bind The Common Fields
        List<String> keywords = item.getList(SocialHelper.keywordsKey);

        // A post without keywords gets an empty list, so the keyword view is set to empty text
        // rather than skipped.
        if (keywords == null)
            keywords = new ArrayList<>();

        StringBuilder keywordsBuilder = new StringBuilder();

        // Each keyword has its # characters removed, gets one leading #, and is followed by a tab;
        // the keywords #fun and travel become #fun, a tab, #travel and a trailing tab.
        for (String key : keywords)
        {
            keywordsBuilder.append("#" + key.replaceAll("#",""));
            keywordsBuilder.append("\t");
        }


        // One comments query per bind. Each type branch filters it to comments that point at this
        // post and counts them in the background.
        final ParseQuery<ParseObject> commentsQuery = ParseQuery.getQuery(SocialHelper.commentsClassName);
        // The row is tagged with its post so the count callbacks below can tell whether the holder
        // still shows this post when the count arrives.
        holder.itemView.setTag(item);

        switch (item.getInt(SocialHelper.contentTypeKey))
        {
            // Text posts: comment count, a preview of the first link in the text, like and rebuzz
            // icons, the text fields and the author.
            case 1:
            {
                // Filters to comments whose buzz pointer is this post before counting.
                commentsQuery.whereEqualTo(SocialHelper.buzzPointerKey,item);
                // A failed count leaves the number already on screen and prints the stack trace.
                commentsQuery.countInBackground(new CountCallback() {
                    @Override
                    public void done(int count, ParseException e) {
                        if (e == null)
                        {
                            // Identity check against the row tag set above; a count for a post the
                            // holder no longer shows is discarded.
                            if (holder.itemView.getTag() == item)
                                ((TextViewHolder)holder).commentsCount.setText(SocialHelper.formatCount(count));
                        }
                        else
                            e.printStackTrace();
                    }
                });

                // Only the first extracted link is previewed. A text without links hides the
                // preview view, so a recycled row does not keep an old preview.
                List<String> linksList = SocialHelper.extractLinks(item.getString(SocialHelper.textKey));

                if (linksList.size() > 0)
                {
                     ((TextViewHolder)holder).richLinkView.setVisibility(View.VISIBLE);
                     ((TextViewHolder)holder).richLinkView.setLink(linksList.get(0),new ViewListener(){

                         @Override
                         public void onError(Exception e) {

                         }

                         @Override
                         public void onSuccess(boolean serverError) {

                         }
                     });
                }
                else
                    ((TextViewHolder)holder).richLinkView.setVisibility(View.GONE);

                // The red heart means the current user's objectId is in likedBy; otherwise the
                // outline heart is set, replacing any icon left from a previous binding.
                if (likedBy.contains(ParseUser.getCurrentUser().getObjectId()))
                {
                    ((TextViewHolder)holder).likedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.ic_heart_red));
                }
                else
                {
                    ((TextViewHolder)holder).likedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.ic_heart));
                }

                // Same rule for rebuzzes: the retweeted icon is shown when the current user's
                // objectId is in rebuzzesBy.
                if (rebuzzesBy.contains(ParseUser.getCurrentUser().getObjectId()))
                {
                    ((TextViewHolder)holder).rebuzzedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.retweeted));
                }
                else
                {
                    ((TextViewHolder)holder).rebuzzedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.retweet));
                }

                ((TextViewHolder)holder).keywords.setText(keywordsBuilder);

                ((TextViewHolder)holder).text.setText(item.getString(SocialHelper.textKey));

                ((TextViewHolder)holder).timeAgo.setText(SocialHelper.timeAgo(item.getCreatedAt()));

                ((TextViewHolder)holder).likeCount.setText(SocialHelper.formatCount(item.getList(SocialHelper.likedByKey).size()));

                // Bound last because bindUser starts its own background fetch and writes the
                // shared user field.
                bindUser(((TextViewHolder)holder).userName,((TextViewHolder)holder).avatar,item);
                break;
            }

            // Video posts: keywords and comment count, the preview image and play control, then
            // icons, text and author.
            case 2:
            {

                ((VideoViewHolder)holder).keywords.setText(keywordsBuilder);

                commentsQuery.whereEqualTo(SocialHelper.buzzPointerKey,item);
                commentsQuery.countInBackground(new CountCallback() {
                    @Override
                    public void done(int count, ParseException e) {
                        if (e == null)
                        {
                            if (holder.itemView.getTag() == item)
                                ((VideoViewHolder)holder).commentsCount.setText(SocialHelper.formatCount(count));
                        }
                        else
                            e.printStackTrace();
                    }
                });

                // With no file under the video key, the corrupt-file note is shown and the play
                // control is hidden with INVISIBLE, which keeps its layout space.
                if (item.getParseFile(SocialHelper.videoKey) != null)
                {
                    // Glide loads the video file's URL into the post image view.
                    Glide.with(context).load(item.getParseFile(SocialHelper.videoKey).getUrl())
                            .into(((VideoViewHolder)holder).postImage);
                    ((VideoViewHolder)holder).corruptFileText.setVisibility(View.GONE);
                    ((VideoViewHolder)holder).playPauseAction.setVisibility(View.VISIBLE);

                }
                else
                {
                    ((VideoViewHolder)holder).corruptFileText.setVisibility(View.VISIBLE);
                    ((VideoViewHolder)holder).playPauseAction.setVisibility(View.INVISIBLE);

                }

                // The like and rebuzz icons follow the same membership rule as in text rows.
                if (likedBy.contains(ParseUser.getCurrentUser().getObjectId()))
                {
                    ((VideoViewHolder)holder).likedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.ic_heart_red));
                }
                else
                {
                    ((VideoViewHolder)holder).likedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.ic_heart));
                }

                if (rebuzzesBy.contains(ParseUser.getCurrentUser().getObjectId()))
                {
                    ((VideoViewHolder)holder).rebuzzedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.retweeted));
                }
                else
                {
                    ((VideoViewHolder)holder).rebuzzedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.retweet));
                }

                ((VideoViewHolder)holder).text.setText(item.getString(SocialHelper.textKey));

                ((VideoViewHolder)holder).timeAgo.setText(SocialHelper.timeAgo(item.getCreatedAt()));

                ((VideoViewHolder)holder).likeCount.setText(SocialHelper.formatCount(item.getList(SocialHelper.likedByKey).size()
                ));

                bindUser(((VideoViewHolder)holder).userName,((VideoViewHolder)holder).avatar,item);
                break;
            }

            // Audio posts: comment count, keywords, icons, text and author, then the player
            // caption and the click listener that opens the dialog.
            case 3:
            {

                // This comment-count callback checks the row tag before writing, as the other
                // branches do.
                commentsQuery.whereEqualTo(SocialHelper.buzzPointerKey,item);
                commentsQuery.countInBackground(new CountCallback() {
                    @Override
                    public void done(int count, ParseException e) {
                        if (e == null)
                        {
                            if (holder.itemView.getTag() == item)
                                ((AudioViewHolder)holder).commentsCount.setText(SocialHelper.formatCount(count));
                        }
                        else
                            e.printStackTrace();
                    }
                });

                ((AudioViewHolder)holder).keywords.setText(keywordsBuilder);

                if (likedBy.contains(ParseUser.getCurrentUser().getObjectId()))
                {
                    ((AudioViewHolder)holder).likedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.ic_heart_red));
                }
                else
                {
                    ((AudioViewHolder)holder).likedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.ic_heart));
                }

                if (rebuzzesBy.contains(ParseUser.getCurrentUser().getObjectId()))
                {
                    ((AudioViewHolder)holder).rebuzzedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.retweeted));
                }
                else
                {
                    ((AudioViewHolder)holder).rebuzzedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.retweet));
                }

                ((AudioViewHolder)holder).text.setText(item.getString(SocialHelper.textKey));

                ((AudioViewHolder)holder).timeAgo.setText(SocialHelper.timeAgo(item.getCreatedAt()));

                ((AudioViewHolder)holder).likeCount.setText(SocialHelper.formatCount(item.getList(SocialHelper.likedByKey).size()));

                // The author is bound before the player controls; the shared user field then holds
                // this author until another bind or the dialog replaces it.
                bindUser(((AudioViewHolder)holder).userName,((AudioViewHolder)holder).avatar,item);

                // The audio file is read from the same videoKey field the video rows use. Without
                // it the caption shows the corrupt-file text and the play control is hidden. In
                // both cases a new AudioPlayerClickListener for this post then replaces the
                // control's click listener.
                if ( item.getParseFile(SocialHelper.videoKey)== null)
                {
                    ((AudioViewHolder)holder).playerCaption.setText(context.getString(StringRes2.file_is_corrupted));

                    ((AudioViewHolder)holder).playPauseAction.setVisibility(View.INVISIBLE);

                }
                else
                {
                    ((AudioViewHolder)holder).playerCaption.setText(context.getString(StringRes2.click_play_to_listen_the_audio));

                    ((AudioViewHolder)holder).playPauseAction.setVisibility(View.VISIBLE);
                }

                ((AudioViewHolder)holder).playPauseAction.setOnClickListener(new AudioPlayerClickListener(this,item));
                break;
            }

            // Image posts: a +N badge when the post has more than one image, where N leaves out
            // the image shown, so images = 4 shows +3; then the comment count, icons, first image,
            // text and author.
            case 4:
            {

                // Check If We Have More Than One Image In the  Post
               if (item.getInt("images") > 1)
               {
                   ((ImageViewHolder)holder).imagesCountContainer.setVisibility(View.VISIBLE);

                   ((ImageViewHolder)holder).imagesCount.setText("+" + (item.getInt("images") - 1));
               }
               else
                   ((ImageViewHolder)holder).imagesCountContainer.setVisibility(View.GONE);


                commentsQuery.whereEqualTo(SocialHelper.buzzPointerKey,item);
                commentsQuery.countInBackground(new CountCallback() {
                    @Override
                    public void done(int count, ParseException e) {
                        if (e == null)
                        {
                            if (holder.itemView.getTag() == item)
                                ((ImageViewHolder)holder).commentsCount.setText(SocialHelper.formatCount(count));
                        }
                        else
                            e.printStackTrace();
                    }
                });

                if (likedBy.contains(ParseUser.getCurrentUser().getObjectId()))
                {
                    ((ImageViewHolder)holder).likedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.ic_heart_red));
                }
                else
                {
                    ((ImageViewHolder)holder).likedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.ic_heart));
                }

                if (rebuzzesBy.contains(ParseUser.getCurrentUser().getObjectId()))
                {
                    ((ImageViewHolder)holder).rebuzzedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.retweeted));
                }
                else
                {
                    ((ImageViewHolder)holder).rebuzzedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.retweet));
                }

                // Only the post's first image is shown in the row.
                ParseFile image = item.getParseFile(SocialHelper.image1Key);
                // A URL that contains a dot is routed by its extension; otherwise
                // SocialHelper.loadImage loads the image from the post field.
                if (image != null && image.getUrl().contains("."))
                {
                    // Takes everything from the last dot, so a URL ending in photo.gif gives .gif
                    // and is loaded as an animated GIF.
                    String extension = image.getUrl().substring(image.getUrl().lastIndexOf("."));
                    if (extension.contains("gif"))
                    {

                        // asGif() makes Glide decode the file as an animation rather than as a
                        // still image.
                        Glide.with(context).asGif().load(image.getUrl()).into(((ImageViewHolder)holder).postImage);
                    }
                    else
                    {

                        // Any other extension is loaded as a plain image.
                        Glide.with(context).load(image.getUrl()).into(((ImageViewHolder)holder).postImage);
                    }
                }
                else
                    SocialHelper.loadImage(((ImageViewHolder)holder).postImage,item,SocialHelper.image1Key);

                ((ImageViewHolder)holder).keywords.setText(keywordsBuilder);

                ((ImageViewHolder)holder).text.setText(item.getString(SocialHelper.textKey));

                ((ImageViewHolder)holder).timeAgo.setText(SocialHelper.timeAgo(item.getCreatedAt()));

                ((ImageViewHolder)holder).likeCount.setText(SocialHelper.formatCount(item.getList(SocialHelper.likedByKey).size()));

                bindUser(((ImageViewHolder)holder).userName,((ImageViewHolder)holder).avatar,item);

                Log.e("<><><><><>","DEFAULT");
                break;
            }

            // Type 5 repeats the type 4 binding on the same image holder.
            case 5:
            {

                // Check If We Have More Than One Image In the  Post
                if (item.getInt("images") > 1)
                {
                    ((ImageViewHolder)holder).imagesCountContainer.setVisibility(View.VISIBLE);

                    ((ImageViewHolder)holder).imagesCount.setText("+" + (item.getInt("images") - 1));
                }
                else
                    ((ImageViewHolder)holder).imagesCountContainer.setVisibility(View.GONE);


                // Comment count for type 5, filtered and tag-checked as in type 4.
                commentsQuery.whereEqualTo(SocialHelper.buzzPointerKey,item);
                commentsQuery.countInBackground(new CountCallback() {
                    @Override
                    public void done(int count, ParseException e) {
                        if (e == null)
                        {
                            if (holder.itemView.getTag() == item)
                                ((ImageViewHolder)holder).commentsCount.setText(SocialHelper.formatCount(count));
                        }
                        else
                            e.printStackTrace();
                    }
                });

                if (likedBy.contains(ParseUser.getCurrentUser().getObjectId()))
                {
                    ((ImageViewHolder)holder).likedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.ic_heart_red));
                }
                else
                {
                    ((ImageViewHolder)holder).likedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.ic_heart));
                }

                if (rebuzzesBy.contains(ParseUser.getCurrentUser().getObjectId()))
                {
                    ((ImageViewHolder)holder).rebuzzedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.retweeted));
                }
                else
                {
                    ((ImageViewHolder)holder).rebuzzedIcon.setImageDrawable(ContextCompat.getDrawable(context,DrawableIds.retweet));
                }

                // Same first-image routing as type 4: the extension runs from the last dot, and
                // .gif files load as animated GIFs.
                ParseFile image = item.getParseFile(SocialHelper.image1Key);
                if (image != null && image.getUrl().contains("."))
                {
                    String extension = image.getUrl().substring(image.getUrl().lastIndexOf("."));
                    if (extension.contains("gif"))
                    {

                        Glide.with(context).asGif().load(image.getUrl()).into(((ImageViewHolder)holder).postImage);
                    }
                    else
                    {

                        Glide.with(context).load(image.getUrl()).into(((ImageViewHolder)holder).postImage);
                    }
                }
                else
                    SocialHelper.loadImage(((ImageViewHolder)holder).postImage,item,SocialHelper.image1Key);

                ((ImageViewHolder)holder).keywords.setText(keywordsBuilder);

                ((ImageViewHolder)holder).text.setText(item.getString(SocialHelper.textKey));

                ((ImageViewHolder)holder).timeAgo.setText(SocialHelper.timeAgo(item.getCreatedAt()));

                ((ImageViewHolder)holder).likeCount.setText(SocialHelper.formatCount(item.getList(SocialHelper.likedByKey).size()));

                bindUser(((ImageViewHolder)holder).userName,((ImageViewHolder)holder).avatar,item);
            }

            default:Log.e("<><><><><>","DEFAULT");
        }


    }


    // The View Holders \\

    // Text View Holder
    public class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener
    {
        // Container For Group INFORMATION
        public View groupContainer;

        // The Group Name
        public TextView groupName;

        // The User Avatar And The Action Icons
        public ImageView avatar,likedIcon,rebuzzedIcon;

        /**
         * Text rows have no media views; the text, keywords, counts and time are filled by the
         * type 1 branch of onBindViewHolder.
         */
        public  TextView userName,timeAgo,likeCount,rebuzzedCount,commentsCount,text,keywords;


        // The Delete Button
        public View deleteAction;

        // The Comments Action
        public View commentsAction;

        // Used To Display The Rich Link Preview
        public RichLinkView richLinkView;

        // The Profile Of The User Who Created The Post
        public View profileAction;

        /**
         * Held weakly, so the holder does not keep the listener alive; the click handlers call
         * get() on it for each tap.
         */
        public WeakReference<OnItemActionListener> listener;

        /**
         * Looks up each child view once and routes taps on the group container and the like,
         * rebuzz, comments, profile and delete controls to this holder's onClick.
         */
        public TextViewHolder(View itemView,OnItemActionListener listener) {
            super(itemView);

            this.listener = new WeakReference<>(listener);


            // The rich link view is shown or hidden on each bind, depending on whether the post
            // text contains a link.
            richLinkView = itemView.findViewById(ViewIds.richLinkView);

            groupContainer = itemView.findViewById(ViewIds.groupContainer);
            groupName = itemView.findViewById(ViewIds.tvGroupName);
            // The group container forwards taps too, so the listener also receives taps on the
            // group name area.
            groupContainer.setOnClickListener(this);

            deleteAction = itemView.findViewById(ViewIds.actionDelete);

            commentsAction = itemView.findViewById(ViewIds.actionComments);

            likedIcon = itemView.findViewById(ViewIds.imgLiked);

            avatar = itemView.findViewById(ViewIds.imgUserAvatar);

            keywords = itemView.findViewById(ViewIds.tvKeywords);

            text = itemView.findViewById(ViewIds.tvText);

            userName = itemView.findViewById(ViewIds.tvUserName);

            timeAgo = itemView.findViewById(ViewIds.tvTimesAgo);

            commentsCount = itemView.findViewById(ViewIds.tvCommentsCount);

            likeCount = itemView.findViewById(ViewIds.tvLikeCount);

            rebuzzedCount = itemView.findViewById(ViewIds.tvRebuzzedCount);

            rebuzzedIcon = itemView.findViewById(ViewIds.rebuzzedAction);

            profileAction = itemView.findViewById(ViewIds.profileAction);

            // Each of these ids must exist in the text layout, since the listeners are set without
            // null checks.
            likedIcon.setOnClickListener(this);
            rebuzzedIcon.setOnClickListener(this);
            commentsAction.setOnClickListener(this);
            profileAction.setOnClickListener(this);
            deleteAction.setOnClickListener(this);

        }



        /**
         * Reports the current adapter position rather than one captured at bind time, so the
         * position stays right after items are inserted or removed above.
         */
        @Override
        public void onClick(View v) {
            listener.get().onItemClick(getAdapterPosition(),v);
        }

        /**
         * Returns true so the long press is consumed and no click follows it.
         */
        @Override
        public boolean onLongClick(View v) {

            listener.get().onItemLongClick(getAdapterPosition());
            return true;
        }
    }

    /**
     * Holder for video rows: adds the post image, the play control and the corrupt-file note to
     * the views of a text row.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener
    {
        // Container For Group INFORMATION
        public View groupContainer;

        // The Group Name
        public TextView groupName;

        // The Post Image, The User Avatar And The Action Icons
        public ImageView postImage,avatar,likedIcon,rebuzzedIcon;

        // The Play Or Pause Action
        public View playPauseAction;

        /**
         * corruptFileText is shown in place of the play control when the post has no video file.
         */
        public  TextView userName,timeAgo,likeCount,rebuzzedCount,commentsCount,text,keywords,corruptFileText;


        // The Delete Button
        public View deleteAction;

        // The Comments Action
        public View commentsAction;

        // The Profile Of The User Who Created The Post
        public View profileAction;

        public WeakReference<OnItemActionListener> listener;

        /**
         * Uses the text holder's pattern of looking up views first and registering listeners
         * after, plus the play control and the corrupt-file note.
         */
        public VideoViewHolder(View itemView,OnItemActionListener listener) {
            super(itemView);

            this.listener = new WeakReference<>(listener);


            likedIcon = itemView.findViewById(ViewIds.imgLiked);

            groupContainer = itemView.findViewById(ViewIds.groupContainer);
            groupName = itemView.findViewById(ViewIds.tvGroupName);
            groupContainer.setOnClickListener(this);

            playPauseAction = itemView.findViewById(ViewIds.playPauseAction);

            avatar = itemView.findViewById(ViewIds.imgUserAvatar);

            postImage = itemView.findViewById(ViewIds.PostImage);

            keywords = itemView.findViewById(ViewIds.tvKeywords);

            text = itemView.findViewById(ViewIds.tvText);

            userName = itemView.findViewById(ViewIds.tvUserName);

            timeAgo = itemView.findViewById(ViewIds.tvTimesAgo);

            commentsCount = itemView.findViewById(ViewIds.tvCommentsCount);

            likeCount = itemView.findViewById(ViewIds.tvLikeCount);

            rebuzzedCount = itemView.findViewById(ViewIds.tvRebuzzedCount);

            rebuzzedIcon = itemView.findViewById(ViewIds.rebuzzedAction);

            commentsAction = itemView.findViewById(ViewIds.actionComments);

            profileAction = itemView.findViewById(ViewIds.profileAction);

            deleteAction = itemView.findViewById(ViewIds.actionDelete);

            // Looked up by the id tv_corrupt_file and toggled opposite the play control on each
            // bind.
            corruptFileText = itemView.findViewById(ViewIds.tv_corrupt_file);

            deleteAction.setOnClickListener(this);


            profileAction.setOnClickListener(this);
            likedIcon.setOnClickListener(this);
            // Unlike audio rows, the video play control reports through the shared item listener,
            // so video playback is left to the OnItemActionListener.
            playPauseAction.setOnClickListener(this);
            rebuzzedIcon.setOnClickListener(this);
            commentsAction.setOnClickListener(this);

        }



        /**
         * Forwards by position in the same way as the text holder.
         */
        @Override
        public void onClick(View v) {

            listener.get().onItemClick(getAdapterPosition(),v);

        }

        @Override
        public boolean onLongClick(View v) {
            listener.get().onItemLongClick(getAdapterPosition());
            return true;
        }
    }

    /**
     * Holder for audio rows. Its play control is not registered here, because onBindViewHolder
     * gives it an AudioPlayerClickListener for each post.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener
    {
        // Container For Group INFORMATION
        public View groupContainer;

        // The Group Name
        public TextView groupName;

        // The Action Icons, The User Avatar And The Play Icon
        public ImageView likedIcon,avatar,playIcon,rebuzzedIcon;

        // The Comments Action
        public View commentsAction;

        // The Play Or Pause Action
        public View playPauseAction;

        /**
         * playerCaption is the caption under the player. Binding sets it to either the play hint or
         * the corrupt-file message.
         */
        public  TextView userName,timeAgo,likeCount,rebuzzedCount,commentsCount,text,keywords,playerCaption;


        // The Delete Button
        public View deleteAction;

        // The Profile Of The User Who Created The Post
        public View profileAction;

        public WeakReference<OnItemActionListener> listener;

        /**
         * Looks up the views once; the play control is found here but gets its click listener in
         * onBindViewHolder.
         */
        public AudioViewHolder(View itemView,OnItemActionListener listener) {
            super(itemView);

            this.listener = new WeakReference<>(listener);


            groupContainer = itemView.findViewById(ViewIds.groupContainer);
            groupName = itemView.findViewById(ViewIds.tvGroupName);
            groupContainer.setOnClickListener(this);

            rebuzzedIcon = itemView.findViewById(ViewIds.rebuzzedAction);

            commentsAction = itemView.findViewById(ViewIds.actionComments);

            likedIcon = itemView.findViewById(ViewIds.imgLiked);

            avatar = itemView.findViewById(ViewIds.imgUserAvatar);

            playIcon = itemView.findViewById(ViewIds.imgPlay);


            playPauseAction = itemView.findViewById(ViewIds.playPauseAction);


            text = itemView.findViewById(ViewIds.tvText);

            userName = itemView.findViewById(ViewIds.tvUserName);

            timeAgo = itemView.findViewById(ViewIds.tvTimesAgo);

            commentsCount = itemView.findViewById(ViewIds.tvCommentsCount);

            likeCount = itemView.findViewById(ViewIds.tvLikeCount);

            keywords = itemView.findViewById(ViewIds.tvKeywords);

            rebuzzedCount = itemView.findViewById(ViewIds.tvRebuzzedCount);

            profileAction = itemView.findViewById(ViewIds.profileAction);

            deleteAction = itemView.findViewById(ViewIds.actionDelete);

            // The caption is the view with id tvUserName2, separate from the author name view.
            playerCaption = itemView.findViewById(ViewIds.tvUserName2);


            // Taps on these five controls and on the group container go to the item listener; the
            // play control is wired at bind time.
            deleteAction.setOnClickListener(this);
            likedIcon.setOnClickListener(this);
            rebuzzedIcon.setOnClickListener(this);
            commentsAction.setOnClickListener(this);
            profileAction.setOnClickListener(this);

        }



        @Override
        public void onClick(View v) {

            listener.get().onItemClick(getAdapterPosition(),v);

        }

        @Override
        public boolean onLongClick(View v) {
            listener.get().onItemLongClick(getAdapterPosition());
            return true;
        }
    }

    /**
     * Holder shared by content types 4 and 5: adds the post image and the extra-images badge to
     * the views of a text row.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener
    {
        // Container For Group INFORMATION
        public View groupContainer;

        // The Group Name
        public TextView groupName;

        // The Post Image, The User Avatar And The Action Icons
        public ImageView postImage,avatar,likedIcon,rebuzzedIcon;

        // The Number Of Other Images (The Images Count)
        public TextView imagesCount;

        // The Container For The Images Count
        public View imagesCountContainer;

        /**
         * The same text fields as the other holders, filled by the type 4 and 5 branches.
         */
        public  TextView userName,timeAgo,likeCount,rebuzzedCount,commentsCount,text,keywords;

        // The Delete Button
        public View deleteAction;

        // The Comments Action
        public View commentsAction;

        // The Profile Of The User Who Created The Post
        public View profileAction;

        public WeakReference<OnItemActionListener> listener;

        /**
         * Follows the same pattern of looking up views and then registering listeners, adding the
         * badge views and the post image.
         */
        public ImageViewHolder(View itemView,OnItemActionListener listener) {
            super(itemView);

            this.listener = new WeakReference<>(listener);


            groupContainer = itemView.findViewById(ViewIds.groupContainer);
            groupName = itemView.findViewById(ViewIds.tvGroupName);
            groupContainer.setOnClickListener(this);

            commentsAction = itemView.findViewById(ViewIds.actionComments);

            // The badge container is hidden when the post has one image or fewer.
            imagesCountContainer = itemView.findViewById(ViewIds.imagesCountContainer);

            // Shows +N, where N is the number of images beyond the first.
            imagesCount = itemView.findViewById(ViewIds.imagesCount);

            rebuzzedIcon = itemView.findViewById(ViewIds.rebuzzedAction);

            likedIcon = itemView.findViewById(ViewIds.imgLiked);

            avatar = itemView.findViewById(ViewIds.imgUserAvatar);

            // The post's first image is loaded here, either as a GIF or as a plain image.
            postImage = itemView.findViewById(ViewIds.PostImage);

            keywords = itemView.findViewById(ViewIds.tvKeywords);

            text = itemView.findViewById(ViewIds.tvText);

            userName = itemView.findViewById(ViewIds.tvUserName);

            timeAgo = itemView.findViewById(ViewIds.tvTimesAgo);

            commentsCount = itemView.findViewById(ViewIds.tvCommentsCount);

            likeCount = itemView.findViewById(ViewIds.tvLikeCount);

            rebuzzedCount = itemView.findViewById(ViewIds.tvRebuzzedCount);

            profileAction = itemView.findViewById(ViewIds.profileAction);

            deleteAction = itemView.findViewById(ViewIds.actionDelete);

            likedIcon.setOnClickListener(this);
            profileAction.setOnClickListener(this);
            deleteAction.setOnClickListener(this);
            // The post image itself is clickable and reports through the item listener, so taps on
            // the picture reach the host.
            postImage.setOnClickListener(this);
            commentsAction.setOnClickListener(this);
            rebuzzedIcon.setOnClickListener(this);

        }



        /**
         * Forwards the tapped view, so the listener can tell the post image apart from the action
         * icons.
         */
        @Override
        public void onClick(View v) {

            listener.get().onItemClick(getAdapterPosition(),v);

        }

        @Override
        public boolean onLongClick(View v) {
            listener.get().onItemLongClick(getAdapterPosition());
            return true;
        }
    }

}
