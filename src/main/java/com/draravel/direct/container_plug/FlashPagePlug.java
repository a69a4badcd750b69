/*
 * Shows a splash image from data that FlashPageUriHandler has cached; register installs that
 * handler. The handler stores the received JSON list under FLASH_PAGE_KEY and downloads the images
 * in the background. showFlashPage reads the list back and takes the first item whose time window
 * contains the current moment and whose image BitmapManager has cached. It then makes that image
 * the activity's whole content view.
 */
package com.draravel.direct.container_plug;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.dalrevan.xmcontainer.handler.uri.UriHandlerManager;
import com.dalrevan.xmcontainer.util.BitmapManager;

import java.io.Serializable;
import java.util.ArrayList;

public class FlashPagePlug {

    public static void register(Application application) {
        UriHandlerManager.addHandler(new FlashPageUriHandler(application));
    }
    /**
     * 在Activity中使用
     * @param activity
     * @return 是否成功显示FlashPage(本地缓存无图时不显示)
     */
    public static boolean showFlashPage(Activity activity){
        Application app = activity.getApplication();

        // restore List
        ArrayList<FlashPageItem> list = null;
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
            String listStr = sp.getString(FLASH_PAGE_KEY, null);
            Gson gson = new Gson();
            // Any failure reading or parsing the stored JSON is printed and leaves list null,
            // which ends in the false return below.
            list = gson.fromJson(listStr, new FlashPageStoredListToken().getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(list!=null && list.size()>0){
            long nowTimeStamp = System.currentTimeMillis();
            for(FlashPageItem item : list)
            if(nowTimeStamp>item.startTimeStamp && nowTimeStamp < item.endTimeStamp){
                String url = item.url;
                Bitmap bm = BitmapManager.getCachedBitmap(url);
                if(bm!=null){
                    // A recycled bitmap cannot be drawn, so the method gives up at once instead of
                    // trying the remaining items.
                    if(bm.isRecycled()){
                        return false;
                    }
                    ImageView iv = new ImageView(activity);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setImageBitmap(bm);
                    iv.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                    // A tap leads away only when the item has a non-empty targeturl; otherwise no
                    // click handler is set.
                    activity.setContentView(iv);

                    String targeturl = item.targeturl;
                    if(!TextUtils.isEmpty(targeturl))
                        iv.setOnClickListener(new FlashPageClickListener(activity, targeturl));
                    return true; // show flashPage
                }
            }
        }
        return false; // no cache, not show flashPage
    }

    final static String FLASH_PAGE_KEY = "Key_FlashPage";

    /**
     * One stored entry, filled by Gson from the JSON field names. The time stamps are compared
     * with System.currentTimeMillis, so they are epoch milliseconds.
     */
    static class FlashPageItem implements Serializable {
        String url;
        String targeturl;
        long startTimeStamp;
        long endTimeStamp;

        private FlashPageItem() {
        }
    }

}
