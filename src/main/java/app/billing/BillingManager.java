/*
 * Runs purchases through one billing client. The constructor connects and then queries owned
 * in-app and subscription purchases, and every public entry point waits for a connection through
 * executeWhenReady. Each purchase, whether it comes from a query or from onPurchasesUpdated,
 * passes through processPurchase. That method keeps only purchased, signature-valid ones in the
 * shared purchases list and acknowledges them when needed. The list goes to the PurchaseListener
 * on the main thread and is emptied after a query completes. Product details from
 * querySkuDetailsAsync are cached in skuDetailsList, where launchBillingFlow looks up the SKU to
 * buy.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Wraps one billing client. Listener callbacks are posted through AndroidSchedulers.mainThread().scheduleDirect rather than called
 * inline.
 */
public class BillingManager implements PurchasesUpdatedListener, SkuDetailsResponseListener, AcknowledgePurchaseResponseListener {
    public static final int NO_CODE = -1;
    private static final String TAG = "BillingManager";
    /**
     * Set true only by a successful setup callback and false on disconnect; while it is false,
     * executeWhenReady starts a new connection.
     */
    private boolean connected;
    /**
     * Tokens already passed to consumePurchase; created lazily and never removed, so each token is
     * sent for consumption at most once per manager.
     */
    private Set<String> consumingTokens;
    private BillingClient billingClient;
    /**
     * Base64 key passed to Security.verifySignedData; a value containing the marker checked in
     * verifyPurchase makes verification throw.
     */
    private String publicKey;
    /**
     * Holds only the most recent caller's listener; onSkuDetailsResponse forwards every result to
     * whichever listener is stored at that moment.
     */
    private SkuDetailsResponseListener skuDetailsListener;
    private final Activity activity;
    private final PurchaseListener updatesListener;

    /**
     * Verified purchases added by processPurchase; handed by reference to the listener and emptied
     * by notifyQueryComplete.
     */
    private final List<Purchase> purchases = new ArrayList<>();

    /**
     * Purchase types whose query has answered; completion is reported once both "inapp" and "subs"
     * are present.
     */
    private final List<String> queriedTypes = new ArrayList<>();

    /**
     * Details from every successful SKU query, kept without duplicates and searched by
     * findSkuDetails.
     */
    private final List<SkuDetails> skuDetailsList = new ArrayList<>();

