/*
 * Holds the two service base URLs. Each ends in a slash, which Retrofit requires so that relative
 * endpoint paths append to it.
 */
package com.fenvelor.kisanapp.webservice;

public class Configuration {
    public static final String BASE_URL="https://portal.example/PMKisanAPP/api/Mobile/";
    public static final String BASE_URL_MEEKOSAM="https://devserver.example/MeekosamGApp/api/Mobile/";
}
