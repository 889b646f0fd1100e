/*
 * Sells the single product "in_app" through a Play Billing client whose implementation fields are
 * used directly. onCreate builds a client with this activity as its q1.g_2 and calls d with a
 * listener. On OK, that listener processes any purchases returned by b("inapp"), or removes the
 * "save_purchase" flag when there are none, and then asks c for price details. The premium button
 * runs launchPurchase, building a new client first when a() returns false. Purchase lists reaching
 * e or the query go to handlePurchases, which acknowledges this product's purchases or records
 * "save_purchase" as "1". onDestroy takes the client apart field by field.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.R;
import com.google.android.gms.internal.play_billing.zza;
import game.tictactoe.SharedCallback;
import game.tictactoe.LoadingDialog;
import game.tictactoe.PriceDetailsCallback;
import game.tictactoe.LaunchPurchaseCallback;
import app.ui.PreferenceStore;
import app.ui.PurchaseCheck;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The client built in onCreate receives this activity as its q1.g_2, so that client's purchase
 * results arrive in e.
 */
public class InAppActivity extends androidx.appcompat.app.AppCompatActivity implements q1.g_2 {
    public BillingClient billingClient;
    public TextView priceView;
    /**
     * Only this id is requested, and only purchases whose first product id equals it are handled.
     */
    public String productId = "in_app";
    /**
     * Receives the result of acknowledging a purchase.
     */
    public q1.b_2 purchaseListener = new q1.b_2() {

        @Override
        public void a(q1.e_2 result) {
            // Only an a of 0 stores the flag, shows the toast and closes the screen. Any other
            // result is dropped, and the screen stays open.
            if (result.a == 0) {
                PreferenceStore.getInstance().preferences.edit().putString("save_purchase", "1").apply();

                Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                InAppActivity.this.finish();

            }
        }
    };

    /**
     * Static, so the callback classes can call it with the activity. It passes a one-item list of
     * productId and the type "inapp" to c, together with a LaunchPurchaseCallback.
     */
    public static void launchPurchase(InAppActivity activity) {
        List<String> skuList = new ArrayList<>();
        skuList.add(activity.productId);

        ArrayList<String> copy = new ArrayList<>(skuList);
        q1.h_2 params = new q1.h_2();
        params.a = "inapp";
        params.b = copy;
        activity.billingClient.c(params, new LaunchPurchaseCallback(activity));
    }

    @Override
    public void e(q1.e_2 result, List<Purchase> list) {
        int responseCode = result.a;
        // An OK result with a null list is ignored. ITEM_ALREADY_OWNED instead processes the list
        // found in the a field of b("inapp"), so an owned item still goes through handlePurchases.
        if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            handlePurchases(list);
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            List<Purchase> purchases = billingClient.b("inapp").a;
            if (purchases != null) {
                handlePurchases(purchases);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same routing as the back press elsewhere in the app: the interstitial runs only when
        // isPurchased("") is true and adState is "0".
        if (!PurchaseCheck.isPurchased("")) {
            super.onBackPressed();
        }
        else {
            if (MainApp.getInstance().adState.equals("0")) {
                InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                    @Override
                    public void onAdProceed() {
                        finish();
                    }
                });
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app);
        priceView = findViewById(R.id.price);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Replaces the controller's shared dismiss listener so that an ad dismissal closes this
        // screen's dialog.
        InterstitialAdController.getInstance().dismissListener = new InterstitialAdController.AdDismissListener() {
            @Override
            public void onAdDismissed() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        };
        // Fallback that closes the dialog after 3000 ms even when no ad dismissal arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, 3000);


        findViewById(R.id.premium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When a() is false, the replacement client gets a SharedCallback as its listener
                // instead of this activity. Purchase results from that client therefore go to
                // SharedCallback, not to e.
                if (billingClient.a()) {

                    InAppActivity.launchPurchase(InAppActivity.this);

                } else {
                    billingClient = new BillingClientImpl(null, true, InAppActivity.this, new SharedCallback(InAppActivity.this));
                    billingClient.d(new q1.c_2() {
                        @Override
                        public void a(q1.e_2 result) {
                            if (result.a == BillingClient.BillingResponseCode.OK) {
                                InAppActivity.launchPurchase(InAppActivity.this);
                            } else {
                                // The toast shows the result's b field after the word "Error".
                                Toast.makeText(getApplicationContext(), "Error " + result.b, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void b() {

                        }
                    });
                }

            }
        });

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isPurchased("") true and adState "0", the ad flow starts, but finish below
                // still runs at once. onAdProceed later calls finish a second time.
                if (PurchaseCheck.isPurchased("")) {
                    if (MainApp.getInstance().adState.equals("0")) {
                        InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                            @Override
                            public void onAdProceed() {
                                finish();
                            }
                        });
                    }
                }

