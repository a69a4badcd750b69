/*
 * Gson type token that lets showFlashPage parse the stored JSON into an ArrayList<FlashPageItem>.
 */
package com.draravel.direct.container_plug;

import com.google.gson.reflect.TypeToken;
import com.draravel.direct.container_plug.FlashPagePlug.FlashPageItem;

import java.util.ArrayList;

final class FlashPageStoredListToken extends TypeToken<ArrayList<FlashPageItem>> {

}
