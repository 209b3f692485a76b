/*
 * Shows the wallet balance kept in Session and the first page of wallet transactions, fetched from
 * the server into a RecyclerView, and starts a card recharge. onCreateView wires the views and
 * loads the transactions only when a connection is present. onResume sets the title and redraws
 * the balance each time the fragment comes back, so a balance changed in Session elsewhere shows
 * up. askRecharge reads an amount and hands the payment to StripeActivity with FROM WALLET.
 */
package app.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.WalletTransactionAdapter;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.util.AppConstants;
import app.util.AppUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vedic.ecart.shop.activity.StripeActivity;
import vedic.ecart.shop.helper.Session;
import vedic.ecart.shop.model.WalletTransaction;

/**
 * The signed-in user's wallet: its balance, its movements (credits from recharges, cancelled
 * orders and refers; debits from orders), and a recharge by card (StripeActivity, FROM WALLET).
 */
public class WalletHistoryFragment extends Fragment {
    public View rootView;
    public Activity activity;
    public Session session;
    public RecyclerView recyclerView;
    public TextView balanceText, alertText;
    /**
     * Replaced by a new list on each load rather than appended to.
     */
    public ArrayList<WalletTransaction> transactions = new ArrayList<>();
    public WalletTransactionAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.fragment_wallet_transection, container, false);
        activity = getActivity();
        session = new Session(activity);
        setHasOptionsMenu(true);
        recyclerView = rootView.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        balanceText = rootView.findViewById(ViewIds.tvBalance);
        alertText = rootView.findViewById(ViewIds.tvAlert);
        rootView.findViewById(ViewIds.btnRechargeWallet).setOnClickListener(v -> askRecharge());
        // loadTransactions is called only here, so a screen opened without a connection stays
        // unloaded until its view is created again.
        if (AppUtils.isConnected(activity)) {
            loadTransactions();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConstants.TOOLBAR_TITLE = getString(StringResources.wallet_history);
        activity.invalidateOptionsMenu();
        // The currency is put before the balance with no space, for example "$" and "120.50" give
        // "$120.50".
        balanceText.setText(session.getData(AppConstants.CURRENCY) + session.getData(AppConstants.WALLET_BALANCE));
    }

    public void loadTransactions() {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.ACTION_KEY, AppConstants.ACTION_VALUE);
        params.put(AppConstants.USER_ID, session.getData(AppConstants.ID));
        params.put(AppConstants.TYPE, AppConstants.TYPE_WALLET_TRANSACTION);
        // Offset 0 and the fixed limit fetch only the first page; no later page is requested.
        params.put(AppConstants.OFFSET, "0");
        params.put(AppConstants.LIMIT, String.valueOf(AppConstants.WALLET_HISTORY_LIMIT));
        AppUtils.sendRequest((success, response) -> {
            // The reply can arrive after the fragment is detached, and then its views and activity
            // must not be touched, so it is dropped.
            if (!success || !isAdded()) {
                return;
            }
            try {
                JSONObject object = new JSONObject(response);
                // A reply whose error flag is true leaves the list empty, which shows the alert
                // below.
                transactions = new ArrayList<>();
                if (!object.getBoolean(AppConstants.ERROR)) {
                    JSONArray array = object.getJSONArray(AppConstants.DATA);
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        transactions.add(gson.fromJson(array.getJSONObject(i).toString(), WalletTransaction.class));
                    }
                }
                // The alert is shown only when no transaction was parsed.
                alertText.setVisibility(transactions.isEmpty() ? View.VISIBLE : View.GONE);
                // A new adapter is built on each load around the new list.
                adapter = new WalletTransactionAdapter(activity, activity, transactions);
                recyclerView.setAdapter(adapter);
                adapter.deactivate();
            } catch (JSONException ignored) {
            }
        }, activity, AppConstants.TRANSACTION_URL, params, true);
    }

    /** Asks for the amount and pays it by card; the wallet is credited once the payment is recorded. */
    public void askRecharge() {
        final EditText amountEdit = new EditText(activity);
        // The number and decimal flags accept input such as "12.5" but not a sign.
        amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountEdit.setHint(StringResources.hint_enter_amount);
        new AlertDialog.Builder(activity)
                .setTitle(StringResources.recharge_your_wallet)
                .setView(amountEdit)
                .setPositiveButton(StringResources.recharge, (dialog, which) -> {
                    double amount = AddressFragment.parse(amountEdit.getText().toString());
                    // A zero or negative result closes the dialog without starting a payment.
                    if (amount <= 0) {
                        return;
                    }
                    HashMap<String, String> payment = new HashMap<>();
                    // The amount is sent as text formatted by PRICE_FORMAT.
                    payment.put(AppConstants.TOTAL_AMOUNT, AppConstants.PRICE_FORMAT.format(amount));
                    payment.put(AppConstants.PAYER_ID, session.getData(AppConstants.ID));
                    // The order id is WALLET_REFERENCE, a dash and the current time in
                    // milliseconds, for example a time of 12345 gives the reference followed by
                    // "-12345".
                    startActivity(new Intent(activity, StripeActivity.class)
                            .putExtra(AppConstants.FROM, AppConstants.WALLET)
                            .putExtra(AppConstants.ORDER_ID, AppConstants.WALLET_REFERENCE + "-" + System.currentTimeMillis())
                            .putExtra(AppConstants.PAYMENT_PARAMS, payment));
                })
                .setNegativeButton(StringResources.cancel, null)
                .show();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each item must exist in the menu, since findItem returns null for a missing id.
        menu.findItem(ViewIds.toolbar_cart).setVisible(false);
        menu.findItem(ViewIds.toolbar_sort).setVisible(false);
        menu.findItem(ViewIds.toolbar_search).setVisible(false);
    }
}
