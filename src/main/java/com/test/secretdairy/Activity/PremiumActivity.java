/*
 * Shows the premium purchase screen and launches a Play Billing purchase for the selected product.
 * onCreate fills the three price views from AdDefaults, keeps whichever caller extras came with
 * the launch intent, preselects the lifetime product and gives each tappable view the shared
 * PremiumClickListener with its own index. launchBillingFlow reads selectedSku, gets its
 * SkuDetails from the BillingManager singleton's map and builds BillingFlowParams and a request
 * Bundle. It checks the client's feature flags, runs a buy-intent task with a 5000 ms timeout and,
 * on success, starts ProxyBillingActivity with the returned PendingIntent. On a detected failure
 * it reports a billing event, usually with notifyResult as well, and returns.
 */
package com.test.secretdairy.Activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import billing.BillingManager;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.mlkit_vision_text_common.a_2;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;
import com.test.secretdairy.Model.MediaItem;

import app.core.DialogUtils;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SubscriptionFeatures;
import com.android.billingclient.api.QueryPurchasesTask;
import com.android.billingclient.api.BuyIntentTask;
import com.android.billingclient.api.BillingEventFactory;
import com.android.billingclient.api.BillingResponse;

import settings.AdDefaults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import app.listeners2.PremiumClickListener;

/**
 * Most fields hold either views found in onCreate or extras copied from the launch intent;
 * selectedSku is the one value the click handlers and launchBillingFlow both depend on.
 */
public class PremiumActivity extends BaseActivity {

    public TextView subscribeButton, termsOfUseView, privacyPolicyView;
    public LinearLayout rewardClickLayout, monthlyButton, yearlyButton, lifeTimeButton, rewardLayout;
    public TextView monthlyPriceText, yearlyPriceText, lifeTimePriceText, monthlyPriceLabel, yearlyPriceLabel;
    /**
     * This yearly default never reaches the billing flow from onCreate, because updateSelection
     * replaces it with the lifetime id before any listener is attached; launchBillingFlow uses the
     * value as the key into skuDetailsMap.
     */
    public String selectedSku = "diary.journal.mydiary.yearly";
    /**
     * Set only when BG_ACTION_TYPE is 105 and a BG_DRAW_BITMAP path is given;
     * BitmapFactory.decodeFile returns null when the file can't be decoded, so this can stay null
     * even then.
     */
    public Bitmap drawBitmap;
    public String backgroundType;
    public String backgroundUrl;
    /**
     * Each of these stays 0 unless its extra is present, and the else-if chain in onCreate fills
     * at most one group per launch, so at most one of bgActionType, adapterAction, editAction and
     * maxValueUpdate is set.
     */
    public int bgActionType = 0, adapterAction = 0, editAction = 0, maxValueUpdate = 0, imagePosition;
    public String drawUrl, imageToEdit;
    public MediaItem mediaItem;

