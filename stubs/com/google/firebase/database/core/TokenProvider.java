// Stand-in for the realtime database's TokenProvider, with the types of its
// token-change and get-token listeners.
package com.google.firebase.database.core;

public interface TokenProvider {
  interface TokenChangeListener {
  }

  interface GetTokenCompletionListener {
  }
}
