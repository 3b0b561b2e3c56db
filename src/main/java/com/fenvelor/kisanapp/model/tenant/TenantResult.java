/*
 * A farmer list answer shaped exactly like KisanDetails, adding nothing.
 */
package com.fenvelor.kisanapp.model.tenant;

import com.fenvelor.kisanapp.model.KisanDetails;

public class TenantResult extends KisanDetails {
}
