/*
 * Re-exports the window background drawable id from R as a constant.
 */
package com.dalrevan.xmcontainer;

/**
 * 窗口背景资源 id
 */
public final class WindowDrawables {
    public static final int window_bg = R.drawable.window_bg;
}
