// Stand-in for FirebaseApp.initializeApp(Context): records the application the app's services
// (database.DatabaseClient) belong to.
package bootstrap;

import android.app.Application;
import android.content.Context;

public final class ServiceInitializer {
  // The application last initialized.
  public static Context application;

  public static Object initialize(Context context) {
    application = context instanceof Application ? context : context.getApplicationContext();
    return application;
  }
}
