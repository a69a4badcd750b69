package com.dalrevan.xmcontainer.handler.uri;

import android.net.Uri;

import com.dalrevan.xmcontainer.WebContainer;

import java.util.ArrayList;

/**
 * Every URL the page opens is offered to each handler until one takes it.
 */
public class UriHandlerManager {
    private static final ArrayList<UriHandler> handlers = new ArrayList<UriHandler>();

    public static void addHandler(UriHandler handler) {
        handlers.add(handler);
    }

    public static boolean handleUri(WebContainer container, Uri uri) {
        for (UriHandler handler : handlers) {
            if (handler.handleUri(container, uri)) {
                return true;
            }
        }
        return false;
    }
}
