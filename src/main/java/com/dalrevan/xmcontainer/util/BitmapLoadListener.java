package com.dalrevan.xmcontainer.util;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
    /**
     * @param progress percent of the image read so far
     */
    void onProgress(int progress);

    void onLoaded(Bitmap bitmap, boolean success);
}
