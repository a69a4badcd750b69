/*
 * Holds layout ids; share_layout, assigned in the static block, is the layout ShareCommonActivity
 * inflates as its root view.
 */
package com.dalrevan.xmcontainer.share;

/** Layout resource ids. */
public final class ShareLayoutRes {
    public static final int activity_action_bar = 2130968576;
    public static final int topbar_menu_item = 2130968581;
    public static final int app_reload_layout = 2130968577;
    public static final int view_action_bar_textview = 2130968582;
    public static final int share_layout;

    static {
        share_layout = 2130968579;
    }
}
