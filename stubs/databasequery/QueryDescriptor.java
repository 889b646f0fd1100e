// Stand-in for the realtime database's QuerySpec: a path with query params (null: the default,
// plain query of the path).
package databasequery;

import java.util.Objects;

import t5.j_2;

public final class QueryDescriptor {
  public final j_2 path;
  public final Object params;

  public QueryDescriptor(j_2 path, Object params) {
    this.path = path;
    this.params = params;
  }

  public static QueryDescriptor forPath(j_2 path) {
    return new QueryDescriptor(path, null);
  }

  public boolean isDefault() {
    return params == null;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof QueryDescriptor && path.equals(((QueryDescriptor) o).path)
        && Objects.equals(params, ((QueryDescriptor) o).params);
  }

  @Override
  public int hashCode() {
    return path.hashCode() * 31 + Objects.hashCode(params);
  }
}
