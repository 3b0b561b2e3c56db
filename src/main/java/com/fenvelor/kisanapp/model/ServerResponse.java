package com.fenvelor.kisanapp.model;

/**
 * Status and Reason, as every answer of the server carries them. The other responses extend it.
 */
public class ServerResponse {
    public String Status;
    public String Reason;

    public String getStatus() {
        return Status;
    }

    public String getReason() {
        return Reason;
    }
}
