/*
 * Pairs a date with a spin count; the tests read it under the user's counter node and see 1 after
 * one spin.
 */
package com.brararex.earn.Model;

import java.util.Date;

public class Today_attemp {
    private Date date;
    private int count;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
