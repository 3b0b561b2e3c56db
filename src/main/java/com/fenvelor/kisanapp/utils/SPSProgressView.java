/*
 * An AlertDialog whose content is a custom layout with a spinner, tinted with the app's primary
 * dark colour. The one-argument constructor applies ProgressDialogTheme, and onCreate builds the
 * view when the dialog is first shown.
 */
package com.fenvelor.kisanapp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.fenvelor.kisanapp.R;

public class SPSProgressView extends AlertDialog {

    Context context;

    public SPSProgressView(Context context) {
        this(context, R.style.ProgressDialogTheme);
        this.context = context;
    }

    public SPSProgressView(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called in onCreate, which runs on first show(), so the layout replaces the default
        // AlertDialog content.
        setContentView(R.layout.progress_view);
        setCanceledOnTouchOutside(false);

        ProgressBar progressView = findViewById(R.id.progress_view);

        if (progressView != null) {
            // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the tint.
            progressView.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        }

    }

}
