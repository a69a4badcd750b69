// Stand-in for the Weixin (WeChat) SDK, which no registry serves: answer Weixin returns to the app.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
}
