/*
 * Shows network failures to the user. handleError turns a server error body into a dialog, and
 * shows the raw text instead when it cannot be parsed. handleClientError maps the exception from a
 * failed call to a toast. For a refused connection it pings on a background thread to check
 * general internet reachability, then posts the toast back to the main thread. All methods are
 * static; the instance fields are filled only by Gson parsing.
 */
package in.pelvenix.retailslip.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public class RetrofitError {

    /**
     * Filled by Gson from JSON keys with the same names; only errorTitle is ever displayed.
     */
    int code;
    String errorTitle;
    String errorDescription;

    public static void handleError(final Context contextt, String errorString) {
        RetrofitError retrofitError;
        try {
            Gson gson = new Gson();
            // Gson returns null for an empty body, which is why the message below checks for null.
            retrofitError = gson.fromJson(errorString, RetrofitError.class);
        } catch (Exception e) {
            Toast.makeText(contextt, "Failed to read network response", Toast.LENGTH_SHORT).show();
            new AlertDialog.Builder(contextt)
                    .setTitle("ERROR - Contact Admin")
                    .setMessage(errorString)
                    .setCancelable(true)
                    .show();
            return;
        }
        // Shows errorTitle followed by a newline; code and errorDescription are parsed but not
        // shown.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(contextt)
                .setCancelable(true)
                .setTitle("SERVER ERROR!!")
                .setMessage((retrofitError == null ? "" : retrofitError.errorTitle) + "\n");
        alertDialog.show();
    }


    /**
     * Must run on the main thread, because every case except ConnectException shows its toast or
     * dialog directly.
     */
    public static void handleClientError(final Context contextt, Throwable t) {
        try {
            // UnknownHostException, ConnectException, SocketTimeoutException and SSLException are
            // all IOExceptions, so the generic canceled check has to come after them to avoid
            // catching them first.
            if (t instanceof UnknownHostException) {
                // No internet connection
                Toast.makeText(contextt, "No internet connection. Please check your network.", Toast.LENGTH_SHORT).show();
            } else if (t instanceof ConnectException) {
                // Tell an unreachable server apart from a missing internet connection (the ping waits, so off the UI thread)
                new Thread(() -> {
                    boolean reachable = isInternetReachable();
                    // Toasts must be shown from the main thread, so the result is posted there
                    // through a Handler on the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (reachable)
                            Toast.makeText(contextt, "Server is unreachable. Please try again later.", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(contextt, "No internet connection. Please check your network.", Toast.LENGTH_SHORT).show();
                    });
                }).start();
            } else if (t instanceof SocketTimeoutException) {
                // Timeout error
                Toast.makeText(contextt, "Request timed out. Slow Internet. Please check your internet or try again.", Toast.LENGTH_SHORT).show();
            } else if (t instanceof SSLException) {
                // SSL exception (security error)
                Toast.makeText(contextt, "SSL Exception. Security error. Please check your network security.", Toast.LENGTH_SHORT).show();
            } else if (t instanceof IOException && t.getMessage() != null && t.getMessage().contains("Canceled")) {
                // Request cancellation
                Toast.makeText(contextt, "Request was canceled. Please try again.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(contextt, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                new AlertDialog.Builder(contextt)
                        .setTitle("ERROR - Contact Admin")
                        .setMessage(t.getMessage())
                        .setCancelable(true)
                        .show();
            }

        } catch (Exception e) {
            // Any exception thrown while showing these messages ends in this toast.
            Toast.makeText(contextt, "Failed to read network response", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs the system ping binary once against a fixed public host and blocks until it exits. Exit
     * code 0 means a reply came back; any failure to run it counts as unreachable. Because it
     * blocks, callers must stay off the main thread.
     */
    public static boolean isInternetReachable() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("/system/bin/ping -c 1 8.8.8.8");
            int exitValue = process.waitFor();
            return (exitValue == 0);
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null)
                process.destroy();
        }
    }

}