    @Override
    public final void onCreate(Bundle onsavedInstaceState) {
        // The superclass onCreate runs first, and setContentView must come before every
        // findViewById below, or they would return null and the later setText and listener calls
        // would throw.
        super.onCreate(onsavedInstaceState);

        setContentView(R.layout.activity_premium);

        this.yearlyButton = findViewById(R.id.btnYearly);
        this.monthlyButton = findViewById(R.id.btnMonthly);
        this.lifeTimeButton = findViewById(R.id.btnLifeTime);
        this.yearlyPriceText = findViewById(R.id.txtPriceYearly);
        this.monthlyPriceText = findViewById(R.id.txtPriceMonthly);
        this.lifeTimePriceText = findViewById(R.id.txtPriceLifeTime);
        this.subscribeButton = findViewById(R.id.subscribeButton);
        this.termsOfUseView = findViewById(R.id.termsOfUseTextView);
        this.privacyPolicyView = findViewById(R.id.privacyPolicyTextView);
        this.rewardClickLayout = findViewById(R.id.rewardClickLinearLayout);
        this.rewardLayout = findViewById(R.id.rewardLinearLayout);
        this.monthlyPriceLabel = findViewById(R.id.txtPriceMonthlyTextView);
        this.yearlyPriceLabel = findViewById(R.id.txtPriceYearlyTextView);

        getResources()
                .getColorStateList(R.color.in_app_txt_bg, getTheme());

        getResources()
                .getColorStateList(R.color.in_app_bg, getTheme());

        // Each price is looked up by the same product id string that selectProduct stores and
        // launchBillingFlow uses as the skuDetailsMap key, so a renamed id has to change in all
        // three places.
        String yearlyPrice = AdDefaults.getPrice(this, "diary.journal.mydiary.yearly");
        String monthlyPrice = AdDefaults.getPrice(this, "diary.journal.mydiary.monthly");
        String lifeTimePrice = AdDefaults.getPrice(this, "diary.journal.mydiary.unlock.lifetime");

        // The two label views get the price joined with the per-month or per-year string resource,
        // while the three plain price views below get the price string alone.
        this.monthlyPriceLabel.setText(a_2.q(monthlyPrice, " ").append(getString(R.string.per_month)).toString());
        this.yearlyPriceLabel.setText(a_2.q(yearlyPrice, " ").append(getString(R.string.per_year)).toString());
        this.monthlyPriceText.setText(monthlyPrice);
        this.lifeTimePriceText.setText(lifeTimePrice);
        this.yearlyPriceText.setText(yearlyPrice);

        Intent intent = getIntent();
        // Only the presence of noPassVIP matters further down: any value, even an empty string,
        // hides the reward layout, and a missing extra or null intent shows it.
        String noPassVIP = intent != null ? intent.getStringExtra("noPassVIP") : null;
        // Only the first matching key in this chain is read; an intent carrying both
        // BG_ACTION_TYPE and ACTION_EDIT sets bgActionType and leaves editAction, imageToEdit and
        // imagePosition untouched.
        if (intent != null && intent.hasExtra("BG_ACTION_TYPE")) {
            int intExtra = intent.getIntExtra("BG_ACTION_TYPE", 0);
            this.bgActionType = intExtra;
            // Code 103 keeps a background type and url, code 105 keeps a drawn bitmap and its url;
            // any other code is stored in bgActionType with no further extras read.
            if (intExtra == 103) {
                this.backgroundType = getIntent().getStringExtra("BG_TYPE");
                this.backgroundUrl = getIntent().getStringExtra("BG_URL");
            } else if (intExtra == 105) {
                String stringExtra = getIntent().getStringExtra("BG_DRAW_BITMAP");
                if (stringExtra != null) {
                    // The extra is a file path, not image data; the bitmap is decoded from disk
                    // here, on the thread running onCreate.
                    this.drawBitmap = BitmapFactory.decodeFile(stringExtra);
                }
                this.drawUrl = getIntent().getStringExtra("BG_DRAW_URL");
            }
        } else if (intent != null && intent.hasExtra("ACTION_ADAPTER")) {
            this.adapterAction = intent.getIntExtra("ACTION_ADAPTER", 0);
            // getParcelableExtra returns null when ACTION_PUT is absent, so mediaItem can be null
            // even when adapterAction is set.
            this.mediaItem = getIntent().getParcelableExtra("ACTION_PUT");
        } else if (intent != null && intent.hasExtra("ACTION_EDIT")) {
            this.editAction = intent.getIntExtra("ACTION_EDIT", 0);
            this.imageToEdit = getIntent().getStringExtra("imageToEdit");
            // A missing imagePosition extra reads as 0, which cannot be told apart from a real
            // first position.
            this.imagePosition = getIntent().getIntExtra("imagePosition", 0);
        } else if (intent != null && intent.hasExtra("UPDATE_MAX_VALUE")) {
            // This is the last branch, so UPDATE_MAX_VALUE is read only when none of the three
            // keys above is present.
            this.maxValueUpdate = intent.getIntExtra("UPDATE_MAX_VALUE", 0);
        }

        if (noPassVIP != null) {
            this.rewardLayout.setVisibility(View.GONE);
        } else {
            this.rewardLayout.setVisibility(View.VISIBLE);
        }

        // Runs before the listeners are set, so the lifetime option is already highlighted and
        // stored in selectedSku when the screen first accepts taps.
        updateSelection();
        // All eight views share one listener class and differ only by the int passed: 0 yearly, 1
        // monthly, 2 lifetime, 3 subscribe, 4 close, 5 privacy policy, 6 terms of use, 7 reward.
        this.yearlyButton.setOnClickListener(new PremiumClickListener(this, 0));
        this.monthlyButton.setOnClickListener(new PremiumClickListener(this, 1));
        this.lifeTimeButton.setOnClickListener(new PremiumClickListener(this, 2));
        this.subscribeButton.setOnClickListener(new PremiumClickListener(this, 3));
        findViewById(R.id.imageClose)
                .setOnClickListener(new PremiumClickListener(this, 4));
        this.privacyPolicyView.setOnClickListener(new PremiumClickListener(this, 5));
        this.termsOfUseView.setOnClickListener(new PremiumClickListener(this, 6));
        this.rewardClickLayout.setOnClickListener(new PremiumClickListener(this, 7));
    }

