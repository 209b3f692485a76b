package app.billing;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.UsersSocialModel;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.parse.ParseUser;

import app.utils.AppUtils;

import j.d.a.a.a_2;
import j.d.a.a.c_2;
import j.d.a.a.e_2;
import j.d.a.a.f_2;
import j.d.a.a.g_2;
import j.d.a.a.j_2;
import j.d.a.a.k_2;

import values.TimedLabel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BillingHelper {
    public UsersSocialModel userModel;
    public Context context;
    public c_2 billingClient;
    public j_2 purchaseListener;
    public String purchaseToken = null;
    public SkuDetails lifetimeSku, monthlySku;
    public boolean isSetUp = false;
    public boolean lifetimeChecked = false;
    public boolean monthlyChecked = false;

    public BillingHelper(Context context, j_2 purchaseListener) {
        this.context = context;
        this.purchaseListener = purchaseListener;
        userModel = (UsersSocialModel) ParseUser.getCurrentUser();
    }

    public void queryLifetimePurchases() {
        if (billingClient.d("inapp").b() != null) {
            postPurchaseEvent("vediclibrary.lifetime", 0);
            lifetimeChecked = false;
            billingClient.e("inapp",
                    (billingResult, list) -> {
                        Log.e("BillingCLientHelper", "onQueryPurchasesResponse() SKU_PURCHASE_LIFETIME : billingResult = [" + billingResult + "], list = [" + list + "]");
                        if (billingResult.a() == 0) {
                            if (list.size() > 0) {
                                Log.d("BillingCLientHelper", "\n\nonQueryPurchasesResponse: LIFETIME >> RESPONSE");
                                for (Purchase purchase : list) {
                                    switch (purchase.getPurchaseState()) {
                                        case 0: // unspecified state
                                            Log.d("BillingCLientHelper", "onQueryPurchasesResponse: LIFETIME  UNSPECIFIED_STATE");
                                            break;
                                        case 1: // purchased
                                            Log.d("BillingCLientHelper", "onQueryPurchasesResponse: LIFETIME  PURCHASED");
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
        if (billingClient.d("subs").b() != null) {
            postPurchaseEvent("vediclibrary.monthly", 0);
            monthlyChecked = false;
            billingClient.e("subs",
                    (billingResult, list) -> {
                        Log.e("BillingCLientHelper", "onQueryPurchasesResponse() SKU_SUBSCRIBE_MONTHLY: billingResult = [" + billingResult + "], list = [" + list + "]");
                        if (billingResult.a() == 0) {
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


    public void startConnection() {
        purchaseToken = null;
        if (billingClient == null)
            billingClient = c_2.c(context).c(purchaseListener).b().a();
        e_2 responseListener = new e_2() {
            @Override
            public void a(g_2 billingResult) {
                Log.d("BillingCLientHelper", "onBillingSetupFinished() called with: billingResult = [" + billingResult.a() + "]");
                if (billingResult.a() == 0) {
                    querySkuDetails();
                }
            }

            @Override
            public void b() {
                Log.e("BillingCLientHelper", "onBillingServiceDisconnected: ");
            }
        };

        billingClient.g(responseListener);
    }

    public void querySkuDetails() {
        Log.d("BillingCLientHelper", "PURCHASE initSKU() called");
        List<String> skuList = new ArrayList<>();
        skuList.add("vediclibrary.lifetime");

        k_2.a_2 paramsPro = k_2.c();

        // set item type that needs to be queried
        paramsPro.b(skuList).c("inapp");
        billingClient.f(paramsPro.a(), (billingResult, skuDetailsList) -> onLifetimeSkuDetails(billingResult, skuDetailsList));

        //Monthly Sku Query
        List<String> skusVip = new ArrayList<>();
        skusVip.add("vediclibrary.monthly");

        k_2.a_2 paramsVip = k_2.c();

        // set item type that needs to be queried
        paramsVip.b(skusVip).c("subs");
        billingClient.f(paramsVip.a(), (billingResult, skuDetailsList) -> onMonthlySkuDetails(billingResult, skuDetailsList));

    }

    private void onLifetimeSkuDetails(g_2 billingResult, List<SkuDetails> skuDetailsList) {
        Log.d("BillingCLientHelper", "initSKU() called - paramsPro");
        onSkuDetailsResponse(billingResult, skuDetailsList);
    }

    private void onMonthlySkuDetails(g_2 billingResult, List<SkuDetails> skuDetailsList) {
        Log.d("BillingCLientHelper", "initSKU() called paramsVip");
        onSkuDetailsResponse(billingResult, skuDetailsList);
    }


    public final void onSkuDetailsResponse(g_2 billingResult, List<SkuDetails> skuDetailsList) {
        Log.d("BillingCLientHelper", "PURCHASE onQuerySkuResult() called with: billingResult = [" + billingResult + "], " +
                "skuDetailsList = [" + skuDetailsList + "]");
        if (billingResult.a() == 0)
            if (skuDetailsList != null) {

                Log.d("BillingCLientHelper", "onQuerySkuResult: billingResult.getResponseCode() " + billingResult.a() + ":: " + skuDetailsList.size());
                for (SkuDetails skuDetails : skuDetailsList) {

                    Log.d("BillingCLientHelper", "onQuerySkuResult: skuDetails- " + skuDetails.getSku());

                    String sku = skuDetails.getSku();
                    String price = skuDetails.b();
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

    public void launchPurchaseFlow(String SKU) {
        if (SKU.equals("vediclibrary.lifetime")) {
            if (lifetimeSku != null) {
                f_2 paramsPro =
                        f_2.b()
                                .b(lifetimeSku)
                                .a();
                billingClient.b((AppCompatActivity) context, paramsPro);
            } else {
                Toast.makeText(context, "Something went wrong. Lifetime SKU not found", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (monthlySku != null) {
                f_2 paramsVip = f_2.b()
                        .b(monthlySku)
                        .a();

                billingClient.b((AppCompatActivity) context, paramsVip);
            } else {
                Toast.makeText(context, "Something went wrong. Monthly SKU not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            //if item is purchased
            if (purchase.getPurchaseState() == 1) {
                a_2 acknowledgePurchaseParams = a_2.b()
                        .b(purchase.getPurchaseToken())
                        .a();
                billingClient.a(acknowledgePurchaseParams, billingResult -> onPurchaseAcknowledged(purchase, billingResult));
            }
        }
    }

    private void onPurchaseAcknowledged(Purchase purchase, g_2 billingResult) {
        Log.d("BillingCLientHelper", "PURCHASE onBillingOK onAcknowledgePurchaseResponse()  = [" + billingResult.a() + "]");
        // only the first SKU of the purchase is handled
        Iterator<String> iterator = purchase.getSkus().iterator();
        if (iterator.hasNext()) {
            String sku = iterator.next();
            if (sku.equals("vediclibrary.lifetime")) {
                userModel.setVipLifetime(true);
                userModel.saveEventually();
            } else if (sku.equals("vediclibrary.monthly")) {
                userModel.setVipMonthly(true, 30);
                userModel.saveEventually();
            }
            postPurchaseEvent(sku, purchase.getPurchaseTime());
        }
    }

    public void acknowledgePurchase2() {
        if (purchaseToken != null) {
            Log.d("BillingCLientHelper", "PURCHASE acknowledgePurchase() called - purchaseToken: " + purchaseToken);
            a_2 acknowledgePurchaseParams =
                    a_2.b()
                            .b(purchaseToken)
                            .a();
            billingClient.a(acknowledgePurchaseParams, billingResult -> Log.d("BillingCLientHelper", "PURCHASE acknowledgePurchase onAcknowledgePurchaseResponse() billingResult = [" + billingResult.a() + "]"));
        }
    }

    public final void postPurchaseEvent(String skuName, long purchaseTime) {
        Log.d("BillingCLientHelper", "setVipDialogText() isLifeTimeChecked: " + lifetimeChecked + ", isMonthlyChecked: " +
                monthlyChecked + " &&  skuName= [" + skuName + "], purchaseTime = [" + purchaseTime + "]");

        z.c.a.c_2.c().l(new TimedLabel(skuName, purchaseTime));
    }
}
