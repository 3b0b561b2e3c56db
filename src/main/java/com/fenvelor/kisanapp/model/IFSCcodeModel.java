/*
 * Server answer for an IFSC code lookup: bank name, branch name and account number length, where
 * Accountlen reads 0 when the key is absent.
 */
package com.fenvelor.kisanapp.model;

public class IFSCcodeModel extends ServerResponse {
    private String Bankname;
    private String BankBranchname;
    private int Accountlen;

    public String getBankname() {
        return Bankname;
    }

    public String getBankBranchname() {
        return BankBranchname;
    }

    public int getAccountlen() {
        return Accountlen;
    }
}
