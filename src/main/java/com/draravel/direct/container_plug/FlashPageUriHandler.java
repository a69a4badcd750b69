/*
 * Receives flash page lists by URI. When a URI's host and path together spell show/flashpage, its
 * data query parameter is parsed as a JSON list of items. A non-empty list is stored raw in the
 * default shared preferences, and its images are downloaded on a background thread.
 */
package com.draravel.direct.container_plug;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.dalrevan.xmcontainer.WebContainer;
import com.dalrevan.xmcontainer.handler.uri.UriHandler;
import com.draravel.direct.container_plug.FlashPagePlug.FlashPageItem;

import java.util.ArrayList;

final class FlashPageUriHandler implements UriHandler {
    FlashPageUriHandler(Application application) {
        this.application = application;
    }

    final Application application;

    /**
     * 处理 flashPage 的uri
     */
    @Override
    public boolean handleUri(WebContainer container, Uri uri) {
        // Host plus path: a URI with host show and path /flashpage gives show/flashpage.
        if("show/flashpage".equals(uri.getHost()+ uri.getPath())){
            try {
                String data = uri.getQueryParameter("data");
                ArrayList<FlashPageItem> list = new Gson().fromJson(data, new FlashPageUriListToken(this).getType());
                if(list!=null && list.size()>0){

                    // cache list
                    SharedPreferences sp =  PreferenceManager.getDefaultSharedPreferences(application);
                    // The raw data string is stored, not a reserialized list, so showFlashPage
                    // later parses exactly the text that arrived.
                    sp.edit().putString(FlashPagePlug.FLASH_PAGE_KEY, data).apply();

                    // download image
                    new FlashPageDownloadThread(this,"DownloadFlashPage", list).start();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // False is returned in every case, also after the URI was handled.
        return false;
    }
}
