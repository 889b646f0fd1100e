package app.ui;

/**
 * Process-wide config singleton, created lazily by the grid screens.
 */
public class AppConfig {
    /**
     * Null until first assigned; nothing in this class creates or resets it.
     */
    public static AppConfig instance;

    public AppConfig() {
    }
}
