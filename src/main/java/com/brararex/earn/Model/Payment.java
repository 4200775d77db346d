/*
 * Holds a withdrawal request's payee name, mobile, bank account and code, user id, payment type
 * and status. Every field is a string set one at a time, so a request for 60 is stored as "60",
 * not as a number.
 */
package com.brararex.earn.Model;

public class Payment {
    private String amount, mobile, name, account, ifc, uid, type, status;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setIfc(String ifc) {
        this.ifc = ifc;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
