// Stand-in for the realtime database's TokenProvider (same as t5.a_2), with the types of its
// token-change and get-token listeners.
package com.google.firebase.database.core;

public interface TokenProvider extends t5.a_2 {
  interface TokenChangeListener {
  }

  interface GetTokenCompletionListener {
  }
}
