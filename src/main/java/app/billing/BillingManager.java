package app.billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.o0;
import androidx.annotation.q0;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.t;
import com.android.billingclient.api.u;

import f.a.s0.d.a_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Wraps one billing client. Listener callbacks are posted through a_2.b().f rather than called
 * inline.
 */
public class BillingManager implements com.android.billingclient.api.s, u, com.android.billingclient.api.c_2 {
    public static final int NO_CODE = -1;
    private static final String TAG = "BillingManager";
    private boolean connected;
    private Set<String> consumingTokens;
    private d_2 billingClient;
    private String publicKey;
    private u skuDetailsListener;
    private final Activity activity;
    private final PurchaseListener updatesListener;

    private final List<Purchase> purchases = new ArrayList<>();

    private final List<String> queriedTypes = new ArrayList<>();

    private final List<SkuDetails> skuDetailsList = new ArrayList<>();

    private int setupResponseCode = -1;


    public interface PurchaseListener {
        void onConsumeFinished(String token, int responseCode);

        void onPurchaseError(int responseCode, String message);

        void onQueryPurchasesFinished(List<Purchase> purchases);

        void onBillingClientSetupFinished();

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    public interface ResultCallback {
        void onResult(int code);
    }

    public BillingManager(Activity activity, String pk, final PurchaseListener listener) {
        this.activity = activity;
        this.publicKey = pk;
        this.updatesListener = listener;
        // This instance is handed to the client builder as its listener.
        this.billingClient = d_2.i(activity).b().c(this).a();
        // Setup starts at construction; only a successful setup leads to the setup notification
        // and the first purchase query.
        startSetup(() -> BillingManager.this.onBillingSetupFinished());
    }

    private void onBillingSetupFinished() {
        a_2.b().f(() -> BillingManager.this.notifySetupComplete());
        queryPurchasesAsync();
    }

    private void notifySetupComplete() {
        PurchaseListener purchaseListener = this.updatesListener;
        if (purchaseListener != null) {
            purchaseListener.onBillingClientSetupFinished();
        }
    }

    private void notifyPurchasesReceived() {
        PurchaseListener purchaseListener = this.updatesListener;
        if (purchaseListener != null) {
            purchaseListener.onPurchasesUpdated(this.purchases);
        }
    }

    private void notifyConsumed(String token, i_2 result) {
        PurchaseListener purchaseListener = this.updatesListener;
        if (purchaseListener != null) {
            purchaseListener.onConsumeFinished(token, result.b());
        }
    }

    private void notifyUserCancelled() {
        PurchaseListener purchaseListener = this.updatesListener;
        if (purchaseListener != null) {
            purchaseListener.onPurchaseError(1, "USER_CANCELED");
        }
    }

    private void notifyPurchaseError(i_2 result) {
        PurchaseListener purchaseListener = this.updatesListener;
        if (purchaseListener != null) {
            purchaseListener.onPurchaseError(result.b(), describeResponseCode(result.b()));
        }
    }

    private void notifyQueryComplete() {
        PurchaseListener purchaseListener = this.updatesListener;
        if (purchaseListener != null) {
            purchaseListener.onQueryPurchasesFinished(this.purchases);
        }
        // Both lists are cleared right after the listener call, so a listener must copy the
        // purchases it wants to keep.
        this.queriedTypes.clear();
        this.purchases.clear();
    }

    private void postConsumeResult(i_2 billingResult, String token) {
        a_2.b().f(() -> BillingManager.this.notifyConsumed(token, billingResult));
    }

    private void requestSkuDetails(List<String> skuList, String billingType) {
        t.a_2 paramsBuilder = t.c();
        paramsBuilder.b(skuList).c(billingType);
        this.billingClient.m(paramsBuilder.a(), this);
    }

    private void queryPurchases() {
        d_2 client = this.billingClient;
        if (client == null) {
            return;
        }
        // The two queries answer separately; handlePurchasesResult reports only once both types
        // have answered.
        client.l("inapp", (billingResult, list) -> onInAppPurchasesQueried(billingResult, list));

        if (areSubscriptionsSupported2()) {
            this.billingClient.l("subs", (billingResult2, list2) -> onSubsPurchasesQueried(billingResult2, list2));
        }
    }

    private void onInAppPurchasesQueried(i_2 billingResult, List<Purchase> list) {
        String str = "INAPP onQueryPurchasesResponse:" + billingResult.b();
        boolean success = false;
        if (billingResult.b() == 0) {
            success = true;
        }
        handlePurchasesResult(success, "inapp", list);
    }

    private void onSubsPurchasesQueried(i_2 billingResult, List<Purchase> list) {
        String str = "SUBS onQueryPurchasesResponse:" + billingResult.b();
        boolean success = false;
        if (billingResult.b() == 0) {
            success = true;
        }
        this.handlePurchasesResult(success, "subs", list);
    }

