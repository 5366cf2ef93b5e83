/*
 * Wraps Toast so that callers show a short message with the context given at construction.
 */
package com.brareto.providerspare.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages to the user.
 */
public class Toaster {
    private Context context;

    public Toaster(Context context) {
        this.context = context;
    }

    public void makeToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
