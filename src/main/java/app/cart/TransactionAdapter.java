package app.cart;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;

import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.Transaction;

/**
 * The user's payments, in the form of WalletTransactionAdapter; a null entry is the loading row
 * shown while the next page loads.
 */
public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int viewTypeItem = 0;
    public final int viewTypeProgress = 1;

    public Context context;
    public Activity activity;
    public ArrayList<Transaction> transactions;
    public boolean loading;

    public TransactionAdapter(Context context, Activity activity, ArrayList<Transaction> transactions) {
        this.context = context;
        this.activity = activity;
        this.transactions = transactions;
    }

    /** Marks the page load as finished. */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public long getItemId(int position) {
        Transaction transaction = transactions.get(position);
        return transaction != null ? Integer.parseInt(transaction.getId()) : position;
    }

    @Override
    public int getItemViewType(int position) {
        return transactions.get(position) == null ? viewTypeProgress : viewTypeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeItem) {
            return new TransactionViewHolder(LayoutInflater.from(activity).inflate(R.layout.lyt_transection_list, parent, false));
        }
        return new FaqAdapter.LoadingViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_progressbar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TransactionViewHolder) {
            TransactionViewHolder txHolder = (TransactionViewHolder) holder;
            Transaction tx = transactions.get(position);
            txHolder.txNo.setText(activity.getString(R.string.hash) + tx.getTxn_id());
            txHolder.dateTime.setText(tx.getTransaction_date());
            txHolder.message.setText(activity.getString(R.string.hash) + tx.getOrder_id() + " " + tx.getMessage());
            txHolder.amount.setText(activity.getString(R.string.amount_) + new Session(context).getData(AppConstants.CURRENCY) + " " + tx.getAmount());
            txHolder.status.setText(AppUtils.formatStatus(tx.getStatus()));
            txHolder.statusCard.setCardBackgroundColor(ContextCompat.getColor(activity,
                    tx.getStatus().equalsIgnoreCase(AppConstants.SUCCESS) ? R.color.tx_success_bg : R.color.tx_fail_bg));
        } else if (holder instanceof FaqAdapter.LoadingViewHolder) {
            ((FaqAdapter.LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    public static class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView txNo, dateTime, message, amount, status;
        public CardView statusCard;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            txNo = itemView.findViewById(R.id.tvTxNo);
            dateTime = itemView.findViewById(R.id.tvTxDateAndTime);
            message = itemView.findViewById(R.id.tvTxMessage);
            amount = itemView.findViewById(R.id.tvTxAmount);
            status = itemView.findViewById(R.id.tvTxStatus);
            statusCard = itemView.findViewById(R.id.cardViewTxStatus);
        }
    }
}
