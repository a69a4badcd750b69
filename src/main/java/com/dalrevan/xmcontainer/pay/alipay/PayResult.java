/*
 * Parses the raw answer once, in the constructor, into a status code, a memo message and a success
 * flag.
 */
package com.dalrevan.xmcontainer.pay.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's answer, "resultStatus={9000};memo={...};result={...}"; status 9000 is paid.
 */
class PayResult {
    /**
     * Each match is a name followed by a brace-delimited value. The value is taken lazily up to a
     * closing brace that is followed by ";name={" or by the end, so a value may itself contain
     * braces or semicolons.
     */
    private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)");

    final boolean success;
    final String message;
    final String statusCode;

    PayResult(String rawResult) {
        String status = null;
        String memo = null;
        // A null answer is read as empty, which gives no fields, a null status and success false.
        Matcher matcher = FIELD.matcher(rawResult == null ? "" : rawResult);
        while (matcher.find()) {
            if ("resultStatus".equals(matcher.group(1))) status = matcher.group(2);
            else if ("memo".equals(matcher.group(1))) memo = matcher.group(2);
        }
        statusCode = status;
        message = memo;
        success = "9000".equals(status);
    }
}
