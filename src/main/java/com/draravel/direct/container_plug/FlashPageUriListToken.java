/*
 * Gson type token for ArrayList<FlashPageItem>, used by FlashPageUriHandler to parse the data
 * parameter; it holds the handler it was created with.
 */
package com.draravel.direct.container_plug;

import com.google.gson.reflect.TypeToken;
import com.draravel.direct.container_plug.FlashPagePlug.FlashPageItem;

import java.util.ArrayList;

class FlashPageUriListToken extends TypeToken<ArrayList<FlashPageItem>>{
    FlashPageUriListToken(FlashPageUriHandler uriHandler){
        handler=uriHandler;
    }
    final FlashPageUriHandler handler;
}
