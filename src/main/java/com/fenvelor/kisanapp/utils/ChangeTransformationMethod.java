/*
 * Masks text as it is drawn by returning a view over the source rather than a copy. The length
 * follows the source, and each character is asked of mask when it is read, so later edits show
 * through. Subclasses override only mask to choose what each position shows.
 */
package com.fenvelor.kisanapp.utils;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Shows every character as '*'. Only what is drawn changes; getText() still returns the typed text.
 */
public class ChangeTransformationMethod implements TransformationMethod {

    @Override
    public CharSequence getTransformation(final CharSequence source, View view) {
        return new CharSequence() {
            @Override
            public int length() {
                return source.length();
            }

            @Override
            public char charAt(int index) {
                return mask(source, index);
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                // Built from charAt, so this copy is masked too; end is exclusive, so (0, 3) gives
                // three characters.
                StringBuilder shown = new StringBuilder();
                for (int i = start; i < end; i++) {
                    shown.append(charAt(i));
                }
                return shown;
            }

            @Override
            public String toString() {
                return subSequence(0, length()).toString();
            }
        };
    }

    protected char mask(CharSequence source, int index) {
        return '*';
    }

    /**
     * Nothing happens on focus change, since the masking does not depend on focus.
     */
    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
