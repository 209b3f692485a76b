/*
 * Lists a book's chapters with a cover, title, HTML description and buttons for reading now,
 * continuing and sharing. onBindViewHolder chooses the visible controls from the chapter type and
 * from AppSettings state, and reports taps through OnChapterActionListener as the row position
 * plus an action code: 1 from the cover or read-now button, 2 from the continue button. The share
 * button bypasses the listener and shares the adapter's bookId through AppUtils.
 */
package app.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.BindingAdapters;
import app.prefs.AppSettings;
import app.utils.AppUtils;

import code.model.Chapter;
import code.widgets.textview.TextViewBold;

import com.hinbook.library.R;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {
    public List<Chapter> chapters;
    public OnChapterActionListener listener;
    public Activity activity;
    public String bookId;

    public ChapterAdapter(Activity activity, List<Chapter> chapters, String bookId) {
        this.activity = activity;
        this.chapters = chapters;
        this.bookId = bookId;
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_chapter, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        Chapter chapter = chapters.get(position);
        // Every view is set on each bind because holders are recycled and would otherwise show the
        // previous chapter's data.
        BindingAdapters.loadImage(holder.coverImage, chapter.getImage());
        holder.titleView.setText(chapter.getTitle());
        // The description is parsed as HTML, so its markup is rendered instead of shown as raw
        // tags.
        holder.descriptionView.setText(Html.fromHtml(chapter.getDescription()));

        // epub, normal and pdf chapters hide the play icon and make the cover unclickable; any
        // other type shows the icon and turns a cover tap into action 1.
        if (chapter.getType().equals("epub") || chapter.getType().equals("normal") || chapter.getType().equals("pdf")) {
            holder.playButton.setVisibility(View.GONE);
            // Clearing the listener matters on recycled rows: a holder last bound to a playable
            // chapter would otherwise keep its old cover click.
            holder.coverImage.setOnClickListener(null);
        } else {
            holder.playButton.setVisibility(View.VISIBLE);
            holder.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read when the tap happens, not at bind time, so setListener
                    // can be called after rows are bound; position is the value captured at bind.
                    if (listener != null)
                        listener.onChapterAction(position, 1);

                }
            });
        }
        // For epub the continue button appears only when AppSettings has a non-empty local path
        // for the chapter; its click handler is attached either way.
        if (chapters.get(position).getType().equals("epub")) {
            if (!AppSettings.getLocalPath(chapters.get(position)).equals("")) {
                holder.readContinuesButton.setVisibility(View.VISIBLE);
            } else {
                holder.readContinuesButton.setVisibility(View.GONE);
            }
            holder.readContinuesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onChapterAction(position, 2);
                }
            });
        } else {
            // For other types a download status of "-1" hides the continue button; any other
            // status shows it and attaches the action 2 handler.
            if (AppSettings.getDownloadStatus(activity, chapters.get(position)).equals("-1")) {
                holder.readContinuesButton.setVisibility(View.GONE);
            } else {
                holder.readContinuesButton.setVisibility(View.VISIBLE);
                holder.readContinuesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onChapterAction(position, 2);
                    }
                });
            }

        }

        holder.readNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onChapterAction(position, 1);
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.shareBook(view.getContext(), bookId);
            }
        });

    }


    /**
     * Stores the single receiver for chapter actions; clicks made while it is null do nothing.
     */
    public void setListener(OnChapterActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return chapters == null ? 0 : chapters.size();
    }

    public class ChapterViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView titleView;
        public TextView descriptionView;
        public TextView readView;
        public ImageView playButton;
        public RelativeLayout itemLayout;
        public TextView shareButton;
        public TextViewBold readNowButton;
        public TextViewBold readContinuesButton;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.imv_avatar);
            // The title id comes from the folioreader library's R class, so the row layout has to
            // use that id for the title to be found.
            titleView = itemView.findViewById(com.folioreader.R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_description);
            readView = itemView.findViewById(R.id.tv_read);
            playButton = itemView.findViewById(R.id.imv_play);
            readNowButton = itemView.findViewById(R.id.tv_read_now);
            readContinuesButton = itemView.findViewById(R.id.tv_read_continues);
            itemLayout = itemView.findViewById(R.id.layoutItem);
            shareButton = itemView.findViewById(R.id.share);
        }
    }

    /**
     * Callback for chapter taps: index is the adapter position at bind time and action is 1 or 2
     * as sent by the row buttons.
     */
    public interface OnChapterActionListener {
        void onChapterAction(int index, int action);
    }
}