    private void handlePurchasesResult(boolean success, String type, List<Purchase> purchases) {
        if (success && purchases != null) {
            for (Purchase purchase : purchases) {
                processPurchase(purchase);
            }
        }
        // The type counts as answered even when its query failed or returned null, so one failure
        // cannot hold up the report.
        this.queriedTypes.add(type);

        // Report only once both the in-app and subscription queries have answered.
        if (this.queriedTypes.contains("inapp") && this.queriedTypes.contains("subs")) {
            a_2.b().f(() -> BillingManager.this.notifyQueryComplete());
        }
    }

    private boolean verifyPurchase(String signedData, String signature) {
        // A key containing "CONSTRUCT_YOUR" throws instead of returning false. A malformed key
        // that surfaces as IOException counts as a bad signature.
        if (!this.publicKey.contains("CONSTRUCT_YOUR")) {
            try {
                return Security.verifySignedData(this.publicKey, signedData, signature);
            } catch (IOException ex) {
                String str = "Got an exception trying to validate a purchase: " + ex;
                return false;
            }
        }
        throw new RuntimeException("Please update your app's public key at: BASE_64_ENCODED_PUBLIC_KEY");
    }

    /**
     * When disconnected, the runnable runs only after a setup that succeeds; if setup fails it
     * never runs.
     */
    private void executeWhenReady(Runnable runnable) {
        if (this.connected) {
            runnable.run();
        } else {
            startSetup(runnable);
        }
    }

    private void processPurchase(Purchase purchase) {
        // Only state 1 passes. Other states are skipped silently, with no listener callback.
        if (purchase.f() != 1) {
            String str = "Got a purchase: " + purchase + "; but PurchaseState is PENDING. Skipping...";
            return;
        }
        if (!verifyPurchase(purchase.d(), purchase.j())) {
            String str2 = "Got a purchase: " + purchase + "; but signature is bad. Skipping...";
            return;
        }


        // Unacknowledged purchases are acknowledged here; the answer is only logged in f(...).
        if (!purchase.l()) {
            acknowledgePurchase(purchase.h());
        }
        String str3 = "Got a verified purchase: " + purchase;
        // Purchases from both query callbacks and from updates collect here until
        // notifyQueryComplete clears them.
        purchases.add(purchase);
    }

    public void querySkuDetailsAsync(final String itemType, final List<String> skuList, final u skuDetailsResponseListener) {
        // Only one details listener is kept; each call replaces the previous one.
        this.skuDetailsListener = skuDetailsResponseListener;
        executeWhenReady(() -> BillingManager.this.requestSkuDetails(skuList, itemType));
    }

    public void queryPurchasesAsync() {
        executeWhenReady(() -> BillingManager.this.queryPurchases());
    }

    private void consumeAsync(final String purchaseToken, k listener) {
        final j_2 build = j_2.b().b(purchaseToken).a();
        this.billingClient.b(build, listener);
    }

    /**
     * skuInfoList only feeds the log. Details must already be loaded by querySkuDetailsAsync, or
     * no flow is launched.
     */
    private void launchBillingFlow(ArrayList skuInfoList, String skuId, Activity activity) {
        String str = "Launching in-app purchase flow. Replace old SKU? " + (skuInfoList != null);
        SkuDetails targetDetails = findSkuDetails(skuId);
        if (targetDetails != null) {
            g_2 build = g_2.b().d(targetDetails).a();
            i_2 responseCode2 = this.billingClient.g(activity, build);
            boolean suc = false;
            if (responseCode2.b() == 0) {
                suc = true;
            }
            String str2 = "Launch billing flow suc = " + suc;
        } else {
            String str3 = "purchase sku not found : " + skuId;
        }
    }

    public void showInAppMessages(Activity mActivity) {
        final i_2 featureResult = this.billingClient.e("bbb");
        String str = "showInAppMessages:" + featureResult.b() + ", " + featureResult.a();
        // A -2 feature result skips the in-app messages entirely.
        if (featureResult.b() != -2) {
            l params = l.b().b(2).c();
            this.billingClient.n(mActivity, params, result -> {
                // Codes 0 and 1 are not logged.
                if (result.b() != 0 && result.b() != 1) {
                    String str2 = "showInAppMessages:>>> " + result.b();
                }
            });
        }
    }

    public void startSetup(final Runnable runnable) {
        this.billingClient.o(new f_2() {
            @Override
            public void c() {
                // Disconnect only clears the flag; the next executeWhenReady call starts setup
                // again.
                BillingManager.this.connected = false;
            }

            @Override
            public void b(@o0 i_2 billingResult) {
                String str = "Setup finished. Response code: " + billingResult.b();
                if (billingResult.b() == 0) {
                    BillingManager.this.connected = true;
                    Runnable runnable2 = runnable;
                    if (runnable2 != null) {
                        runnable2.run();
                    }
                }
                // Recorded after every setup answer, success or not; it stays -1 until the first
                // answer.
                BillingManager.this.setupResponseCode = billingResult.b();
            }
        });
    }

