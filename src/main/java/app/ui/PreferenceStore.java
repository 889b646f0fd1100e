/*
 * Lazily created shared instance that reads and writes strings in the SharedPreferences held by
 * its public field, which the getters and the setter dereference directly.
 */
package app.ui;

import android.content.SharedPreferences;

public class PreferenceStore {
    public SharedPreferences preferences;

    public static PreferenceStore instance;

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    public String getCoins() {
        // An absent key gives the empty string.
        return preferences.getString("save_coins", "");
    }
    public void setCoins(String coins) {
        // apply saves in the background, but getCoins sees the new value at once.
        preferences.edit().putString("save_coins", coins).apply();
    }

    public String getPurchase() {
        return preferences.getString("save_purchase", "");
    }

    public String getDownload() {
        return preferences.getString("save_download", "");
    }
}