    /**
     * Always highlights the lifetime option and marks the other two unselected, whatever was
     * chosen before, then stores the lifetime id through selectProduct.
     */
    public final void updateSelection() {
        this.yearlyButton.setBackground(getDrawable(R.drawable.ic_unselect_premium));
        this.monthlyButton.setBackground(getDrawable(R.drawable.ic_unselect_premium));
        this.lifeTimeButton.setBackground(getDrawable(R.drawable.ic_select_premium));
        selectProduct("diary.journal.mydiary.unlock.lifetime");
    }

    public final void selectProduct(String sku) {
        // Storing sku here is what changes the later purchase: launchBillingFlow reads selectedSku
        // when it is called.
        this.selectedSku = sku;
        // Calling hashCode means a null sku throws NullPointerException, though selectedSku is
        // already set by then; the hash narrows which id to compare and equals confirms it, so a
        // colliding string is not taken for a known id.
        int hashCode = sku.hashCode();
        if (hashCode != -1999420189) {
            if (hashCode != -886969094) {
                if (hashCode == 680726740) {
                    sku.equals("diary.journal.mydiary.monthly");
                }
            } else {
                sku.equals("diary.journal.mydiary.unlock.lifetime");
            }
        } else {
            sku.equals("diary.journal.mydiary.yearly");
        }
    }

