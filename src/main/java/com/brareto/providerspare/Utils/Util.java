/*
 * Static helpers used across screens: a connectivity check before requests, one toast for failed
 * calls, an email-format check and debug logging.
 */
package com.brareto.providerspare.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import com.brareto.providerspare.R;

import java.io.IOException;

public class Util {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Reports false when there is no active network at all, and also when one exists but is
        // not yet connected.
        return info != null && info.isConnected();
    }

    public static void handleException(Context context, Throwable t) {
        // Transport failures, which reach here as IOException, become the no_internet string;
        // other errors, such as HttpException, show their own localized message.
        String message = t instanceof IOException ? context.getString(R.string.no_internet) : t.getLocalizedMessage();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void onPrintLog(Object message) {
        Log.d("providerspare", String.valueOf(message));
    }
}
