// Stand-in for the Weibo SDK, which no registry serves: message shared to Weibo.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