    public void acknowledgePurchase(String token) {
        com.android.billingclient.api.b_2 build = com.android.billingclient.api.b_2.b().b(token).a();
        this.billingClient.a(build, this);
    }

    @Override
    public void d(@o0 i_2 billingResult, @q0 List<SkuDetails> list) {
        if (billingResult.b() == 0 && list != null) {
            for (SkuDetails detail : list) {
                // Duplicates are judged by SkuDetails equality; the list grows across queries and
                // is never cleared.
                if (!skuDetailsList.contains(detail)) {
                    skuDetailsList.add(detail);
                }
            }
        }


        u responseListener = this.skuDetailsListener;
        if (responseListener != null) {
            responseListener.d(billingResult, list);
        }
    }

    @Override
    public void e(@o0 i_2 billingResult, List<Purchase> list) {
        if (billingResult.b() == 0 && list != null) {
            for (Purchase purchase : list) {
                processPurchase(purchase);
            }
            a_2.b().f(() -> BillingManager.this.notifyPurchasesReceived());
        } else if (billingResult.b() == 1) {
            // Cancellation is reported as code 1 with "USER_CANCELED".
            a_2.b().f(() -> BillingManager.this.notifyUserCancelled());
        } else {
            String str = "onPurchasesUpdated() got unknown resultCode: " + billingResult.b() + " errorMsg = " + billingResult.a();
            a_2.b().f(() -> BillingManager.this.notifyPurchaseError(billingResult));
        }
    }

    @Override
    public void f(@o0 i_2 billingResult) {
        String str = "onAcknowledgePurchaseResponse: " + billingResult.a();
    }

    public boolean areSubscriptionsSupported2() {
        int responseCode = this.billingClient.e("subscriptions").b();
        if (responseCode != 0) {
            String str = "areSubscriptionsSupported() got an error response: " + responseCode;
        }
        return responseCode == 0;
    }

    public void consumePurchase(final String purchaseToken) {
        Set<String> set = this.consumingTokens;
        // Tokens are never removed, so each token is consumed at most once per instance, even when
        // the first attempt fails.
        if (set == null) {
            this.consumingTokens = new HashSet<>();
        } else if (set.contains(purchaseToken)) {
            return;
        }
        this.consumingTokens.add(purchaseToken);
        k listener = (billingResult, token) -> BillingManager.this.postConsumeResult(billingResult, token);
        executeWhenReady(() -> BillingManager.this.consumeAsync(purchaseToken, listener));
    }

    public void endConnection() {
        d_2 client = this.billingClient;
        // The client is only closed when f() is true. It is then set to null and never rebuilt;
        // queryPurchases returns early after this.
        if (client != null && client.f()) {
            this.billingClient.c();
            this.billingClient = null;
        }
    }

    public int getSetupResponseCode() {
        return setupResponseCode;
    }

    public Context getContext() {
        return activity;
    }

    public SkuDetails findSkuDetails(String skuId) {
        try {
            if (skuDetailsList.size() > 0) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    // Case-insensitive, and the first match wins. A null skuId throws inside the
                    // try, so null is returned when the list is non-empty.
                    if (skuId.equalsIgnoreCase(skuDetails.n())) {
                        return skuDetails;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void startPurchase(final String productId, final String billingType) {
        launchPurchase(productId, null, billingType, activity);
    }

    public void startPurchaseWithActivity(final String productId, final String billingType, Activity mActivity) {
        launchPurchase(productId, null, billingType, mActivity);
    }

    public void launchPurchase(final String productId, final ArrayList<String> oldProductIdToReplace, final String billingType, Activity mActivity) {
        executeWhenReady(() -> launchBillingFlow(oldProductIdToReplace, productId, mActivity));
    }

    /**
     * -3 and 1 both give "USER_CANCELED", and -2 and 3 both give "BILLING_UNAVAILABLE". Any code
     * without a case returns "unknow".
     */
    private String describeResponseCode(int responseCode) {
        if (responseCode == -3) {
            return "USER_CANCELED";
        }
        if (responseCode == -2) {
            return "BILLING_UNAVAILABLE";
        }
        if (responseCode == -1) {
            return "SERVICE_DISCONNECTED";
        }
        if (responseCode == 0) {
            return "OK";
        }
        if (responseCode == 1) {
            return "USER_CANCELED";
        }
        if (responseCode == 2) {
            return "SERVICE_UNAVAILABLE";
        }

        switch (responseCode) {
            case 3:
                return "BILLING_UNAVAILABLE";
            case 4:
                return "ITEM_UNAVAILABLE";
            case 5:
                return "DEVELOPER_ERROR";
            case 6:
                return "ERROR";
            case 7:
                return "ITEM_ALREADY_OWNED";
            case 8:
                return "ITEM_NOT_OWNED";
            default:
                return "unknow";
        }
    }
}
