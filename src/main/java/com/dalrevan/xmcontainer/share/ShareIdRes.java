/*
 * Groups integer view ids. The eight assigned in the static block are the ones ShareCommonActivity
 * passes to findViewById for its share panel.
 */
package com.dalrevan.xmcontainer.share;

/** View id resources. */
public final class ShareIdRes {
    public static final int webViewContain = 2131361792;
    public static final int title_bar_switcher = 2131361794;
    public static final int content_view = 2131361793;
    public static final int progress_bar = 2131361795;
    public static final int custom_title_bar = 2131361802;
    public static final int statusBarPlaceholder = 2131361796;
    public static final int action_title_bar = 2131361797;
    public static final int left_menus = 2131361798;
    public static final int title_txt = 2131361799;
    public static final int title_img = 2131361800;
    public static final int right_menus = 2131361801;
    public static final int btn_reload = 2131361803;
    public static final int red_point = 2131361816;
    public static final int share_items_layout = 2131361810;

    /**
     * shadow and share_content_layout receive the show and dismiss animations, and
     * share_layout_title receives the title text.
     */
    public static final int shadow;
    public static final int share_content_layout;
    public static final int share_layout_title;

    /**
     * One id per share channel item; ShareCommonActivity hides an item when the model lacks that
     * channel.
     */
    public static final int share_item_weixin;
    public static final int share_item_weixin_circle;
    public static final int share_item_weibo;
    public static final int share_item_sms;
    public static final int cancel_btn;

    static {
        // Each blank final field must be assigned exactly once here, and the order does not matter
        // because no assignment reads another.
        cancel_btn = 2131361815;
        shadow = 2131361807;
        share_content_layout = 2131361808;
        share_item_sms = 2131361814;
        share_item_weibo = 2131361813;
        share_item_weixin = 2131361811;
        share_item_weixin_circle = 2131361812;
        share_layout_title = 2131361809;
    }
}
