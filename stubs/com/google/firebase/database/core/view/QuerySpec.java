// Stand-in for the realtime database's QuerySpec: a path with query params (null: the default,
// plain query of the path).
package com.google.firebase.database.core.view;

import java.util.Objects;

import t5.j_2;

public final class QuerySpec {
  public final j_2 path;
  public final Object params;

  public QuerySpec(j_2 path, Object params) {
    this.path = path;
    this.params = params;
  }

  public static QuerySpec forPath(j_2 path) {
    return new QuerySpec(path, null);
  }

  public boolean isDefault() {
    return params == null;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof QuerySpec && path.equals(((QuerySpec) o).path)
        && Objects.equals(params, ((QuerySpec) o).params);
  }

  @Override
  public int hashCode() {
    return path.hashCode() * 31 + Objects.hashCode(params);
  }
}