    /**
     * -1 until the first setup callback, then that callback's response code, whether or not setup
     * succeeded.
     */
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
        // This object is registered as the purchase-update listener, so completed purchase flows
        // arrive in onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        // Connects immediately; only a successful setup posts the setup notification and starts
        // the purchase query.
        startSetup(() -> BillingManager.this.onBillingSetupFinished());
    }

    private void onBillingSetupFinished() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> BillingManager.this.notifySetupComplete());
        // The query's results reach the listener later, through notifyQueryComplete, not through
        // this call.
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

    private void notifyConsumed(String token, BillingResult result) {
        PurchaseListener purchaseListener = this.updatesListener;
        if (purchaseListener != null) {
            purchaseListener.onConsumeFinished(token, result.getResponseCode());
        }
    }

    private void notifyUserCancelled() {
        PurchaseListener purchaseListener = this.updatesListener;
        if (purchaseListener != null) {
            // Code 1 is the billing library's USER_CANCELED response.
            purchaseListener.onPurchaseError(1, "USER_CANCELED");
        }
    }

    private void notifyPurchaseError(BillingResult result) {
        PurchaseListener purchaseListener = this.updatesListener;
        if (purchaseListener != null) {
            purchaseListener.onPurchaseError(result.getResponseCode(), describeResponseCode(result.getResponseCode()));
        }
    }

    private void notifyQueryComplete() {
        PurchaseListener purchaseListener = this.updatesListener;
        if (purchaseListener != null) {
            purchaseListener.onQueryPurchasesFinished(this.purchases);
        }
        // The listener receives this same list object, which is emptied right after, so a listener
        // that keeps the purchases must copy them.
        this.queriedTypes.clear();
        this.purchases.clear();
    }

    private void postConsumeResult(BillingResult billingResult, String token) {
        // The consume answer can arrive on another thread, so the listener call is posted to the
        // main thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> BillingManager.this.notifyConsumed(token, billingResult));
    }

    private void requestSkuDetails(List<String> skuList, String billingType) {
        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
        paramsBuilder.setSkusList(skuList).setType(billingType);
        // Results come back through onSkuDetailsResponse because this object is passed as the
        // response listener.
        this.billingClient.querySkuDetailsAsync(paramsBuilder.build(), this);
    }

    private void queryPurchases() {
        BillingClient client = this.billingClient;
        // The client is null after endConnection has closed it.
        if (client == null) {
            return;
        }
        client.queryPurchasesAsync("inapp", (billingResult, list) -> onInAppPurchasesQueried(billingResult, list));

        // Subscriptions are queried only when the feature check returns OK (0).
        if (areSubscriptionsSupported2()) {
            this.billingClient.queryPurchasesAsync("subs", (billingResult2, list2) -> onSubsPurchasesQueried(billingResult2, list2));
        }
    }

    private void onInAppPurchasesQueried(BillingResult billingResult, List<Purchase> list) {
        String str = "INAPP onQueryPurchasesResponse:" + billingResult.getResponseCode();
        boolean success = false;
        // Response code 0 is OK; on any other code the list is ignored, but the type still counts
        // as answered.
        if (billingResult.getResponseCode() == 0) {
            success = true;
        }
        handlePurchasesResult(success, "inapp", list);
    }

    private void onSubsPurchasesQueried(BillingResult billingResult, List<Purchase> list) {
        String str = "SUBS onQueryPurchasesResponse:" + billingResult.getResponseCode();
        boolean success = false;
        if (billingResult.getResponseCode() == 0) {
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
        // Added even when the query failed, so a failed query still counts toward completion.
        this.queriedTypes.add(type);

        // Report only once both the in-app and subscription queries have answered.
        if (this.queriedTypes.contains("inapp") && this.queriedTypes.contains("subs")) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> BillingManager.this.notifyQueryComplete());
        }
    }

    private boolean verifyPurchase(String signedData, String signature) {
        // A key containing this marker throws instead of verifying; a key that fails to decode
        // raises IOException, which makes this return false.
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

    private void executeWhenReady(Runnable runnable) {
        // When not connected, a new connection is started and the runnable runs only if that setup
        // succeeds; if setup fails, the runnable is dropped.
        if (this.connected) {
            runnable.run();
        } else {
            startSetup(runnable);
        }
    }

    private void processPurchase(Purchase purchase) {
        // State 1 is PURCHASED; pending and other states are skipped and never reach the listener.
        if (purchase.getPurchaseState() != 1) {
            String str = "Got a purchase: " + purchase + "; but PurchaseState is PENDING. Skipping...";
            return;
        }
        // The raw purchase JSON and its signature are checked against publicKey; a failed check
        // drops the purchase.
        if (!verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
            String str2 = "Got a purchase: " + purchase + "; but signature is bad. Skipping...";
            return;
        }


        // Unacknowledged purchases are acknowledged here; the answer is only logged in onAcknowledgePurchaseResponse(...).
        if (!purchase.isAcknowledged()) {
            acknowledgePurchase(purchase.getPurchaseToken());
        }
        String str3 = "Got a verified purchase: " + purchase;
        // Added right after the acknowledgement request is sent, without waiting for its answer.
        purchases.add(purchase);
    }

    public void querySkuDetailsAsync(final String itemType, final List<String> skuList, final SkuDetailsResponseListener skuDetailsResponseListener) {
        // Stored before the query starts so the callback can find it; a second call made before
        // the first answers sends both results to the newer listener.
        this.skuDetailsListener = skuDetailsResponseListener;
        executeWhenReady(() -> BillingManager.this.requestSkuDetails(skuList, itemType));
    }

    public void queryPurchasesAsync() {
        executeWhenReady(() -> BillingManager.this.queryPurchases());
    }

    private void consumeAsync(final String purchaseToken, ConsumeResponseListener listener) {
        final ConsumeParams build = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        // The given listener receives the result together with the token.
        this.billingClient.consumeAsync(build, listener);
    }

    private void launchBillingFlow(ArrayList skuInfoList, String skuId, Activity activity) {
        String str = "Launching in-app purchase flow. Replace old SKU? " + (skuInfoList != null);
        // The lookup only finds details cached by an earlier querySkuDetailsAsync; if none is
        // found, no flow starts and the listener is not told.
        SkuDetails targetDetails = findSkuDetails(skuId);
        if (targetDetails != null) {
            BillingFlowParams build = BillingFlowParams.newBuilder().setSkuDetails(targetDetails).build();
            // The launch result is only logged; the outcome of the purchase arrives later through
            // onPurchasesUpdated.
            BillingResult responseCode2 = this.billingClient.launchBillingFlow(activity, build);
            boolean suc = false;
            if (responseCode2.getResponseCode() == 0) {
                suc = true;
            }
            String str2 = "Launch billing flow suc = " + suc;
        } else {
            String str3 = "purchase sku not found : " + skuId;
        }
    }

    public void showInAppMessages(Activity mActivity) {
        final BillingResult featureResult = this.billingClient.isFeatureSupported("bbb");
        String str = "showInAppMessages:" + featureResult.getResponseCode() + ", " + featureResult.getDebugMessage();
        // -2 is FEATURE_NOT_SUPPORTED; every other result, including other errors, goes on to
        // request in-app messages.
        if (featureResult.getResponseCode() != -2) {
            InAppMessageParams params = InAppMessageParams.newBuilder().addInAppMessageCategoryToShow(2).build();
            this.billingClient.showInAppMessages(mActivity, params, result -> {
                // OK (0) and USER_CANCELED (1) are ignored; any other code is only logged.
                if (result.getResponseCode() != 0 && result.getResponseCode() != 1) {
                    String str2 = "showInAppMessages:>>> " + result.getResponseCode();
                }
            });
        }
    }

    public void startSetup(final Runnable runnable) {
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // The next call through executeWhenReady reconnects.
                BillingManager.this.connected = false;
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                String str = "Setup finished. Response code: " + billingResult.getResponseCode();
                // On failure the runnable is not run and connected keeps its previous value.
                if (billingResult.getResponseCode() == 0) {
                    BillingManager.this.connected = true;
                    Runnable runnable2 = runnable;
                    if (runnable2 != null) {
                        runnable2.run();
                    }
                }
                // Set after the runnable has run, so code inside the runnable still sees the
                // previous value, which is -1 on the first setup.
                BillingManager.this.setupResponseCode = billingResult.getResponseCode();
            }
        });
    }

    public void acknowledgePurchase(String token) {
        AcknowledgePurchaseParams build = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
        // The answer goes to onAcknowledgePurchaseResponse, which only logs it.
        this.billingClient.acknowledgePurchase(build, this);
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
        // A failed or null result adds nothing here, but it is still forwarded to the stored
        // listener.
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (SkuDetails detail : list) {
                // Entries that compare equal are skipped, so repeated queries for the same SKU
                // keep a single entry.
                if (!skuDetailsList.contains(detail)) {
                    skuDetailsList.add(detail);
                }
            }
        }


        SkuDetailsResponseListener responseListener = this.skuDetailsListener;
        if (responseListener != null) {
            responseListener.onSkuDetailsResponse(billingResult, list);
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> list) {
        // Each purchase is filtered by processPurchase; the listener then gets the whole
        // accumulated purchases list, which is not cleared on this path.
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (Purchase purchase : list) {
                processPurchase(purchase);
            }
            AndroidSchedulers.mainThread().scheduleDirect(() -> BillingManager.this.notifyPurchasesReceived());
        } else if (billingResult.getResponseCode() == 1) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> BillingManager.this.notifyUserCancelled());
        } else {
            String str = "onPurchasesUpdated() got unknown resultCode: " + billingResult.getResponseCode() + " errorMsg = " + billingResult.getDebugMessage();
            AndroidSchedulers.mainThread().scheduleDirect(() -> BillingManager.this.notifyPurchaseError(billingResult));
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        String str = "onAcknowledgePurchaseResponse: " + billingResult.getDebugMessage();
    }

    public boolean areSubscriptionsSupported2() {
        int responseCode = this.billingClient.isFeatureSupported("subscriptions").getResponseCode();
        if (responseCode != 0) {
            String str = "areSubscriptionsSupported() got an error response: " + responseCode;
        }
        return responseCode == 0;
    }

    public void consumePurchase(final String purchaseToken) {
        Set<String> set = this.consumingTokens;
        // The first call creates the set and falls through to add the token; later calls return
        // early for a token already seen.
        if (set == null) {
            this.consumingTokens = new HashSet<>();
        } else if (set.contains(purchaseToken)) {
            return;
        }
        this.consumingTokens.add(purchaseToken);
        ConsumeResponseListener listener = (billingResult, token) -> BillingManager.this.postConsumeResult(billingResult, token);
        // If the connection is down and setup fails, the token stays in the set, so later calls
        // with it return early.
        executeWhenReady(() -> BillingManager.this.consumeAsync(purchaseToken, listener));
    }

    public void endConnection() {
        BillingClient client = this.billingClient;
        // The client is only closed when isReady() is true. It is then set to null and never rebuilt;
        // queryPurchases returns early after this.
        if (client != null && client.isReady()) {
            this.billingClient.endConnection();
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
                    // Matching ignores case and returns the first hit; an empty list or a thrown
                    // exception, such as a null skuId against a non-empty list, yields null.
                    if (skuId.equalsIgnoreCase(skuDetails.getSku())) {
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
        // Uses the activity passed to the constructor.
        launchPurchase(productId, null, billingType, activity);
    }

    public void startPurchaseWithActivity(final String productId, final String billingType, Activity mActivity) {
        launchPurchase(productId, null, billingType, mActivity);
    }

    public void launchPurchase(final String productId, final ArrayList<String> oldProductIdToReplace, final String billingType, Activity mActivity) {
        // oldProductIdToReplace only affects a log line in launchBillingFlow.
        executeWhenReady(() -> launchBillingFlow(oldProductIdToReplace, productId, mActivity));
    }

    private String describeResponseCode(int responseCode) {
        // Codes from -3 to 2 are checked first, then 3 to 8 in the switch; any other code maps to
        // "unknow".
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
