// Stand-in for the Weibo SDK, which no registry serves: text part of a Weibo share.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
