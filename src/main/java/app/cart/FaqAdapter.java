package app.cart;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import java.util.ArrayList;

import vedic.ecart.shop.model.Faq;

/**
 * Questions and answers of the FAQ; a null entry is the loading row shown while the next page
 * loads. Tapping a question shows or hides its answer.
 */
public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int VIEW_TYPE_ITEM = 0;
    public final int VIEW_TYPE_LOADING = 1;

    public Activity activity;
    public ArrayList<Faq> faqs;
    public boolean loading;

    public FaqAdapter(Activity activity, ArrayList<Faq> faqs) {
        this.activity = activity;
        this.faqs = faqs;
    }

    /** Marks the page load as finished. */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemViewType(int position) {
        return faqs.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public long getItemId(int position) {
        Faq faq = faqs.get(position);
        return faq != null ? Integer.parseInt(faq.getId()) : position;
    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            return new FaqViewHolder(LayoutInflater.from(activity).inflate(LayoutResources.lyt_faq_list, parent, false));
        }
        return new LoadingViewHolder(LayoutInflater.from(activity).inflate(LayoutResources.item_progressbar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FaqViewHolder) {
            FaqViewHolder faqHolder = (FaqViewHolder) holder;
            Faq faq = faqs.get(position);
            faqHolder.questionText.setText(faq.getQuestion());
            faqHolder.answerText.setText(faq.getAnswer());
            faqHolder.questionText.setOnClickListener(v -> faqHolder.answerText.setVisibility(
                    faqHolder.answerText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText, answerText;

        public FaqViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(ViewIds.tvQue);
            answerText = itemView.findViewById(ViewIds.tvAns);
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(ViewIds.itemProgressbar);
        }
    }
}
