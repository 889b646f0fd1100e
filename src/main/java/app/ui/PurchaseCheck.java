/*
 * An SKU counts as purchased only when it equals the one stored purchase string exactly.
 */
package app.ui;

public final class PurchaseCheck {
    public static boolean isPurchased(String sku) {
        if(PreferenceStore.getInstance().getPurchase().equals(sku)) {
            return true;
        } else {
            return false;
        }
    }
}
