/*
 * Carries one flat set of String fields named for many different request parts: paging (page,
 * rows), ids of targets, gifts, dates, enrollments and trends, plus password, mobile, sign and
 * token. A caller sets just the fields it needs, and the rest stay null because there is no
 * constructor beyond Java's implicit one. Fifteen fields have both a getter and a setter. The
 * other nine, such as password, page and rows, can be written but not read back through the class.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

/**
 * No equals or hashCode is defined, so two instances with the same field values are still unequal
 * and hash by identity.
 */
public class BaseModel implements Serializable {

    private String action;
    private String answerContent;
    private String attentionId;
    private String comeFrom;
    private String dateId;
    private String enrollId;
    private String giftId;
    private String id;
    private String mobile;
    private String otherId;
    /**
     * page and rows are Strings here, so the caller converts numbers itself; for example,
     * setPage(String.valueOf(2)) stores "2". Nothing checks that the text is numeric.
     */
    private String page;
    /**
     * Has a setter only, so the class never returns this value.
     */
    private String password;
    private String personalized;
    private String place;
    private String reason;
    private String rows;
    private String sign;
    private String sysNum;
    private String targetId;
    private String timeType;
    private String token;
    private String trendsId;
    private String type;
    private String userId;

    /**
     * Getters return the stored value as is, or null if the matching setter was never called.
     */
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getDateId() {
        return dateId;
    }

    public void setDateId(String dateId) {
        this.dateId = dateId;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public void setEnrollId(String enrollId) {
        this.enrollId = enrollId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPersonalized(String personalized) {
        this.personalized = personalized;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSysNum(String sysNum) {
        this.sysNum = sysNum;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTrendsId() {
        return trendsId;
    }

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
