/*
 * Shows the user's payment records as rows of a PagedAdapter, which supplies the activity and the
 * entries list. createItemHolder inflates a fixed transaction row, and bindItem fills it. A row's
 * status card gets the success colour only when the status equals SUCCESS, ignoring case.
 */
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
 * The user's payments, in the form of WalletTransactionAdapter.
 */
public class TransactionAdapter extends PagedAdapter<Transaction, TransactionAdapter.TransactionViewHolder> {

    public TransactionAdapter(Context context, Activity activity, ArrayList<Transaction> transactions) {
        // Only the activity and the list are handed to PagedAdapter.
        super(activity, transactions);
    }

    @Override
    public long getItemId(int position) {
        Transaction transaction = entries.get(position);
        // A stable id comes from the record's numeric id, so "42" gives 42. A null slot falls back
        // to its position.
        return transaction != null ? Integer.parseInt(transaction.getId()) : position;
    }

    @Override
    public TransactionViewHolder createItemHolder(ViewGroup parent) {
        return new TransactionViewHolder(LayoutInflater.from(activity).inflate(R.layout.lyt_transection_list, parent, false));
    }

    @Override
    public void bindItem(TransactionViewHolder txHolder, Transaction tx) {
        // The hash string is put before both the transaction number and the order number.
        txHolder.txNo.setText(activity.getString(R.string.hash) + tx.getTxn_id());
        txHolder.dateTime.setText(tx.getTransaction_date());
        txHolder.message.setText(activity.getString(R.string.hash) + tx.getOrder_id() + " " + tx.getMessage());
        // The currency is read from Session on each bind and placed between the amount label and
        // the value.
        txHolder.amount.setText(activity.getString(R.string.amount_) + new Session(activity).getData(AppConstants.CURRENCY) + " " + tx.getAmount());
        txHolder.status.setText(AppUtils.formatStatus(tx.getStatus()));
        // Any status other than SUCCESS, for example a pending one, gets the fail background.
        txHolder.statusCard.setCardBackgroundColor(ContextCompat.getColor(activity,
                tx.getStatus().equalsIgnoreCase(AppConstants.SUCCESS) ? R.color.tx_success_bg : R.color.tx_fail_bg));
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
