/*
 * Connects to Google Play Billing and keeps the Parse user's VIP flags in step with two products:
 * a one-time lifetime item and a monthly subscription. startConnection builds the client, and a
 * successful setup calls querySkuDetails, whose two asynchronous results store the SkuDetails and
 * start the matching purchase query. launchPurchaseFlow needs those details to have arrived.
 * Purchases returned by a query, and purchases passed to handlePurchases and then acknowledged,
 * set the VIP flag, save the user with saveEventually and post a TimedLabel of SKU and purchase
 * time on the default EventBus.
 */
package app.billing;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.UsersSocialModel;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.parse.ParseUser;

import app.utils.AppUtils;


import values.TimedLabel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BillingHelper {
    /**
     * The Parse user current at construction, cast to UsersSocialModel, so that subclass has to be
     * what Parse returns; later logins are not picked up.
     */
    public UsersSocialModel userModel;
    public Context context;
    public BillingClient billingClient;
    public PurchasesUpdatedListener purchaseListener;
    /**
     * Cleared by each startConnection; acknowledgePurchase2 does nothing while it is null.
     */
    public String purchaseToken = null;
    /**
     * Both stay null until a successful details query names the SKU, and launchPurchaseFlow
     * refuses to start without them.
     */
    public SkuDetails lifetimeSku, monthlySku;
    public boolean isSetUp = false;
    /**
     * False while the matching asynchronous purchase query is running and true once its callback
     * has finished, whatever the response; only the log in postPurchaseEvent reads them.
     */
    public boolean lifetimeChecked = false;
    public boolean monthlyChecked = false;

    public BillingHelper(Context context, PurchasesUpdatedListener purchaseListener) {
        this.context = context;
        this.purchaseListener = purchaseListener;
        userModel = (UsersSocialModel) ParseUser.getCurrentUser();
    }

    /**
     * Requires billingClient to exist, so startConnection must come first. The synchronous query
     * acts as a gate, and time 0 is posted before the asynchronous result, so subscribers get a
     * label for the SKU even when no purchase is found.
     */
    public void queryLifetimePurchases() {
        if (billingClient.queryPurchases("inapp").getPurchasesList() != null) {
            postPurchaseEvent("vediclibrary.lifetime", 0);
            lifetimeChecked = false;
            billingClient.queryPurchasesAsync("inapp",
                    (billingResult, list) -> {
                        Log.e("BillingCLientHelper", "onQueryPurchasesResponse() SKU_PURCHASE_LIFETIME : billingResult = [" + billingResult + "], list = [" + list + "]");
                        // Response code 0 is OK; on any other code the list is ignored, but
                        // lifetimeChecked still becomes true.
                        if (billingResult.getResponseCode() == 0) {
                            if (list.size() > 0) {
                                Log.d("BillingCLientHelper", "\n\nonQueryPurchasesResponse: LIFETIME >> RESPONSE");
                                for (Purchase purchase : list) {
                                    switch (purchase.getPurchaseState()) {
                                        case 0: // unspecified state
                                            Log.d("BillingCLientHelper", "onQueryPurchasesResponse: LIFETIME  UNSPECIFIED_STATE");
                                            break;
                                        case 1: // purchased
                                            Log.d("BillingCLientHelper", "onQueryPurchasesResponse: LIFETIME  PURCHASED");
                                            // Only the first SKU of a purchased item is compared,
                                            // so a purchase whose first SKU differs is skipped.
                                            if (purchase.getSkus().size() > 0 && purchase.getSkus().get(0).equals("vediclibrary.lifetime")) {
                                                postPurchaseEvent("vediclibrary.lifetime", purchase.getPurchaseTime());
                                                userModel.setVipLifetime(true);
                                                userModel.saveEventually();
                                            }
                                            break;
                                        case 2: // pending
                                            Log.d("BillingCLientHelper", "onQueryPurchasesResponse: LIFETIME  PENDING");
                                            break;
                                    }
                                }
                            } else {
                                Log.d("BillingCLientHelper", "onQueryPurchasesResponse: ALERT no data for lifetime");
                            }
                        }
                        lifetimeChecked = true;
                    });
        }
    }


    public void queryMonthlyPurchases() {
        // Same flow as the lifetime query, for the subscription type and the monthly SKU.
        if (billingClient.queryPurchases("subs").getPurchasesList() != null) {
            postPurchaseEvent("vediclibrary.monthly", 0);
            monthlyChecked = false;
            billingClient.queryPurchasesAsync("subs",
                    (billingResult, list) -> {
                        Log.e("BillingCLientHelper", "onQueryPurchasesResponse() SKU_SUBSCRIBE_MONTHLY: billingResult = [" + billingResult + "], list = [" + list + "]");
                        if (billingResult.getResponseCode() == 0) {
                            if (list.size() > 0) {
                                Log.d("BillingCLientHelper", "\n\nonQueryPurchasesResponse: MONTHLY >> RESPONSE");
                                for (Purchase purchase : list) {
                                    switch (purchase.getPurchaseState()) {
                                        case 0: // unspecified state
                                            Log.d("BillingCLientHelper", "onQueryPurchasesResponse: MONTHLY  UNSPECIFIED_STATE");
                                            break;
                                        case 1: { // purchased
                                            Log.d("BillingCLientHelper", "onQueryPurchasesResponse: MONTHLY  PURCHASED");
                                            if (purchase.getSkus().size() > 0 && purchase.getSkus().get(0).equals("vediclibrary.monthly")) {
                                                postPurchaseEvent("vediclibrary.monthly", purchase.getPurchaseTime());
                                                // Remaining days come from AppUtils, computed from
                                                // the current time and the purchase time, and are
                                                // stored on the user along with the monthly flag.
                                                int remainingDays = AppUtils.getRemainingDays(Calendar.getInstance(), new Date().getTime(), purchase.getPurchaseTime());
                                                userModel.setVipMonthly(true, remainingDays);
                                                userModel.saveEventually();
                                            }
                                        }
                                        break;
                                        case 2: // pending
                                            Log.d("BillingCLientHelper", "onQueryPurchasesResponse: MONTHLY  PENDING");
                                            break;
                                    }
                                }
                            } else {
                                Log.d("BillingCLientHelper", "onQueryPurchasesResponse: ALERT no data for monthly");
                            }
                        }
                        monthlyChecked = true;
                    });
        }
    }

    public SkuDetails getLifetimeSku() {
        return lifetimeSku;
    }

    public SkuDetails getMonthlySku() {
        return monthlySku;
    }


    /**
     * The client is built once and reused on later calls, and the purchase listener given to the
     * constructor receives its purchase updates. A disconnect is only logged: nothing reconnects,
     * and no query runs until startConnection is called again.
     */
    public void startConnection() {
        purchaseToken = null;
        if (billingClient == null)
            billingClient = BillingClient.newBuilder(context).setListener(purchaseListener).enablePendingPurchases().build();
        BillingClientStateListener responseListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d("BillingCLientHelper", "onBillingSetupFinished() called with: billingResult = [" + billingResult.getResponseCode() + "]");
                // Product details are requested only after a successful setup; any other setup
                // code leaves both SkuDetails null.
                if (billingResult.getResponseCode() == 0) {
                    querySkuDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e("BillingCLientHelper", "onBillingServiceDisconnected: ");
            }
        };

        billingClient.startConnection(responseListener);
    }

    /**
     * Sends two independent queries, lifetime as "inapp" and monthly as "subs", because each
     * request covers one product type; their callbacks may return in either order and each is
     * handled alone.
     */
    public void querySkuDetails() {
        Log.d("BillingCLientHelper", "PURCHASE initSKU() called");
        List<String> skuList = new ArrayList<>();
        skuList.add("vediclibrary.lifetime");

        SkuDetailsParams.Builder paramsPro = SkuDetailsParams.newBuilder();

        // set item type that needs to be queried
        paramsPro.setSkusList(skuList).setType("inapp");
        billingClient.querySkuDetailsAsync(paramsPro.build(), (billingResult, skuDetailsList) -> onLifetimeSkuDetails(billingResult, skuDetailsList));

        //Monthly Sku Query
        List<String> skusVip = new ArrayList<>();
        skusVip.add("vediclibrary.monthly");

        SkuDetailsParams.Builder paramsVip = SkuDetailsParams.newBuilder();

        // set item type that needs to be queried
        paramsVip.setSkusList(skusVip).setType("subs");
        billingClient.querySkuDetailsAsync(paramsVip.build(), (billingResult, skuDetailsList) -> onMonthlySkuDetails(billingResult, skuDetailsList));

    }

    private void onLifetimeSkuDetails(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        Log.d("BillingCLientHelper", "initSKU() called - paramsPro");
        onSkuDetailsResponse(billingResult, skuDetailsList);
    }

    private void onMonthlySkuDetails(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        Log.d("BillingCLientHelper", "initSKU() called paramsVip");
        onSkuDetailsResponse(billingResult, skuDetailsList);
    }


    /**
     * Sorts returned details by SKU string: each known SKU stores its details and immediately
     * queries purchases of that type. A non-OK code, a null list or an unknown SKU changes
     * nothing.
     */
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        Log.d("BillingCLientHelper", "PURCHASE onQuerySkuResult() called with: billingResult = [" + billingResult + "], " +
                "skuDetailsList = [" + skuDetailsList + "]");
        if (billingResult.getResponseCode() == 0)
            if (skuDetailsList != null) {

                Log.d("BillingCLientHelper", "onQuerySkuResult: billingResult.getResponseCode() " + billingResult.getResponseCode() + ":: " + skuDetailsList.size());
                for (SkuDetails skuDetails : skuDetailsList) {

                    Log.d("BillingCLientHelper", "onQuerySkuResult: skuDetails- " + skuDetails.getSku());

                    String sku = skuDetails.getSku();
                    String price = skuDetails.getPrice();
                    if ("vediclibrary.lifetime".equals(sku)) {
                        lifetimeSku = skuDetails;
                        queryLifetimePurchases();

                    } else if ("vediclibrary.monthly".equals(sku)) {
                        monthlySku = skuDetails;
                        queryMonthlyPurchases();
                    }
                }
            }
    }

    /**
     * Any SKU other than the lifetime one is treated as the monthly subscription. context must be
     * an AppCompatActivity, or the cast fails when the flow starts.
     */
    public void launchPurchaseFlow(String SKU) {
        if (SKU.equals("vediclibrary.lifetime")) {
            if (lifetimeSku != null) {
                BillingFlowParams paramsPro =
                        BillingFlowParams.newBuilder()
                                .setSkuDetails(lifetimeSku)
                                .build();
                billingClient.launchBillingFlow((AppCompatActivity) context, paramsPro);
            } else {
                Toast.makeText(context, "Something went wrong. Lifetime SKU not found", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (monthlySku != null) {
                BillingFlowParams paramsVip = BillingFlowParams.newBuilder()
                        .setSkuDetails(monthlySku)
                        .build();

                billingClient.launchBillingFlow((AppCompatActivity) context, paramsVip);
            } else {
                Toast.makeText(context, "Something went wrong. Monthly SKU not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only purchases in state 1 (PURCHASED) are acknowledged; pending and unspecified ones are
     * skipped without any user update.
     */
    public void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            //if item is purchased
            if (purchase.getPurchaseState() == 1) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> onPurchaseAcknowledged(purchase, billingResult));
            }
        }
    }

    /**
     * Runs after each acknowledgement and logs the result code before updating the user.
     */
    private void onPurchaseAcknowledged(Purchase purchase, BillingResult billingResult) {
        Log.d("BillingCLientHelper", "PURCHASE onBillingOK onAcknowledgePurchaseResponse()  = [" + billingResult.getResponseCode() + "]");
        // only the first SKU of the purchase is handled
        Iterator<String> iterator = purchase.getSkus().iterator();
        if (iterator.hasNext()) {
            String sku = iterator.next();
            if (sku.equals("vediclibrary.lifetime")) {
                userModel.setVipLifetime(true);
                userModel.saveEventually();
            } else if (sku.equals("vediclibrary.monthly")) {
                // A fresh monthly purchase records a fixed 30 days, while queryMonthlyPurchases
                // records days computed from the purchase time.
                userModel.setVipMonthly(true, 30);
                userModel.saveEventually();
            }
            // The event is posted for the first SKU even when it matches neither product, so
            // subscribers can get labels for unknown SKUs.
            postPurchaseEvent(sku, purchase.getPurchaseTime());
        }
    }

    /**
     * Acknowledges the stored purchaseToken instead of a Purchase object; the result is only
     * logged and no VIP flag changes.
     */
    public void acknowledgePurchase2() {
        if (purchaseToken != null) {
            Log.d("BillingCLientHelper", "PURCHASE acknowledgePurchase() called - purchaseToken: " + purchaseToken);
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> Log.d("BillingCLientHelper", "PURCHASE acknowledgePurchase onAcknowledgePurchaseResponse() billingResult = [" + billingResult.getResponseCode() + "]"));
        }
    }

    /**
     * Posts a TimedLabel of SKU and time on the default EventBus; time 0 is what the query methods
     * post before their asynchronous results arrive.
     */
    public final void postPurchaseEvent(String skuName, long purchaseTime) {
        Log.d("BillingCLientHelper", "setVipDialogText() isLifeTimeChecked: " + lifetimeChecked + ", isMonthlyChecked: " +
                monthlyChecked + " &&  skuName= [" + skuName + "], purchaseTime = [" + purchaseTime + "]");

        EventBus.getDefault().post(new TimedLabel(skuName, purchaseTime));
    }
}
