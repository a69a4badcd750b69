/*
 * Holds the prepay id, partner id, nonce, timestamp and signature from the page's order JSON.
 * There are no setters, so the fields are filled only by reflection-based deserialisation.
 */
package com.dalrevan.xmcontainer.pay.weixin;

/**
 * The Weixin order the page hands over, as JSON.
 */
class WXOrderInfoModel {
    private String prepayid;
    private String partnerid;
    private String noncestr;
    private String timestamp;
    private String sign;

    String getPrepayid() {
        return prepayid;
    }

    String getPartnerid() {
        return partnerid;
    }

    String getNoncestr() {
        return noncestr;
    }

    String getTimestamp() {
        return timestamp;
    }

    String getSign() {
        return sign;
    }
}
