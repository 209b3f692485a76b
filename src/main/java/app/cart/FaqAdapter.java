/*
 * Fills FAQ rows through PagedAdapter, which sends null entries to the loading row and the rest to
 * bindItem here, where each row gets its question and answer text.
 */
package app.cart;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import java.util.ArrayList;

import vedic.ecart.shop.model.Faq;

/**
 * Questions and answers of the FAQ. Tapping a question shows or hides its answer.
 */
public class FaqAdapter extends PagedAdapter<Faq, FaqAdapter.FaqViewHolder> {

    public FaqAdapter(Activity activity, ArrayList<Faq> faqs) {
        super(activity, faqs);
    }

    @Override
    public long getItemId(int position) {
        Faq faq = entries.get(position);
        // The row id is the FAQ's id parsed as an int; a null entry (the loading row) uses its
        // position instead, and an id that is not a number makes parseInt throw.
        return faq != null ? Integer.parseInt(faq.getId()) : position;
    }

    @Override
    public FaqViewHolder createItemHolder(ViewGroup parent) {
        return new FaqViewHolder(LayoutInflater.from(activity).inflate(LayoutResources.lyt_faq_list, parent, false));
    }

    @Override
    public void bindItem(FaqViewHolder faqHolder, Faq faq) {
        faqHolder.questionText.setText(faq.getQuestion());
        faqHolder.answerText.setText(faq.getAnswer());
        // The toggle reads the answer's current visibility at each tap, so the listener keeps no
        // state of its own.
        faqHolder.questionText.setOnClickListener(v -> faqHolder.answerText.setVisibility(
                faqHolder.answerText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText, answerText;

        public FaqViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(ViewIds.tvQue);
            answerText = itemView.findViewById(ViewIds.tvAns);
        }
    }
}