                InAppActivity.this.finish();
            }
        });

        // This activity is passed as both the context and the q1.g_2 listener.
        billingClient = new BillingClientImpl(null, true, this,this);
        billingClient.d(new q1.c_2() {
            @Override
            public void a(q1.e_2 result) {
                if (result.a == BillingClient.BillingResponseCode.OK) {
                    // A non-empty list goes through handlePurchases. An empty or null list removes
                    // the flag synchronously with commit, so the stored flag does not outlast the
                    // purchases the client returns.
                    final List<Purchase> purchases = billingClient.b("inapp").a;
                    if (purchases != null && purchases.size() > 0) {
                        handlePurchases(purchases);
                    } else {
                        PreferenceStore.getInstance().preferences.edit().remove("save_purchase").commit();
                    }
                    List<String> skuList = new ArrayList<>();
                    skuList.add(productId);

                    // The price request follows the purchase check in the same callback, and
                    // PriceDetailsCallback receives its result. Any exception is printed and
                    // otherwise ignored.
                    ArrayList<String> copy = new ArrayList<>(skuList);
                    try {
                        if (billingClient != null) {
                            q1.h_2 params = new q1.h_2();
                            params.a = "inapp";
                            params.b = copy;
                            billingClient.c(params, new PriceDetailsCallback(InAppActivity.this));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void b() {

            }
        });


        findViewById(R.id.term).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-legal.example/terms"));
                startActivity(browserIntent);
            }
        });

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-legal.example/privacy"));
                startActivity(browserIntent);
            }
        });


    }

    @Override
    public void onDestroy() {
        // super runs first. Then the client is torn down directly on BillingClientImpl fields: y
        // on d, release of g, unbind, clearing f, and shutdownNow on q.
        super.onDestroy();

        if (billingClient != null) {
            BillingClientImpl client = (BillingClientImpl) billingClient;
            try {
                client.d.y();

                if (client.g != null) {
                    q1.m_2 serviceConnection = client.g;
                    // Under the lock held on serviceConnection.a, c is cleared and b set to true
                    // before the unbind below.
                    synchronized (serviceConnection.a) {
                        serviceConnection.c = null;
                        serviceConnection.b = true;
                    }
                }
                // Unbinding needs both g and f, and g is nulled afterwards so the client holds no
                // stale connection.
                if (client.g != null && client.f != null) {
                    zza.zzj("BillingClient", "Unbinding from service.");
                    client.e.unbindService(client.g);
                    client.g = null;
                }
                client.f = null;
                if (client.q != null) {
                    client.q.shutdownNow();
                    client.q = null;
                }
            } catch (Exception e) {
                String message = String.valueOf(e);
                // The capacity is the message length plus 48, the exact length of the fixed
                // prefix. Exceptions are logged here, not rethrown.
                zza.zzk("BillingClient", new StringBuilder(message.length() + 48).append("There was an exception while ending connection: ").append(message).toString());
            } finally {
                // Runs whether or not a step above threw, so a always ends as 3.
                client.a = 3;
            }
        }
    }

    public final void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            List<String> skuGroup = new ArrayList<>();
            JSONObject object = purchase.c;
            // A productIds array takes priority over a single productId. With neither key,
            // skuGroup stays empty and get(0) below throws IndexOutOfBoundsException.
            if (object.has("productIds")) {
                JSONArray products = object.optJSONArray("productIds");
                if (products != null) {
                    for (int i = 0; i < products.length(); i++) {
                        skuGroup.add(products.optString(i));
                    }
                }
            } else if (object.has("productId")) {
                skuGroup.add(object.optString("productId"));
            }
            // Only the first product id is compared: ["in_app","x"] matches, but ["x","in_app"]
            // does not.
            boolean isSame = this.productId.equals(skuGroup.get(0));

            // purchaseState 4 maps to PENDING. Any other value maps to PURCHASED, including a
            // missing key, which defaults to 1.
            int pState = purchase.c.optInt("purchaseState", 1) != 4 ? Purchase.PurchaseState.PURCHASED : Purchase.PurchaseState.PENDING;

            if (isSame && pState == Purchase.PurchaseState.PURCHASED) {
                // A missing acknowledged key defaults to true, so such a purchase takes the
                // already-acknowledged branch.
                boolean val = purchase.c.optBoolean("acknowledged", true);

                if (!val) {
                    JSONObject object1 = purchase.c;
                    // Falls back to purchaseToken when token is absent. A blank result is caught
                    // by the isEmpty check below rather than by the throw.
                    String token = object1.optString("token", object1.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    q1.a_2 acknowledgeParams = new q1.a_2();
                    acknowledgeParams.a = token;
                    BillingClientImpl client = (BillingClientImpl) billingClient;
                    q1.e_2 billingResult;
                    // Checked in order: a() false, an empty token (logged), then k false. Each
                    // gives a fixed q1.n_2 result that goes straight to purchaseListener.
                    if (!client.a()) {
                        billingResult = q1.n_2.l;
                    } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                        zza.zzk("BillingClient", "Please provide a valid purchase token.");
                        billingResult = q1.n_2.i;
                    } else if (!client.k) {
                        billingResult = q1.n_2.b;
                    } else {
                        // The acknowledgement runs asynchronously and reports to the listener itself
                        if (client.h(new q1.r_2(client, acknowledgeParams, purchaseListener), 30000L, new q1.k_2(purchaseListener), client.e()) != null) {
                            // Only when h returns null does the loop fall through and hand the
                            // result of client.g() to the listener.
                            continue;
                        }
                        billingResult = client.g();
                    }
                    // The listener acts only when a is 0. Otherwise nothing is stored, and the
                    // loop moves to the next purchase.
                    purchaseListener.a(billingResult);
                } else {
                    // An already acknowledged purchase is recorded and the screen closed only
                    // while isPurchased("") returns true. Otherwise nothing is stored.
                    if (PurchaseCheck.isPurchased("")) {
                        PreferenceStore.getInstance().preferences.edit().putString("save_purchase", "1").apply();

                        Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                        // finish does not end the loop, so any remaining purchases are still
                        // processed.
                        InAppActivity.this.finish();

                    }
                }
            }
        }
    }
}
