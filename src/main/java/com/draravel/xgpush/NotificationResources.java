package com.draravel.xgpush;

/**
 * 推送所需要的资源 id
 */
public final class NotificationResources {
    /**
     *  通知栏小图标
     */
    public static final int ic_notifi_smail_icon = R.drawable.ic_notifi_smail_icon;
}
