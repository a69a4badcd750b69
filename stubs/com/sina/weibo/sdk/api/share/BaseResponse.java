// Stand-in for the Weibo SDK, which no registry serves: answer Weibo returns to the app.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}
