// Stand-in for the realtime database's AndroidPlatform (placed in app.analytics by the sources);
// type only.
package app.analytics;

public class AnalyticsComponent {
}
