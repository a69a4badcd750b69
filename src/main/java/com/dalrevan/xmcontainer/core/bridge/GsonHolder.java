package com.dalrevan.xmcontainer.core.bridge;

import com.google.gson.Gson;

/**
 * The one Gson that reads the page's parameters and writes its answers.
 */
public final class GsonHolder {
    public static final Gson gson = new Gson();
}
