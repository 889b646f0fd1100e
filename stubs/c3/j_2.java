// Stand-in for datatransport's CCT BatchedLogRequest (obfuscated c3.j_2): the batch posted as the request
// body; the JSON encoder (i6.d_2) writes its public fields.
package c3;

import java.util.List;

public final class j_2 {
  public final List<Object> logRequest;

  public j_2(List<Object> logRequest) {
    this.logRequest = logRequest;
  }
}
