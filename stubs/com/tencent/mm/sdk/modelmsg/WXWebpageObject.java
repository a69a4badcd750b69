// Stand-in for the Weixin (WeChat) SDK, which no registry serves: web page shared to Weixin.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
