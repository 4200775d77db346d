/*
 * Read-only app settings: leaderboard text, policy page address, the bid per spin and the minimum
 * withdrawal amount.
 */
package com.brararex.earn.Model;

public class Setting {
    private String leaderboard, poilcyurl;
    private int bidValue, withdrawlimit;

    public String getLeaderboard() {
        return leaderboard;
    }

    public int getBidValue() {
        return bidValue;
    }

    public int getWithdrawlimit() {
        return withdrawlimit;
    }

    public String getPoilcyurl() {
        return poilcyurl;
    }
}
