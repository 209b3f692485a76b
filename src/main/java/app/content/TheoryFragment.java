/*
 * Builds one card per guide chapter and holds each chapter's sections in a holder that a tap opens
 * or closes. Alongside each card, at the same index, it keeps a lower-cased copy of all the card's
 * text, which search matches against. The query is remembered, so onContentReady applies it again
 * after each load.
 */
package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewIds;
import app.ui.common.QuizConstants;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;

import vedic.education.util.CustomText;
import vedic.education.util.Globals;

/**
 * The theory tab: one card per chapter of the guide; a tap opens or closes the chapter's sections.
 * search narrows the cards to the chapters that hold the query.
 */
public class TheoryFragment extends BaseContentFragment {

    /**
     * cards and cardTexts are parallel lists, and the same index refers to the same chapter.
     */
    private final List<View> cards = new ArrayList<>();
    private final List<String> cardTexts = new ArrayList<>();
    /**
     * Kept so that a reload can filter again with the last query.
     */
    private String query = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(LayoutIds.fragment_first, container, false);
        scrollView = view.findViewById(ViewIds.scrollView);
        contentLayout = view.findViewById(ViewIds.linear);
        errorLayout = view.findViewById(ViewIds.noInternetWrapper);
        loadingLayout = view.findViewById(ViewIds.waitingAnimationWrapper);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadContent((QuizConstants.LoadCallback) getActivity());
    }

    @Override
    public void reload() {
        loadContent((QuizConstants.LoadCallback) getActivity());
    }

    @Override
    public boolean addContent(File file) throws XmlPullParserException, IOException {
        if (file == null) return false;
        GuideContent content = GuideContent.parse(file);
        // Cleared so that a reload does not keep references to the previous cards.
        cards.clear();
        cardTexts.clear();
        for (GuideContent.Chapter chapter : content.chapters) {
            View card = inflater.inflate(LayoutIds.chaptercard, contentLayout, false);
            ((TextView) card.findViewById(ViewIds.cardname)).setText(chapter.title);
            ((TextView) card.findViewById(ViewIds.cardsubname)).setText(chapter.subtitle);
            Globals.applyTitleTypefaceToView((TextView) card.findViewById(ViewIds.cardname));
            final LinearLayout holder = card.findViewById(ViewIds.subchapterholder);
            // Holds the title, the subtitle, and every section's title and text, one per line, so
            // a query can match any of them.
            StringBuilder all = new StringBuilder(chapter.title).append('\n').append(chapter.subtitle);
            for (GuideContent.Section section : chapter.sections) {
                TextView title = new TextView(context);
                title.setText(section.title);
                title.setTextSize(18);
                Globals.applyTitleTypefaceToView(title);
                holder.addView(title);
                CustomText text = new CustomText(context);
                text.setText(section.text);
                holder.addView(text);
                all.append('\n').append(section.title).append('\n').append(section.text);
            }
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles between visible and gone, which flips the chapter's sections on each
                    // tap.
                    holder.setVisibility(holder.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
            contentLayout.addView(card);
            cards.add(card);
            // Both this text and the query are lower-cased with Locale.ROOT, so matching ignores
            // case in the same way under every device locale.
            cardTexts.add(all.toString().toLowerCase(Locale.ROOT));
        }
        return !cards.isEmpty();
    }

    @Override
    public void onContentReady() {
        // Applies the remembered query to the new cards.
        search(query);
    }

    /**
     * Shows only the chapters whose title, subtitle or sections hold the query (all for an empty
     * one) and opens the matching chapters' sections.
     */
    public void search(String query) {
        // Null is stored as an empty query, which shows every chapter.
        this.query = query == null ? "" : query;
        String q = this.query.trim().toLowerCase(Locale.ROOT);
        for (int i = 0; i < cards.size(); i++) {
            // An empty q is contained in every text, so all cards stay visible.
            boolean match = cardTexts.get(i).contains(q);
            cards.get(i).setVisibility(match ? View.VISIBLE : View.GONE);
            // Sections are opened only for a non-empty match. An empty query closes every holder,
            // including any a tap had opened.
            cards.get(i).findViewById(ViewIds.subchapterholder)
                    .setVisibility(match && !q.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
