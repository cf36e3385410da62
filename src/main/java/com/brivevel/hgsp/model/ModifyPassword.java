/*
 * Carries a phone-based password reset: the check code, the new password entered twice, the phone
 * and the sign, each a plain read/write property. Nothing here compares password1 with password2
 * or checks any field, so that falls to whoever fills or reads the object.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class ModifyPassword implements Serializable {

    private String checkCode;
    private String password1;
    private String password2;
    private String phone;
    private String sign;

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getPassword1() {
        return password1;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
