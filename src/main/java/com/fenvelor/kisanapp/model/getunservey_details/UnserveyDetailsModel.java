/*
 * A farmer list answer shaped exactly like KisanDetails, adding nothing.
 */
package com.fenvelor.kisanapp.model.getunservey_details;

import com.fenvelor.kisanapp.model.KisanDetails;

public class UnserveyDetailsModel extends KisanDetails {
}
