/*
 * A dashboard count type that declares no fields or methods.
 */
package com.fenvelor.kisanapp.model.dashboard;

public class DashboardCountModel {
}
