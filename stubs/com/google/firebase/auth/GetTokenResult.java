// Stand-in for Firebase Auth's GetTokenResult (the result of a successful get-token call); only
// its type is used.
package com.google.firebase.auth;

public class GetTokenResult {
}
