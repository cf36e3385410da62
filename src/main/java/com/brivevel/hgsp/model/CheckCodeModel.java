/*
 * Holds a phone number, a check code and a sign value; each has a setter and no getter, and each
 * stays null until set.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class CheckCodeModel implements Serializable {

    private String checkCode;
    private String phone;
    private String sign;

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
