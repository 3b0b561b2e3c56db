/*
 * Checks validateVerhoeff on valid, mistyped and malformed numbers.
 */
package com.fenvelor.kisanapp.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Verhoeff check that login and every Aadhaar field rest on.
 */
public class VerhoeffTest {

    @Test
    public void acceptsOnlyNumbersWhoseCheckDigitFits() {
        assertTrue(Verhoeff.validateVerhoeff("726018159082"));
        // For 2363 the digits from the right, 3 6 3 2, take check through 3, 1, 4, 0.
        assertTrue(Verhoeff.validateVerhoeff("2363"));
        assertFalse("a changed digit", Verhoeff.validateVerhoeff("726018159083"));
        assertFalse("two neighbours swapped", Verhoeff.validateVerhoeff("726081159082"));
        assertFalse(Verhoeff.validateVerhoeff(""));
        // A space fails the digits-only match.
        assertFalse(Verhoeff.validateVerhoeff("7260 18159082"));
    }
}
