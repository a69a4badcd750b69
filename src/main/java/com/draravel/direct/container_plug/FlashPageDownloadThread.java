/*
 * Background thread that walks the flash page items received by FlashPageUriHandler and fetches
 * each item's image, one after another, through BitmapManager.downloadBitmap.
 */
package com.draravel.direct.container_plug;

import android.graphics.Bitmap;

import com.dalrevan.xmcontainer.util.BitmapManager;
import com.draravel.direct.container_plug.FlashPagePlug.FlashPageItem;

import java.util.ArrayList;

class FlashPageDownloadThread extends Thread{
    FlashPageDownloadThread(FlashPageUriHandler handler,String threadName, ArrayList<FlashPageItem> items){
        super(threadName);
        this.handler=handler;
        this.items=items;
    }
    final FlashPageUriHandler handler;
    final ArrayList<FlashPageItem> items;
    @Override
    public void run() {
        for(FlashPageItem item : items){
            // The bitmap is not kept here and is recycled at once; showFlashPage later reads the
            // image back through BitmapManager.getCachedBitmap.
            Bitmap bm = BitmapManager.downloadBitmap(item.url); // download bitmap
            if(bm!=null){
                bm.recycle();
            }
        }
    }
}
