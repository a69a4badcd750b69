/*
 * Gives the shape of the page's share JSON: one optional ShareInfo per target, each with text, an
 * image URL and an optional link card. Every class is Serializable, so the model and a picked
 * ShareInfo can be put into Intent extras.
 */
package com.dalrevan.xmcontainer.share;

import java.io.Serializable;

/**
 * What the page offers to share, per target; a target left out is not shown.
 */
public class ShareInfoModel implements Serializable {
    private ShareInfo weixin;
    /**
     * The underscore matches the JSON key, because fields are mapped to keys by name.
     */
    private ShareInfo weixin_circle_friend;
    private ShareInfo weibo;
    private ShareInfo sms;

    public ShareInfo getWeixin() {
        return weixin;
    }

    public ShareInfo getWeixin_circle_friend() {
        return weixin_circle_friend;
    }

    public ShareInfo getWeibo() {
        return weibo;
    }

    public ShareInfo getSms() {
        return sms;
    }

    /**
     * One target's share, made of text, an image URL and an optional link.
     */
    public static class ShareInfo implements Serializable {
        private String content;
        private String imageUrl;
        private LinkInfo link;

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public LinkInfo getLink() {
            return link;
        }
    }

    /**
     * A link card made of a title, summary text, a target URL and an image.
     */
    public static class LinkInfo implements Serializable {
        private String title;
        private String content;
        private String url;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }
    }
}
