/*
 * Top-level node names in the Firebase Realtime Database, shared as constants so readers and
 * writers use identical paths.
 */
package com.brararex.earn.Firebasedb;

public interface DBRefrences {

    String  wallet="Wallet";
    String  ads="ads";
    String  Settings="Settings";
    String  traction="traction";

    String  winwallet="Winwallet";
    String  requestmoney="requestmoney";
    String joined="joined";
    String lead="Leaderboard";
    String contact="Contact";
    String counter="Counter";
    String refercodes="refercode";
    String pie="Pievalue";

}
