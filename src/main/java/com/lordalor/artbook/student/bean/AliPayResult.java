/*
 * Copies the three entries resultStatus, result and memo out of the map returned by the Alipay SDK
 * into plain fields.
 */
package com.lordalor.artbook.student.bean;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回结果，resultStatus 为 "9000" 表示支付成功
 */
public class AliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, so a caller comparing getResultStatus with a
        // status code should handle null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
