/*
 * Sends share requests to Weibo and Weixin through their SDKs. The Url variants take a remote
 * image address. With an address, they show a progress dialog and hand the rest to a BitmapManager
 * listener, which calls the bitmap variant once loading ends. Without one, they call the bitmap
 * variant directly with a null bitmap. shareResultOkUri is the data value ShareCommonActivity
 * matches to accept a broadcast as a successful share.
 */
package com.dalrevan.xmcontainer.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalrevan.xmcontainer.util.BitmapManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ShareLauncher {

    public static final Uri shareResultOkUri = Uri.parse("xmzxc://nativeApp/shareWXResultOK");

    /**
     * Builds a WeiboMultiMessage from the text and an image object, and creates and registers a
     * new Weibo API on each call before sending.
     */
    public static void shareTextAndImageToWeibo(Activity context, String content, Bitmap bitmap){
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息

        TextObject textObject = new TextObject();//文字
        textObject.text=content;
        weiboMessage.textObject = textObject;

        ImageObject imageObject = new ImageObject();//图片

        // A null bitmap still attaches an empty ImageObject, so the message always carries an
        // image object.
        if(bitmap!=null){
            imageObject.setImageObject(bitmap);
        }
        weiboMessage.imageObject = imageObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The transaction id is the current time in milliseconds, written as a decimal string.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        IWeiboShareAPI weiboApi = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();
        weiboApi.sendRequest(request);
    }
    public static void shareTextAndImageUrlToWeibo(final Activity context, String content, String imageUrl){
        // An empty or null image URL skips loading and shares the text only.
        if(TextUtils.isEmpty(imageUrl))shareTextAndImageToWeibo(context, content, null);
        else {
            // The dialog is passed to WeiboShareImageListener, which dismisses it when loading
            // finishes.
            final ProgressDialog pd = new ProgressDialog(context);//加入进度窗口
            pd.setMessage("请稍候");
            pd.show();
            BitmapManager.load(imageUrl, new WeiboShareImageListener(pd, context, content));
        }
    }

    /**
     * @param timeline 分享给朋友还是分享到朋友圈
     */
    public static void shareWebpageToWeixin(Context context, String title, String description, String webpageUrl, Bitmap thumb, boolean timeline){

        // 检测微信
        PackageInfo packageInfo = null;
        // Without the Weixin app the share stops after a toast; NameNotFoundException is caught
        // and leaves packageInfo null.
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if(packageInfo==null) {
            Toast.makeText(context,"没有安装微信,请先安装",Toast.LENGTH_SHORT).show();
            return;
        }
            
        // 通过WXAPIFactory工厂，获取IWXAPI实例
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID");
        // The API is created and registered on every share rather than kept between calls.
        wxapi.registerApp("YOUR_WEIXIN_APP_ID");

        WXWebpageObject webPage = new WXWebpageObject();  
        webPage.webpageUrl = webpageUrl;  
        WXMediaMessage msg = new WXMediaMessage(webPage);  
        msg.title = title;
        msg.description = description;
        // thumb is null when shareWebpageUrlToWeixin was given no thumbnail URL.
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());  
        req.message = msg;
        // true shares to the Weixin timeline, false to a chat session.
        req.scene = timeline?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
                
        // 调用api接口发送数据到微信
        wxapi.sendReq(req);  
    }
    /**
     * A non-empty thumbnail URL is loaded first; otherwise the page is shared straight away
     * without a thumbnail.
     */
    public static void shareWebpageUrlToWeixin(final Context context, String title, String description, String webpageUrl, String thumb, boolean timeline){
        if(!TextUtils.isEmpty(thumb)) {
            final ProgressDialog pd = new ProgressDialog(context);//加入进度窗口
            pd.setMessage("请稍候");
            pd.show();
            // Unlike the Weibo path, a failed load in WeixinShareImageListener cancels the share
            // instead of sending it without an image.
            BitmapManager.load(thumb, new WeixinShareImageListener(pd, context, title, description, webpageUrl, timeline));
        } else shareWebpageToWeixin(context, title, description, webpageUrl, null, timeline);
    }
}
