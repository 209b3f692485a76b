/*
 * Binds a list of wallet transactions to a RecyclerView, where a null entry in the list stands for
 * a loading row rather than a transaction. getItemViewType chooses the row kind from whether the
 * entry is null, onCreateViewHolder inflates the matching layout, and onBindViewHolder either
 * fills in the transaction's text and status colour or sets the spinner running. The adapter keeps
 * the caller's list reference, so entries the caller adds or removes, including the null
 * placeholder, are what the adapter sees.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.R;
import app.util.AppConstants;
import app.util.AppUtils;
import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.WalletTransaction;

public class WalletTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public Activity activity;
    public ArrayList<WalletTransaction> transactions;


    public final int viewTypeItem = 0;
    public final int viewTypeProgress = 1;

    /**
     * Overwritten with the id of each transaction as it is bound, so it holds the id of the most
     * recently bound row. That is not always the last row in the list, because scrolling back up
     * rebinds earlier rows.
     */
    public String lastId="0";

    public boolean active;


    public WalletTransactionAdapter(Context context, Activity activity, ArrayList<WalletTransaction> transactions) {

        this.context = context;
        this.activity = activity;
        this.transactions = transactions;
    }

    public void deactivate() {
        active=false;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public long getItemId(int position) {
        // The id string is parsed as an int, so a non-numeric id throws NumberFormatException. A
        // null placeholder row falls back to its position.
        WalletTransaction currentItem = transactions.get(position);
        if (currentItem != null) {
            return Integer.parseInt(currentItem.getId());
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry marks the loading row at that position.
        return transactions.get(position) == null ? viewTypeProgress : viewTypeItem;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TransactionViewHolder) {
            TransactionViewHolder txHolder = (TransactionViewHolder) holder;

            WalletTransaction tx = transactions.get(position);
            // Records this id so the adapter can expose the latest bound transaction through
            // lastId.
            lastId=tx.getId();

            txHolder.dateTime.setText(tx.getDate_created());
            txHolder.message.setText(activity.getString(R.string.hash)+tx.getOrder_id()+" "+tx.getMessage());
            // The amount string goes through Float.parseFloat, so "12.50" is shown as 12.5 and a
            // non-numeric amount throws. The currency is read from a new Session on every bind.
            txHolder.amount.setText(activity.getString(R.string.amount_)+new Session(context).getData(AppConstants.CURRENCY)+" "+Float.parseFloat(tx.getAmount()));
            txHolder.txNo.setText(activity.getString(R.string.hash)+tx.getId());
            txHolder.status.setText(AppUtils.formatStatus(tx.getStatus()));
            // Only a status equal to SUCCESS, ignoring case, gets the success background. Every
            // other status gets the failure background.
            if (tx.getStatus().equalsIgnoreCase(AppConstants.SUCCESS)){
                txHolder.statusCard.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.tx_success_bg));
            }else {
                txHolder.statusCard.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.tx_fail_bg));
            }




        } else if (holder instanceof ProgressViewHolder) {

            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == viewTypeItem) {
            View v = LayoutInflater.from(activity).inflate(R.layout.lyt_wallet_transection_list, parent, false);
            return new TransactionViewHolder(v);
        } else if (viewType == viewTypeProgress) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_progressbar, parent, false);
            return new ProgressViewHolder(v);
        }
        // Any view type other than the two constants returns null.
        return null;
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        public TextView txNo,dateTime,message,amount,status;
        public CardView statusCard;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);

            txNo=itemView.findViewById(R.id.tvTxNo);
            dateTime=itemView.findViewById(R.id.tvTxDateAndTime);
            message=itemView.findViewById(R.id.tvTxMessage);
            amount=itemView.findViewById(R.id.tvTxAmount);
            status=itemView.findViewById(R.id.tvTxStatus);
            statusCard=itemView.findViewById(R.id.cardViewTxStatus);

        }
    }


    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.itemProgressbar);
        }
    }
}
