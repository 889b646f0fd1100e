// Stand-in for FirebaseApp.initializeApp(Context): records the application the app's services
// (com.google.firebase.database.FirebaseDatabase) belong to.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

public final class FirebaseApp {
  // The application last initialized.
  public static Context application;

  public static Object initializeApp(Context context) {
    application = context instanceof Application ? context : context.getApplicationContext();
    // Returns the context here; Firebase returns a FirebaseApp.
    return application;
  }
}
