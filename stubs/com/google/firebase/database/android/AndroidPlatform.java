// Stand-in for the realtime database's AndroidPlatform (placed in app.analytics by the sources);
// type only.
package com.google.firebase.database.android;

public class AndroidPlatform {
}
