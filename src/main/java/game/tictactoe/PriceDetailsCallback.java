/*
 * Fills the purchase screen's price view from a product-details result. Each returned product
 * whose a() string equals the activity's productId writes its price JSON field into priceView. The
 * result code is not checked, and a null or empty list leaves the view unchanged.
 */
package game.tictactoe;

import com.android.billingclient.api.SkuDetails;
import com.obrelio.livecall.hotgirls.activity.InAppActivity;

import java.util.Iterator;
import java.util.List;

public class PriceDetailsCallback implements q1.i_2 {
    public final InAppActivity activity;

    @Override
    public void a(q1.e_2 billingResult, List<SkuDetails> list) {
        if (list != null && !list.isEmpty()) {
            Iterator<SkuDetails> it = list.iterator();
            while (it.hasNext()) {
                SkuDetails skuDetails = it.next();
                // If several products match, the last one's price is what remains shown.
                if (skuDetails.a().equals(activity.productId)) {
                    activity.priceView.setText(skuDetails.b.optString("price"));
                }
            }
        }
    }

    public PriceDetailsCallback(InAppActivity inAppActivity) {
        activity = inAppActivity;
    }
}
