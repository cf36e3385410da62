/*
 * Parses the raw map once, in the constructor, into three fields that the getters return. Any
 * field stays null when its source is missing, and a null map leaves all three null.
 */
package com.brivevel.hgsp.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The Alipay SDK's auth answer: resultStatus, and in result the "&"-joined fields result_code and
 * auth_code (values in quotes unless removeBrackets is false).
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Each "&" part is split at its first "=", so any later "=" stays in the value, and a part
        // without "=" is skipped. E.g. result_code="200" gives 200 with removeBrackets and "200",
        // quotes kept, without it.
        for (String field : result.split("&")) {
            int eq = field.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = field.substring(eq + 1);
            // The length check leaves a value made of a single quote character as it is.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (field.startsWith("result_code=")) {
                resultCode = value;
            } else if (field.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
