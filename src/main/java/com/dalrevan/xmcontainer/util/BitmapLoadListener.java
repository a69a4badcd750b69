package com.dalrevan.xmcontainer.util;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
    /**
     * @param process percent of the image read so far
     */
    void onProgress(int process);

    void onLoaded(Bitmap bitmap, boolean success);
}
