/*
 * Re-exports one string id from R as a public constant.
 */
package com.dalrevan.xmcontainer;

/**
 * 容器所需要的文字资源 id
 */
public final class StringIds {
    public static final int PleaseWait = R.string.PleaseWait;
}
