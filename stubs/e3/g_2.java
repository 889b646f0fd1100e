// Stand-in for datatransport's MetadataBackendRegistry (obfuscated e3.g_2): holds the context and the
// creation-context factory it is built from (SwitchHolder kind 8 builds it).
package e3;

import android.content.Context;

public class g_2 {
  public final Context a;
  public final e_2 b;

  public g_2(Context context, e_2 creationContextFactory) {
    this.a = context;
    this.b = creationContextFactory;
  }
}
