/*
 * Registers an AlipayRequestHandler with HandlerRegistry so requirepay bridge calls of type alipay
 * reach it.
 */
package com.dalrevan.xmcontainer.pay.alipay;

import android.content.Context;

import com.dalrevan.xmcontainer.core.bridge.HandlerRegistry;

public class AlipayPlugin {

    public static void register(Context app) {
        HandlerRegistry.register(new AlipayRequestHandler());
    }
}
