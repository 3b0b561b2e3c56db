package com.fenvelor.kisanapp.utils;

/**
 * Shows an Aadhaar number with all but its last four digits as 'X'.
 */
public class ChangeTransformationMethod_Aadhar extends ChangeTransformationMethod {

    @Override
    protected char mask(CharSequence source, int index) {
        return index < source.length() - 4 ? 'X' : source.charAt(index);
    }
}
