package com.dalrevan.xmcontainer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads images into a cache folder and reads them back from it. Each URL has one file there.
 */
public class BitmapManager {
    private static File cacheDir;

    public static void init(File dir) {
        cacheDir = dir;
        cacheDir.mkdirs();
    }

    private static File cacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()));
    }

    public static Bitmap getCachedBitmap(String url) {
        File file = cacheFile(url);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /**
     * Blocks while it downloads, so it must run off the UI thread.
     * @return the bitmap, or null when the download or the decoding fails
     */
    public static Bitmap downloadBitmap(String url) {
        return download(url, null);
    }

    private static Bitmap download(String url, final BitmapLoadListener listener) {
        // Written to a file of its own first, so a broken or a second download of the same URL never
        // stands in the cache.
        File part = null;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            part = File.createTempFile("download", ".part", cacheDir);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
                }
                int length = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read, total = 0;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        total += read;
                        if (listener != null && length > 0) {
                            final int percent = total * 100 / length;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(percent);
                                }
                            });
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            Bitmap bitmap = BitmapFactory.decodeFile(part.getPath());
            if (bitmap != null && part.renameTo(cacheFile(url))) {
                return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (part != null) part.delete();
        return null;
    }

    /**
     * From the cache when it is there, else downloaded off the UI thread. The listener hears on
     * the UI thread.
     */
    public static void load(final String url, final BitmapLoadListener listener) {
        Bitmap cached = getCachedBitmap(url);
        if (cached != null) {
            listener.onLoaded(cached, true);
            return;
        }
        new Thread("LoadBitmap") {
            @Override
            public void run() {
                final Bitmap bitmap = download(url, listener);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoaded(bitmap, bitmap != null);
                    }
                });
            }
        }.start();
    }

    /**
     * Shows the image at url in imageView. loadingImage shows meanwhile and failedImage when it
     * fails, each only when given; listener, when given, hears the load too.
     */
    public static void loadImage(final ImageView imageView, Drawable loadingImage, final Drawable failedImage,
                                 final BitmapLoadListener listener, String url) {
        if (loadingImage != null) {
            imageView.setImageDrawable(loadingImage);
        }
        load(url, new BitmapLoadListener() {
            @Override
            public void onProgress(int progress) {
                if (listener != null) listener.onProgress(progress);
            }

            @Override
            public void onLoaded(Bitmap bitmap, boolean success) {
                if (success) imageView.setImageBitmap(bitmap);
                else if (failedImage != null) imageView.setImageDrawable(failedImage);
                if (listener != null) listener.onLoaded(bitmap, success);
            }
        });
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
