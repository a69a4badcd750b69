package com.dalrevan.xmcontainer;

import android.app.Activity;

/**
 * The page that a bridge call or a URL comes from.
 */
public interface WebContainer {
    Activity getActivity();
}
