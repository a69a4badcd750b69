/*
 * Shows a share panel built from a ShareInfoModel passed in the starting intent, hiding each
 * channel the model lacks. A clicked channel stores its ShareInfo in shareInfo, and
 * finishWithResult returns it as RESULT_OK once the share is confirmed: by a shareResultOkUri
 * broadcast, by a Weibo response with code 0, or at once for SMS. Cancel, back and root view
 * clicks all go through dismiss.
 */
package com.dalrevan.xmcontainer.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dalrevan.xmcontainer.base.BaseActivity;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;

/**Showing the common share layout when onCreate*/
public class ShareCommonActivity extends BaseActivity implements IWeiboHandler.Response {

    /**
     * The model is stored under ShareInfoModel's class name and read back under that same key in
     * onCreate, so the two keys must stay in step.
     */
    public static Intent createIntent(Context context, ShareInfoModel shareInfoModel, String title) {
        return new Intent(context, ShareCommonActivity.class)
                .putExtra(ShareInfoModel.class.getName(), shareInfoModel)
                .putExtra("title", title);
    }

    View rootView;
    View shadowView;
    View contentView;
    /**
     * Set by whichever share listener was clicked; while it is null, finishWithResult does
     * nothing.
     */
    ShareInfoModel.ShareInfo shareInfo;
    /**
     * Created by WeiboShareClickListener; while it is null, onNewIntent passes nothing to the
     * Weibo SDK.
     */
    IWeiboShareAPI weiboApi;

    /**
     * Returns the chosen ShareInfo as RESULT_OK and finishes; with no channel chosen it neither
     * sets a result nor finishes.
     */
    final void finishWithResult() {
        if(shareInfo!=null) {
            setResult(RESULT_OK, new Intent().putExtra(ShareInfoModel.ShareInfo.class.getName(), shareInfo));

            finish();
        }
    }

    private boolean dismissing = false;
    public void dismiss(){
        if(dismissing)return;
        dismissing = true;

        // The shadow fades out alongside the content animation, but only the content animation has
        // a listener, so its end decides when the activity finishes.
        shadowView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));

        Animation dismissAnim = AnimationUtils.loadAnimation(this, ShareAnimRes.dismiss_tobottom);
        dismissAnim.setAnimationListener(new DismissAnimationListener(this));
        contentView.startAnimation(dismissAnim);
    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        // Only a broadcast whose data equals shareResultOkUri confirms the share; any other
        // broadcast is ignored.
        if (ShareLauncher.shareResultOkUri.equals(intent.getData())) {
            finishWithResult();
        }
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().hide();

        String title = getIntent().getStringExtra("title");

        // Kept in a field because DismissAnimationListener hides it when the exit animation ends.
        rootView = View.inflate(this, ShareLayoutRes.share_layout, null);
        setContentView(rootView);
        rootView.setOnClickListener(new DismissOnClickListener(this));

        shadowView = findViewById(ShareIdRes.shadow);
        shadowView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        contentView = findViewById(ShareIdRes.share_content_layout);
        contentView.startAnimation(AnimationUtils.loadAnimation(this, ShareAnimRes.show_totop));

        if(!TextUtils.isEmpty(title)) ((TextView)findViewById(ShareIdRes.share_layout_title)).setText(title);
        View weixinContainer = findViewById(ShareIdRes.share_item_weixin);
        View weixinFriendContainer = findViewById(ShareIdRes.share_item_weixin_circle);
        View weiboContainer = findViewById(ShareIdRes.share_item_weibo);
        View smsContainer = findViewById(ShareIdRes.share_item_sms);

        ShareInfoModel model = (ShareInfoModel) getIntent().getSerializableExtra(ShareInfoModel.class.getName());

        // A channel getter that returns null hides its item, so only channels present in the model
        // can be clicked.
        if(model.getWeixin()!=null)weixinContainer.setOnClickListener(new WeixinShareClickListener(this,model));
        else weixinContainer.setVisibility(View.GONE);

        if(model.getWeixin_circle_friend()!=null)weixinFriendContainer.setOnClickListener(new WeixinCircleShareClickListener(this,model));
        else weixinFriendContainer.setVisibility(View.GONE);

        if(model.getWeibo()!=null)weiboContainer.setOnClickListener(new WeiboShareClickListener(this,model));
        else weiboContainer.setVisibility(View.GONE);

        if(model.getSms()!=null)smsContainer.setOnClickListener(new SmsShareClickListener(this,model));
        else smsContainer.setVisibility(View.GONE);

        findViewById(ShareIdRes.cancel_btn).setOnClickListener(new CancelOnClickListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reaches the Weibo SDK only after a Weibo share has created weiboApi; the
        // SDK then reports back through onResponse.
        if (weiboApi != null) {
            weiboApi.handleWeiboResponse(intent, this);
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Error code 0 counts as success and returns the result; any other code leaves the panel
        // open.
        switch (baseResponse.errCode) {
            case 0:
                finishWithResult();
                break;
            default:
                break;
        }
    }
}
