// Stand-in for datatransport's MetadataBackendRegistry (obfuscated e3.g_2): SwitchHolder kind 8 builds it
// from a context and a creation-context factory; nothing reads either, so it keeps neither.
package e3;

import android.content.Context;

public class g_2 {
  public g_2(Context context, e_2 creationContextFactory) {
  }
}
