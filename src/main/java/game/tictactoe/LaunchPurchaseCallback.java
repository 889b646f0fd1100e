/*
 * Handles the result of a product-details query by launching a purchase for the first product
 * returned. On result code 0 with a non-empty list, it builds a one-item parameter object and
 * checks it against the boolean fields of the activity's billing client. It then assembles a
 * Bundle of extras and runs a callable on the client, waiting up to 5000 ms for a Bundle that
 * holds a PendingIntent. A zero response code in that Bundle starts ProxyBillingActivity with the
 * intent. A non-zero code, an unsupported case, a timeout or an exception is passed to the
 * client's f method instead, and a failed query or an empty list shows a short toast.
 */
package game.tictactoe;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.obrelio.livecall.hotgirls.activity.InAppActivity;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import q1.n_2;
import q1.r_2;
import q1.u_2;

public class LaunchPurchaseCallback implements q1.i_2 {
    /**
     * The activity whose billingClient field and launching Intent are read when results arrive.
     */
    public final InAppActivity activity;

    @Override
    public void a(q1.e_2 billingResult, List<SkuDetails> list) {
        Toast toast;
        // Only result code 0 goes on to a purchase; any other code shows " Error " followed by the
        // result's b text.
        if (billingResult.a == 0) {
            // A null or empty list falls through to the toast, while every purchase path returns
            // before toast.show().
            if (list == null || list.size() <= 0) {
                toast = Toast.makeText(activity.getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT);
            } else {
                // Only the first product is bought, even when the query returned several.
                SkuDetails firstDetails = list.get(0);
                ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                skuDetailsList.add(firstDetails);
                // The list holds exactly one element here, so the block for more than one item is
                // skipped; a null first entry still throws "SKU cannot be null.".
                if (skuDetailsList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                int size = skuDetailsList.size();
                for (int i = 0; i < size; i++) {
                    if (skuDetailsList.get(i) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                // For several products, each must match the first one's b() and c() strings,
                // unless either side's b() is play_pass_subs.
                if (skuDetailsList.size() > 1) {
                    SkuDetails first = skuDetailsList.get(0);
                    String firstType = first.b();
                    int typeCount = skuDetailsList.size();
                    for (int i = 0; i < typeCount; i++) {
                        SkuDetails other = skuDetailsList.get(i);
                        if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs") && !firstType.equals(other.b())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String firstPackage = first.c();
                    int packageCount = skuDetailsList.size();
                    for (int i = 0; i < packageCount; i++) {
                        SkuDetails other = skuDetailsList.get(i);
                        if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs") && !firstPackage.equals(other.c())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                q1.d_2 flowParams = new q1.d_2();
                // Flag a is true when the first product's c() string is non-empty.
                flowParams.a = !skuDetailsList.get(0).c().isEmpty();
                // The other optional fields start empty and g is false, so in this flow only flag
                // a can make hasExtraParams true.
                flowParams.b = null;
                flowParams.d = null;
                flowParams.c = null;
                flowParams.e = 0;
                flowParams.f = skuDetailsList;
                flowParams.g = false;
                InAppActivity inAppActivity = activity;
                // The cast to the concrete client type exposes the boolean fields and helper
                // methods that the checks below read.
                com.android.billingclient.api.b_2 billingClient = (com.android.billingclient.api.b_2) inAppActivity.billingClient;
                q1.e_2 failure;
                // Each unsupported case in this labelled block assigns failure and breaks out, so
                // the single f(failure) call after the block reports whichever check failed; paths
                // that start the activity or report a response code return instead.
                launch: {
                    // When a() is false, no intent is built and failure becomes n_2.l.
                    if (billingClient.a()) {
                        ArrayList skus = new ArrayList();
                        skus.addAll(flowParams.f);
                        SkuDetails skuDetails = (SkuDetails) skus.get(0);
                        String skuType = skuDetails.b();
                        // A product whose type is subs needs the client's h flag, or the launch
                        // fails with n_2.n.
                        if (skuType.equals("subs") && !billingClient.h) {
                            zza.zzk("BillingClient", "Current client doesn't support subscriptions.");
                            failure = n_2.n;
                            break launch;
                        }
                        boolean hasExtraParams = false;
                        if (flowParams.g || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a) {
                            hasExtraParams = true;
                        }
                        // Extra params need the client's j flag; with flag a set and j false, the
                        // launch fails with n_2.g.
                        if (hasExtraParams && !billingClient.j) {
                            zza.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                            failure = n_2.g;
                            break launch;
                        }
                        // More than one product needs the o flag.
                        if (skus.size() > 1 && !billingClient.o) {
                            zza.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                            failure = n_2.o;
                            break launch;
                        }
                        // Joins the products' string forms with ", ", so two items give "A, B";
                        // the text is used only in log and error messages.
                        String skuList = "";
                        for (int i = 0; i < skus.size(); i++) {
                            String previous = String.valueOf(skuList);
                            String current = String.valueOf(skus.get(i));
                            StringBuilder sb = new StringBuilder(previous.length() + current.length());
                            sb.append(previous);
                            sb.append(current);
                            skuList = sb.toString();
                            if (i < skus.size() - 1) {
                                skuList = String.valueOf(skuList).concat(", ");
                            }
                        }
                        String skuListText = String.valueOf(skuList);
                        int listLength = skuListText.length();
                        int typeLength = skuType.length();
                        // The extra 41 characters of capacity cover the two fixed literals, 28 +
                        // 13.
                        StringBuilder message = new StringBuilder(listLength + 41 + typeLength);
                        message.append("Constructing buy intent for ");
                        message.append(skuListText);
                        message.append(", item type: ");
                        message.append(skuType);
                        zza.zzj("BillingClient", message.toString());
                        Callable callable;
                        // Flag j selects the u_2 callable built with the extras Bundle; otherwise
                        // r_2 is built from the product and its type alone.
                        if (billingClient.j) {
                            // Starts from the Bundle returned by zza.zze for the params and client
                            // fields, then adds per-product lists to it.
                            Bundle extras = zza.zze(flowParams, billingClient.k, billingClient.p, billingClient.b);
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> offerIds = new ArrayList<>();
                            ArrayList<Integer> offerTypes = new ArrayList<>();
                            ArrayList<String> serializedDocids = new ArrayList<>();
                            int skuCount = skus.size();
                            boolean hasOfferIdTokens = false;
                            boolean hasOfferIds = false;
                            boolean hasOfferTypes = false;
                            boolean hasSerializedDocids = false;
                            // Each list gets one entry per product, empty ones included, so
                            // positions follow product order; the has* flags record whether any
                            // entry is non-empty, and only then is that list put in the Bundle.
                            for (int i = 0; i < skuCount; i++) {
                                SkuDetails item = (SkuDetails) skus.get(i);
                                if (!item.b.optString("skuDetailsToken").isEmpty()) {
                                    skuDetailsTokens.add(item.b.optString("skuDetailsToken"));
                                }
                                String originalJson = item.a;
                                String offerIdToken = "";
                                // An unparsable JSON string leaves the token empty rather than
                                // stopping the launch.
                                try {
                                    offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                } catch (JSONException ignored) {
                                }
                                String offerId = item.b.optString("offer_id");
                                int offerType = item.b.optInt("offer_type");
                                String serializedDocid = item.b.optString("serializedDocid");
                                offerIdTokens.add(offerIdToken);
                                hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                offerIds.add(offerId);
                                hasOfferIds |= !TextUtils.isEmpty(offerId);
                                offerTypes.add(Integer.valueOf(offerType));
                                hasOfferTypes |= offerType != 0;
                                hasSerializedDocids |= !TextUtils.isEmpty(serializedDocid);
                                serializedDocids.add(serializedDocid);
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            // Offer id tokens need the m flag; without it the launch fails with
                            // n_2.h before any request is made.
                            if (hasOfferIdTokens) {
                                if (!billingClient.m) {
                                    failure = n_2.h;
                                    break launch;
                                }
                                extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            }
                            if (hasOfferIds) {
                                extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                            }
                            if (hasOfferTypes) {
                                extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                            }
                            if (hasSerializedDocids) {
                                extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                            }
                            // Records whether a package name was put, which the API version choice
                            // below depends on.
                            boolean hasSkuPackageName = false;
                            if (!TextUtils.isEmpty(skuDetails.c())) {
                                extras.putString("skuPackageName", skuDetails.c());
                                hasSkuPackageName = true;
                            }
                            // TextUtils.isEmpty(null) is true, so no account name is ever put.
                            if (!TextUtils.isEmpty(null)) {
                                extras.putString("accountName", null);
                            }
                            // The first product goes to the callable directly; only the rest are
                            // listed as additional SKUs and types, aligned by index.
                            if (skus.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                for (int i = 1; i < skus.size(); i++) {
                                    additionalSkus.add(((SkuDetails) skus.get(i)).a());
                                    additionalSkuTypes.add(((SkuDetails) skus.get(i)).b());
                                }
                                extras.putStringArrayList("additionalSkus", additionalSkus);
                                extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                            // A PROXY_PACKAGE extra on the activity's launching Intent is
                            // forwarded with that package's versionName, or with "package not
                            // found" when the package manager does not know the package.
                            if (!TextUtils.isEmpty(inAppActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = inAppActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                                extras.putString("proxyPackage", proxyPackage);
                                try {
                                    extras.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException notFound) {
                                    extras.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // Picks 15 when flag n is set and a package name was put; otherwise it
                            // picks 9 when k is set, 7 when params flag g is set, and 6 in all
                            // other cases. Because g is false here, the non-15 result is 9 or 6.
                            int apiVersion = (!billingClient.n || !hasSkuPackageName) ? billingClient.k ? 9 : flowParams.g ? 7 : 6 : 15;
                            callable = new u_2(billingClient, apiVersion, skuDetails, skuType, flowParams, extras);
                        } else {
                            callable = new r_2(billingClient, skuDetails, skuType);
                        }
                        // The callable runs through h with a 5000 ms limit, and the Future is also
                        // waited on for at most 5000 ms here.
                        Future future = billingClient.h(callable, 5000L, null, billingClient.c);
                        try {
                            Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            // Both values come from the returned Bundle; a non-zero code is
                            // wrapped in a new result object, passed to f, and returns without
                            // starting any activity.
                            int responseCode = zza.zza(bundle, "BillingClient");
                            String debugMessage = zza.zzh(bundle, "BillingClient");
                            if (responseCode != 0) {
                                // Capacity 52 is the 41-character literal plus up to 11 characters
                                // for an int such as -2147483648.
                                StringBuilder errorMessage = new StringBuilder(52);
                                errorMessage.append("Unable to buy item, Error response code: ");
                                errorMessage.append(responseCode);
                                zza.zzk("BillingClient", errorMessage.toString());
                                q1.e_2 errorResult = new q1.e_2();
                                errorResult.a = responseCode;
                                errorResult.b = debugMessage;
                                billingClient.f(errorResult);
                                return;
                            }
                            // On success the BUY_INTENT PendingIntent is handed to
                            // ProxyBillingActivity, which is started from the purchase screen.
                            Intent intent = new Intent(inAppActivity, ProxyBillingActivity.class);
                            intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                            inAppActivity.startActivity(intent);
                        } catch (TimeoutException | CancellationException timeout) {
                            int length = skuListText.length();
                            // Capacity 68 is the three fixed literals, 39 + 11 + 18, plus the SKU
                            // text; the exception branch uses 69 because its first literal is one
                            // character longer.
                            StringBuilder timeoutMessage = new StringBuilder(length + 68);
                            timeoutMessage.append("Time out while launching billing flow: ");
                            timeoutMessage.append("; for sku: ");
                            timeoutMessage.append(skuListText);
                            timeoutMessage.append("; try to reconnect");
                            zza.zzk("BillingClient", timeoutMessage.toString());
                            failure = n_2.m;
                            break launch;
                        } catch (Exception exception) {
                            int length = skuListText.length();
                            StringBuilder exceptionMessage = new StringBuilder(length + 69);
                            exceptionMessage.append("Exception while launching billing flow: ");
                            exceptionMessage.append("; for sku: ");
                            exceptionMessage.append(skuListText);
                            exceptionMessage.append("; try to reconnect");
                            zza.zzk("BillingClient", exceptionMessage.toString());
                            failure = n_2.l;
                            break launch;
                        }
                        // Reached only after the buy activity has been started.
                        return;
                    }
                    failure = n_2.l;
                }
                // Every break out of the labelled block arrives here with failure already set.
                billingClient.f(failure);
                return;
            }
        } else {
            toast = Toast.makeText(activity.getApplicationContext(), " Error " + billingResult.b, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public LaunchPurchaseCallback(InAppActivity inAppActivity) {
        activity = inAppActivity;
    }
}