    /**
     * Runs the whole purchase launch for the activity's selectedSku. It does nothing, without any
     * report, when BillingManager has no billingClient or its skuDetailsMap lacks that id;
     * BillingManager.instance must be non-null, or the activity assignment below throws.
     */
    public static void launchBillingFlow(PremiumActivity activity) {
        String selectedSku = activity.selectedSku;
        BillingManager billingManager = BillingManager.instance;
        // The activity is stored on the manager before any check, so it is recorded even when the
        // flow stops at the next two conditions.
        billingManager.activity = activity;
        if (billingManager.billingClient != null) {
            HashMap skuDetailsMap = billingManager.skuDetailsMap;
            // Details exist in the map only once they have been put there; tapping subscribe
            // before then returns quietly from this method.
            if (skuDetailsMap != null && skuDetailsMap.containsKey(selectedSku)) {
                SkuDetails skuDetails = (SkuDetails) billingManager.skuDetailsMap.get(selectedSku);
                // The list always holds exactly one entry here, so the multi-item checks below are
                // skipped and purchaseDetailsList later also has size 1.
                ArrayList skuDetailsList = new ArrayList();
                skuDetailsList.add(skuDetails);
                boolean hasDetails = !skuDetailsList.isEmpty();
                if (!hasDetails) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                } else if (hasDetails) {
                    // A null value stored under the selected id reaches this check and ends in the
                    // SKU cannot be null exception further down.
                    if (!skuDetailsList.contains((Object) null)) {
                        // For several SKUs, every entry must share the first one's type and
                        // package name unless either side is play_pass_subs; for example a subs
                        // item next to an inapp item throws.
                        if (skuDetailsList.size() > 1) {
                            SkuDetails firstDetails = (SkuDetails) skuDetailsList.get(0);
                            String firstType = firstDetails.getType();
                            String firstPackageName = firstDetails.b.optString("packageName");
                            int typeCheckSize = skuDetailsList.size();
                            for (int i = 0; i < typeCheckSize; i++) {
                                SkuDetails otherDetails = (SkuDetails) skuDetailsList.get(i);
                                if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs") && !firstType.equals(otherDetails.getType())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                            int packageCheckSize = skuDetailsList.size();
                            for (int i = 0; i < packageCheckSize; i++) {
                                SkuDetails otherDetails = (SkuDetails) skuDetailsList.get(i);
                                if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs") && !firstPackageName.equals(otherDetails.b.optString("packageName"))) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                        // The params carry no account id, profile id, old purchase or proration;
                        // only hasPackageName depends on the product data.
                        BillingFlowParams billingFlowParams = new BillingFlowParams(0);
                        // True when the first details JSON has a non-empty packageName; this alone
                        // makes hasExtraParams true further down.
                        billingFlowParams.hasPackageName = hasDetails && !((SkuDetails) skuDetailsList.get(0)).b.optString("packageName").isEmpty();
                        billingFlowParams.accountId = null;
                        billingFlowParams.obfuscatedProfileId = null;
                        // With both inputs null, TextUtils.isEmpty is true for each, so
                        // hasOldPurchase is false and the check below does not throw.
                        boolean hasOldPurchase = !(TextUtils.isEmpty((CharSequence) null) && TextUtils.isEmpty((CharSequence) null));
                        if (!TextUtils.isEmpty((CharSequence) null) && hasOldPurchase) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        // Empty update params: no old purchase token, proration 0 and no external
                        // transaction id, which keeps the optional bundle keys for them out.
                        SubscriptionUpdateParams subscriptionUpdateParams = new SubscriptionUpdateParams();
                        subscriptionUpdateParams.oldSkuPurchaseToken = null;
                        subscriptionUpdateParams.prorationMode = 0;
                        subscriptionUpdateParams.originalExternalTransactionId = null;
                        billingFlowParams.updateParams = subscriptionUpdateParams;
                        // The params get their own copy, so later changes to skuDetailsList don't
                        // reach billingFlowParams.
                        billingFlowParams.skuDetailsList = new ArrayList(skuDetailsList);
                        billingFlowParams.offerPersonalized = false;
                        billingFlowParams.extraParams = zzai.zzk();
                        BillingClientImpl billingClient = billingManager.billingClient;
                        // Needs both a service connection and a bound service; without them the
                        // else branch reports CONNECTION_NOT_SET_UP with event code 12.
                        if (billingClient.serviceConnection != null && billingClient.serviceConnection.service != null) {
                            // A connection that exists but is not ready reports
                            // SERVICE_DISCONNECTED with event code 2, and notifyResult passes the
                            // same result on.
                            if (!billingClient.isReady()) {
                                BillingResult disconnectedResult = BillingResponse.SERVICE_DISCONNECTED;
                                billingClient.sendBillingEvent(BillingEventFactory.create(2, 2, disconnectedResult));
                                billingClient.notifyResult(disconnectedResult);
                                return;
                            }
                            ArrayList purchaseDetailsList = new ArrayList();
                            purchaseDetailsList.addAll((ArrayList) billingFlowParams.skuDetailsList);
                            // This is the list produced by zzai.zzk() above; its emptiness decides
                            // the feature check, the bundle branch and request code 17 below.
                            List productDetailsParamsList = (zzai) billingFlowParams.extraParams;
                            SkuDetails firstSkuDetails = (SkuDetails) zzan.zza(purchaseDetailsList, null);
                            // The first ProductDetailsParams, null for a buy by SkuDetails (this app's only kind): not null-checked.
                            zzan.zza(productDetailsParamsList, null);
                            // getClass on a null reference throws NullPointerException, so a
                            // missing first entry fails here before getSku and getType are called.
                            firstSkuDetails.getClass();
                            String sku = firstSkuDetails.getSku();
                            String skuType = firstSkuDetails.getType();
                            // A subs product needs subscriptionsSupported; an inapp product skips
                            // the check. Failure reports SUBSCRIPTIONS_NOT_SUPPORTED with event
                            // code 9.
                            if (!skuType.equals("subs") || billingClient.subscriptionsSupported) {
                                // Any one set option makes this true; with this method's defaults
                                // only a non-empty packageName can, and then extraParamsSupported
                                // is required or FEATURE_NOT_SUPPORTED is reported with event code
                                // 18.
                                boolean hasExtraParams = (billingFlowParams.accountId == null && billingFlowParams.obfuscatedProfileId == null && ((SubscriptionUpdateParams) billingFlowParams.updateParams).originalExternalTransactionId == null && ((SubscriptionUpdateParams) billingFlowParams.updateParams).prorationMode == 0 && !billingFlowParams.hasPackageName && !billingFlowParams.offerPersonalized) ? false : true;
                                if (!hasExtraParams || billingClient.extraParamsSupported) {
                                    // Multi-item purchases need multiItemSupported (event code 19
                                    // otherwise); a one-item list always passes.
                                    if (purchaseDetailsList.size() <= 1 || billingClient.multiItemSupported) {
                                        // A non-empty product details list needs
                                        // productDetailsSupported, or
                                        // PRODUCT_DETAILS_NOT_SUPPORTED is reported with event
                                        // code 20.
                                        if (productDetailsParamsList.isEmpty() || billingClient.productDetailsSupported) {
                                            Future buyIntentFuture;
                                            // event code reported when the service answers without a bundle
                                            int missingBundleEventCode;
                                            // Clients with extra params support get a
                                            // BuyIntentTask with a full request bundle; the rest
                                            // get a QueryPurchasesTask with only the sku, its type
                                            // and the constant 2.
                                            if (billingClient.extraParamsSupported) {
                                                boolean pendingPurchases = billingClient.pendingPurchases;
                                                boolean pendingSubscriptions = billingClient.pendingSubscriptions;
                                                SubscriptionFeatures subscriptionFeatures = billingClient.subscriptionFeatures;
                                                boolean featuresSupported = subscriptionFeatures.supported;
                                                boolean featuresEnabled = subscriptionFeatures.enabled;
                                                boolean alternativeBilling = billingClient.alternativeBilling;
                                                // The bundle starts from the
                                                // playBillingLibraryVersion key with the client's
                                                // version; every later key is optional.
                                                Bundle buyBundle = DialogUtils.createBundle("playBillingLibraryVersion", billingClient.playBillingVersion);
                                                if (((SubscriptionUpdateParams) billingFlowParams.updateParams).prorationMode != 0) {
                                                    buyBundle.putInt("prorationMode", ((SubscriptionUpdateParams) billingFlowParams.updateParams).prorationMode);
                                                }
                                                if (!TextUtils.isEmpty(billingFlowParams.getAccountId())) {
                                                    buyBundle.putString("accountId", billingFlowParams.getAccountId());
                                                }
                                                if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                                                    buyBundle.putString("obfuscatedProfileId", billingFlowParams.obfuscatedProfileId);
                                                }
                                                if (billingFlowParams.offerPersonalized) {
                                                    buyBundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    buyBundle.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{null})));
                                                }
                                                if (!TextUtils.isEmpty((CharSequence) ((SubscriptionUpdateParams) billingFlowParams.updateParams).oldSkuPurchaseToken)) {
                                                    buyBundle.putString("oldSkuPurchaseToken", (String) ((SubscriptionUpdateParams) billingFlowParams.updateParams).oldSkuPurchaseToken);
                                                }
                                                if (!TextUtils.isEmpty((CharSequence) null)) {
                                                    buyBundle.putString("oldSkuPurchaseId", null);
                                                }
                                                if (!TextUtils.isEmpty((CharSequence) ((SubscriptionUpdateParams) billingFlowParams.updateParams).originalExternalTransactionId)) {
                                                    buyBundle.putString("originalExternalTransactionId", (String) ((SubscriptionUpdateParams) billingFlowParams.updateParams).originalExternalTransactionId);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    buyBundle.putString("paymentsPurchaseParams", null);
                                                }
                                                // Each pending flag needs two conditions: the client
                                                // setting and the matching subscriptionFeatures
                                                // flag; pendingPurchases true with supported false
                                                // adds nothing.
                                                if (pendingPurchases && featuresSupported) {
                                                    buyBundle.putBoolean("enablePendingPurchases", true);
                                                }
                                                if (pendingSubscriptions && featuresEnabled) {
                                                    buyBundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
                                                }
                                                if (alternativeBilling) {
                                                    buyBundle.putBoolean("enableAlternativeBilling", true);
                                                }
                                                // This branch always runs here, since
                                                // purchaseDetailsList holds the one SkuDetails
                                                // copied above; the else branch is for an empty
                                                // SkuDetails list.
                                                if (!purchaseDetailsList.isEmpty()) {
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                    ArrayList<String> offerIds = new ArrayList<>();
                                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                                    boolean hasOfferIdToken = false;
                                                    boolean hasOfferId = false;
                                                    boolean hasOfferType = false;
                                                    boolean hasSerializedDocId = false;
                                                    // The offer lists get one entry per SKU, even an
                                                    // empty string or 0, so index i in each list matches
                                                    // SKU i; skuDetailsTokens gets only non-empty
                                                    // tokens.
                                                    for (SkuDetails details : (ArrayList<SkuDetails>) purchaseDetailsList) {
                                                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                            skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                                        }
                                                        JSONObject json = details.b;
                                                        String offerIdToken = json.optString("offerIdToken");
                                                        if (offerIdToken.isEmpty()) {
                                                            // offerIdToken is read first and offer_id_token is
                                                            // the fallback key when the first is missing or
                                                            // empty.
                                                            offerIdToken = json.optString("offer_id_token");
                                                        }
                                                        String offerId = details.b.optString("offer_id");
                                                        int offerType = details.b.optInt("offer_type");
                                                        String serializedDocId = details.b.optString("serializedDocid");
                                                        offerIdTokens.add(offerIdToken);
                                                        // Each has flag turns true once any SKU has a value,
                                                        // and its list goes into the bundle only then; two
                                                        // SKUs where only the second has an offer_id give
                                                        // SKU_OFFER_ID_LIST with an empty first entry
                                                        // followed by that id.
                                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                        offerIds.add(offerId);
                                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                                        offerTypes.add(Integer.valueOf(offerType));
                                                        hasOfferType |= offerType != 0;
                                                        hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                                        serializedDocIds.add(serializedDocId);
                                                    }
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        buyBundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    if (hasOfferIdToken) {
                                                        buyBundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                    }
                                                    if (hasOfferId) {
                                                        buyBundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                    }
                                                    if (hasOfferType) {
                                                        buyBundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                    }
                                                    if (hasSerializedDocId) {
                                                        buyBundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                    }
                                                    // The first SKU is passed to BuyIntentTask as its
                                                    // own sku argument, so only entries from index 1 on
                                                    // go into additionalSkus; three SKUs give two
                                                    // additional ids and two types.
                                                    if (purchaseDetailsList.size() > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(purchaseDetailsList.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(purchaseDetailsList.size() - 1);
                                                        for (int i = 1; i < purchaseDetailsList.size(); i++) {
                                                            additionalSkus.add(((SkuDetails) purchaseDetailsList.get(i)).getSku());
                                                            additionalSkuTypes.add(((SkuDetails) purchaseDetailsList.get(i)).getType());
                                                        }
                                                        buyBundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        buyBundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                } else {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParamsList.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParamsList.size() - 1);
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                                    if (productDetailsParamsList.size() > 0) {
                                                        // With a non-empty list this branch ends in the
                                                        // throw on the next line, so the bundle keys below
                                                        // are written only when the product details list is
                                                        // empty.
                                                        a_2.w(productDetailsParamsList.get(0));
                                                        throw null;
                                                    }
                                                    // Here the offer token list is put in every time,
                                                    // even empty, so the check below then needs
                                                    // offerTokenSupported.
                                                    buyBundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        buyBundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    if (!serializedDocIds.isEmpty()) {
                                                        buyBundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                    }
                                                    if (!additionalSkus.isEmpty()) {
                                                        buyBundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        buyBundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                }
                                                // A bundle carrying offer id tokens needs
                                                // offerTokenSupported; otherwise
                                                // OFFER_TOKEN_NOT_SUPPORTED is reported with event
                                                // code 21 and nothing is launched.
                                                if (!buyBundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") || billingClient.offerTokenSupported) {
                                                    // Records whether skuPackageName was added, because
                                                    // request code 15 below is chosen only when it was.
                                                    boolean hasSkuPackageName = true;
                                                    if (!TextUtils.isEmpty(firstSkuDetails.b.optString("packageName"))) {
                                                        buyBundle.putString("skuPackageName", firstSkuDetails.b.optString("packageName"));
                                                    } else {
                                                        hasSkuPackageName = false;
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        buyBundle.putString("accountName", null);
                                                    }
                                                    // PROXY_PACKAGE is read from this activity's own
                                                    // launch intent, not from billing data; a null
                                                    // intent only logs and the request goes on without
                                                    // proxy keys.
                                                    Intent intent = activity.getIntent();
                                                    if (intent == null) {
                                                        zzb.zzk("BillingClient", "Activity's intent is null.");
                                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                        String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                                        buyBundle.putString("proxyPackage", stringExtra);
                                                        try {
                                                            // The proxy package's versionName is added beside
                                                            // its name; a package that is not installed gives
                                                            // NameNotFoundException and the text package not
                                                            // found instead.
                                                            buyBundle.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                        } catch (PackageManager.NameNotFoundException unused) {
                                                            buyBundle.putString("proxyPackageVersion", "package not found");
                                                        }
                                                    }

                                                    // request version chosen from the features the client supports
                                                    int requestCode = 6;
                                                    // The first matching rule wins: 17 for product
                                                    // details, 15 for alternative billing only with a
                                                    // package name, 9 for pending purchases, else 6; a
                                                    // client with pendingPurchases and an empty product
                                                    // list gets 9.
                                                    if (billingClient.productDetailsSupported && !productDetailsParamsList.isEmpty()) {
                                                        requestCode = 17;
                                                    } else if (billingClient.alternativeBillingOnly && hasSkuPackageName) {
                                                        requestCode = 15;
                                                    } else if (billingClient.pendingPurchases) {
                                                        requestCode = 9;
                                                    }
                                                    // The task is given a 5000 ms timeout and the
                                                    // client's handler; the returned future can be null,
                                                    // which the try block below reports as
                                                    // SERVICE_DISCONNECTED with event code 25.
                                                    buyIntentFuture = billingClient.executeAsync(new BuyIntentTask(billingClient, requestCode, sku, skuType, billingFlowParams, buyBundle), 5000, null, billingClient.handler);
                                                    // 78 marks the BuyIntentTask path when a failed
                                                    // response carries no bundle.
                                                    missingBundleEventCode = 78;
                                                } else {
                                                    BillingResult offerTokenResult = BillingResponse.OFFER_TOKEN_NOT_SUPPORTED;
                                                    billingClient.sendBillingEvent(BillingEventFactory.create(21, 2, offerTokenResult));
                                                    billingClient.notifyResult(offerTokenResult);
                                                    return;
                                                }
                                            } else {
                                                buyIntentFuture = billingClient.executeAsync(new QueryPurchasesTask(billingClient, sku, skuType, 2), 5000, null, billingClient.handler);
                                                // 80 marks the QueryPurchasesTask path when a failed
                                                // response carries no bundle.
                                                missingBundleEventCode = 80;
                                            }
                                            BillingResult failureResult;
                                            int failureEventCode;
                                            try {
                                                if (buyIntentFuture == null) {
                                                    BillingResult noFutureResult = BillingResponse.SERVICE_DISCONNECTED;
                                                    billingClient.sendBillingEvent(BillingEventFactory.create(25, 2, noFutureResult));
                                                    billingClient.notifyResult(noFutureResult);
                                                    return;
                                                }
                                                // get blocks the calling thread for up to 5000 ms;
                                                // running out of time throws TimeoutException,
                                                // handled below as SERVICE_TIMEOUT.
                                                Bundle responseBundle = (Bundle) buyIntentFuture.get(5000, TimeUnit.MILLISECONDS);
                                                int responseCode = zzb.zzb(responseBundle, "BillingClient");
                                                String debugMessage = zzb.zzg(responseBundle, "BillingClient");
                                                // Any non-zero responseCode is a failure; its code
                                                // and debug message become the BillingResult that is
                                                // both reported and passed to notifyResult.
                                                if (responseCode != 0) {
                                                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                    BillingResult resultFor = BillingResponse.resultFor(responseCode, debugMessage);
                                                    // Event code 23 means a bundle came back with an
                                                    // error; without a bundle the path-specific 78 or 80
                                                    // is used.
                                                    billingClient.sendBillingEvent(BillingEventFactory.create(responseBundle != null ? 23 : missingBundleEventCode, 2, resultFor));
                                                    billingClient.notifyResult(resultFor);
                                                    return;
                                                }
                                                // On success the PendingIntent under BUY_INTENT is
                                                // handed to ProxyBillingActivity, started from this
                                                // activity; this method returns right after and does
                                                // not wait for the purchase result.
                                                Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                                buyIntent.putExtra("BUY_INTENT", (PendingIntent) responseBundle.getParcelable("BUY_INTENT"));
                                                activity.startActivity(buyIntent);
                                                return;
                                            } catch (CancellationException | TimeoutException e) {
                                                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                failureResult = BillingResponse.SERVICE_TIMEOUT;
                                                failureEventCode = 4;
                                            } catch (Exception e2) {
                                                zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
                                                failureResult = BillingResponse.SERVICE_DISCONNECTED;
                                                failureEventCode = 5;
                                            }
                                            // Only the two catch paths reach here; success and
                                            // every earlier failure return first, so each failure
                                            // is reported once.
                                            billingClient.sendBillingEvent(BillingEventFactory.create(failureEventCode, 2, failureResult));
                                            billingClient.notifyResult(failureResult);
                                            return;
                                        } else {
                                            zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                            BillingResult productDetailsResult = BillingResponse.PRODUCT_DETAILS_NOT_SUPPORTED;
                                            billingClient.sendBillingEvent(BillingEventFactory.create(20, 2, productDetailsResult));
                                            billingClient.notifyResult(productDetailsResult);
                                            return;
                                        }
                                    } else {
                                        zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                                        BillingResult multiItemResult = BillingResponse.MULTI_ITEM_NOT_SUPPORTED;
                                        billingClient.sendBillingEvent(BillingEventFactory.create(19, 2, multiItemResult));
                                        billingClient.notifyResult(multiItemResult);
                                        return;
                                    }
                                } else {
                                    zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    BillingResult extraParamsResult = BillingResponse.FEATURE_NOT_SUPPORTED;
                                    billingClient.sendBillingEvent(BillingEventFactory.create(18, 2, extraParamsResult));
                                    billingClient.notifyResult(extraParamsResult);
                                    return;
                                }
                            } else {
                                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                                BillingResult subscriptionsResult = BillingResponse.SUBSCRIPTIONS_NOT_SUPPORTED;
                                billingClient.sendBillingEvent(BillingEventFactory.create(9, 2, subscriptionsResult));
                                billingClient.notifyResult(subscriptionsResult);
                                return;
                            }
                        } else {
                            // The event is built with code 12 and the same second argument 2 used
                            // by every event in this method.
                            BillingResult notConnectedResult = BillingResponse.CONNECTION_NOT_SET_UP;
                            billingClient.sendBillingEvent(BillingEventFactory.create(12, 2, notConnectedResult));
                        }
                    } else {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                } else {
                    throw null;
                }
            }
        }
    }
}
