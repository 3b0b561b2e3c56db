package com.fenvelor.kisanapp.model;

/**
 * A bank account submitted earlier for a farmer, with the remark it was sent back with.
 */
public class Bank {
    private String IFSC_CODE;
    private String ACCOUNT_NO;
    private String INSERTED_ON;
    private String BANK_REMARKS;

    public String getIFSC_CODE() {
        return IFSC_CODE;
    }

    public String getACCOUNT_NO() {
        return ACCOUNT_NO;
    }

    public String getINSERTED_ON() {
        return INSERTED_ON;
    }

    public String getBANK_REMARKS() {
        return BANK_REMARKS;
    }
}
