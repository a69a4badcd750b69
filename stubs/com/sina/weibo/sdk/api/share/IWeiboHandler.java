// Stand-in for the Weibo SDK, which no registry serves: receiver of Weibo answers.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}
