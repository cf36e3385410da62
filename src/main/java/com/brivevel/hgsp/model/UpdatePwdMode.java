/*
 * Holds a password change for a signed-in user: the old password, the new one twice, the user id,
 * the token and the sign, each with a getter and a setter.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class UpdatePwdMode implements Serializable {

    private String oldPassword;
    /**
     * password1 and password2 are kept apart; no code here checks that they match each other or
     * that they differ from oldPassword.
     */
    private String password1;
    private String password2;
    private String sign;
    private String token;
    private String userId;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
