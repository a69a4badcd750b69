/*
 * Re-exports two drawable ids from the generated R class as plain int constants.
 */
package com.dalrevan.xmcontainer;

/**
 * 标题栏所需要的资源 id
 */
public final class ActionBarDrawables {
    public static final int topbar_ic_back = R.drawable.topbar_ic_back;
    public static final int common_btn_in_black = R.drawable.common_btn_in_black;
}
