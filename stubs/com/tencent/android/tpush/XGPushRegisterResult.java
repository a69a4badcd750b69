// Stand-in for the XG push SDK, which no registry serves: result of registering for pushes.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushRegisterResult {
    private final String token;

    public XGPushRegisterResult(Intent intent) {
        token = intent.getStringExtra("token");
    }

    public String getToken() {
        return token;
    }
}
