// Stand-in for the Weixin (WeChat) SDK, which no registry serves: base class of requests sent to Weixin.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
