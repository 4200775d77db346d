/*
 * One row of the user's transaction list, such as a win or a withdrawal, with texts, a whole
 * amount and a win flag. Firebase fills and writes it through the no-argument constructor and the
 * getters and setters.
 */
package com.brararex.earn.Model;

public class History {
    private String title, desc, status;
    private int amount;
    private boolean is_win;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Firebase's bean mapping drops the is prefix from this getter, so the stored key is is_win,
     * the key the tests read back.
     */
    public boolean isIs_win() {
        return is_win;
    }

    public void setIs_win(boolean is_win) {
        this.is_win = is_win;
    }
}
