/*
 * Version check answer, holding only the inherited Status and Reason.
 */
package com.fenvelor.kisanapp.model;

public class GetVersion extends ServerResponse {
}
