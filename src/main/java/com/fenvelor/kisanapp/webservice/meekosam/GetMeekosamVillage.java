/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.fenvelor.kisanapp.webservice.meekosam;

public class GetMeekosamVillage {
}
