/*
 * Chains checks on one string value and keeps only the first failure: once a check fails, isValid
 * is false and every later check returns at once, so the first message set is the one reported.
 * Set the value with a with method, then run the checks, then read isValid, which also shows the
 * message as a toast, or isValidNoShowoast, which does not. The int overloads load the message as
 * a string resource through the application context. init resets the result so one instance can be
 * reused for another value.
 */
package com.brivevel.hgsp.utils.verify;

import android.text.TextUtils;

import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.utils.Utils;

import java.util.regex.Pattern;

/**
 * 验证
 */
public class VerifyChar {
    private String error;
    private boolean isValid;
    private String value;

    public VerifyChar() {
        this.init();
    }

    public void init() {
        this.isValid = true;
        this.error = null;
    }

    /**
     * Stores the value exactly as given, null included.
     */
    public VerifyChar with(String value) {
        this.value = value;
        return this;
    }

    /**
     * Sets a non-null value, without its spaces when isDelSpiace is true. A null value leaves the
     * earlier value.
     */
    public VerifyChar with(String value,boolean isDelSpiace) {
        if (value != null) {
            if (isDelSpiace){
                this.value =value.replace(" ", "");
            } else {
                this.value = value;
            }
        }
        return this;
    }

    /**
     * Fails on null or empty; run it first, because the later checks call methods on the value and
     * would throw on null.
     */
    public VerifyChar required(String message) {
        if (!isValid) {
            return this;
        }
        if (TextUtils.isEmpty(value)) {
            setFailureInfo(message);
        }
        return this;
    }

    public VerifyChar required(int msgs) {
        return required(MyApplication.getAppContext().getResources().getString(msgs));
    }


    /**
     * A length check only runs while still valid, so a null value is safe here only after required
     * has already failed.
     */
    public VerifyChar minLength(int value, String message) {
        if (!isValid) {
            return this;
        }
        if (this.value.length() < value) {
            setFailureInfo(message);
        }
        return this;
    }

    public VerifyChar minLength(int num, int message) {
        return minLength(num, MyApplication.getAppContext().getResources().getString(message));
    }

    public VerifyChar maxLength(int value, String message) {
        if (!isValid) {
            return this;
        }
        if (this.value.length() > value) {
            setFailureInfo(message);
        }
        return this;
    }

    public VerifyChar maxLength(int num, int message) {
        return maxLength(num, MyApplication.getAppContext().getResources().getString(message));
    }

    /**
     * Both bounds are inclusive: with 6 and 20, lengths 6 and 20 pass while 5 and 21 fail.
     */
    public VerifyChar betweenLength(int minValue, int maxValue, String message) {
        if (!isValid) {
            return this;
        }
        if (this.value.length() > maxValue || this.value.length() < minValue) {
            setFailureInfo(message);
        }
        return this;
    }

    public VerifyChar betweenLength(int min, int max, int message) {
        return betweenLength(min, max, MyApplication.getAppContext().getResources().getString(message));
    }

    public VerifyChar equal(String value, String message) {
        if (!isValid) {
            return this;
        }

        // Compares case-sensitively; the stored value is the receiver, so the argument may be null
        // and simply fails.
        if (!this.value.equals(value)) {
            setFailureInfo(message);
        }
        return this;
    }

    public VerifyChar equal(String value, int message) {
        return equal(value, MyApplication.getAppContext().getResources().getString(message));
    }

    public VerifyChar matches(String regex, String message) {
        if (!isValid) {
            return this;
        }
        // Pattern.matches needs the whole value to match, not just a part of it.
        if (!Pattern.matches(regex, value)) {
            setFailureInfo(message);
        }
        return this;
    }

    public VerifyChar matches(String regex, int message) {
        return matches(regex, MyApplication.getAppContext().getResources().getString(message));
    }

    void setFailureInfo(String error) {
        this.error = error;
        this.isValid = false;
    }

    /**
     * A failure whose message is null still returns false but shows no toast.
     */
    public boolean isValid() {
        if (error != null && !isValid) {
            Utils.showToast(error);
        }
        return isValid;
    }

    public boolean isValidNoShowoast() {

        return isValid;
    }
}
