/*
 * Runs one HTTP GET on a background thread, reads the whole body as text and passes it to
 * parseResponse on that same thread. The outcome is then posted to the main looper, where finish
 * dismisses the optional dialog and calls the subclass hooks. Set the chained setters before
 * execute: execute reads showLoading, and finish later reads showErrorToast. A non-2xx status, an
 * I/O error or an exception from parseResponse each end in onFinished(null).
 */
package com.dalrevan.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET off the UI thread. parseResponse runs there too; onSuccess and onFinished, or on any
 * failure onFinished(null), run on the UI thread.
 */
public class HttpTask {
    /**
     * Used both for the progress dialog and for the failure toast.
     */
    final Context tokenContext;
    final String url;
    /**
     * By default a failure shows a toast, and no dialog appears unless it is asked for.
     */
    private boolean showErrorToast = true;
    private boolean showLoading = false;
    private ProgressDialog loadingDialog;

    public HttpTask(Context tokenContext, String url) {
        this.tokenContext = tokenContext;
        this.url = url;
    }

    public HttpTask setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
        return this;
    }

    public HttpTask setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    /**
     * The dialog is created here, before the worker thread starts, and kept in loadingDialog so
     * that finish can dismiss it.
     */
    public void execute() {
        if (showLoading) {
            loadingDialog = ProgressDialog.show(tokenContext, null, "请稍候");
        }
        new Thread("HttpTask") {
            @Override
            public void run() {
                Object result = null;
                Exception error = null;
                try {
                    // The network read and the parsing share one try, so an exception from either
                    // one becomes the error that is passed on.
                    result = parseResponse(get());
                } catch (Exception e) {
                    error = e;
                }
                // Copied into final locals because the anonymous Runnable can capture only final
                // variables, and result and error are reassigned above.
                final Object finalResult = result;
                final Exception finalError = error;
                // A Handler on the main looper moves finish onto the UI thread, where the dialog,
                // the toast and the hooks run.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        finish(finalResult, finalError);
                    }
                });
            }
        }.start();
    }

    private String get() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each time out after 15000 ms, and a timeout surfaces as an
        // IOException, which counts as a failure.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            // Integer division keeps only the hundreds digit: 200 and 204 give 2 and pass, while
            // 304 gives 3 and 404 gives 4, so both throw.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
            }
            // The body is buffered whole and decoded as UTF-8, whatever charset the server
            // declares.
            return body.toString("UTF-8");
        } finally {
            // Runs on success and on every throw, so the connection is released either way.
            connection.disconnect();
        }
    }

    private void finish(Object result, Exception error) {
        // Null unless showLoading was true when execute ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Success is decided by a null error, not by the result, so parseResponse may return null
        // and the call still counts as a success.
        if (error == null) {
            onSuccess(result);
            onFinished(result);
        } else {
            error.printStackTrace();
            if (showErrorToast) {
                Toast.makeText(tokenContext, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
            // onFinished runs on both paths, so it is the place for cleanup that must always
            // happen.
            onFinished(null);
        }
    }

    /**
     * Runs off the UI thread; what it throws fails the task.
     */
    protected Object parseResponse(String response) throws Exception {
        // By default the raw response text becomes the result unchanged.
        return response;
    }

    protected void onSuccess(Object result) {
    }

    protected void onFinished(@Nullable Object result) {
    }
}
