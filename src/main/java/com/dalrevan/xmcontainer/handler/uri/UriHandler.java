package com.dalrevan.xmcontainer.handler.uri;

import android.net.Uri;

import com.dalrevan.xmcontainer.WebContainer;

public interface UriHandler {
    /**
     * @return true when the URL is taken and the page must not load it
     */
    boolean handleUri(WebContainer container, Uri uri);
}
