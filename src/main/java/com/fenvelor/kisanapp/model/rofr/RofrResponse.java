/*
 * A farmer list answer shaped exactly like KisanDetails, adding nothing.
 */
package com.fenvelor.kisanapp.model.rofr;

import com.fenvelor.kisanapp.model.KisanDetails;

public class RofrResponse extends KisanDetails {
}
