/*
 * Carries a flat set of price and rate values: mostly ints, plus three Strings (id, money and
 * position), each with a plain getter and setter. Nothing in the class relates one field to
 * another, so any total, discount or conversion built from them is computed by callers. It
 * implements Serializable, and every field is a primitive or a String. An unset int reads as 0,
 * which callers cannot tell apart from a real zero.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class PriceBean implements Serializable {

    /**
     * The fields are declared in alphabetical order, but the accessors below follow a different
     * order, so find a member by its name rather than its position.
     */
    private int albumGet;
    private int day2Vip;
    /**
     * diamondToDay2Vip, diamondToMonthVip and diamondToQuarterVip are ints separate from day2Vip,
     * monthVip and quarterVip, and setting one group leaves the other unchanged. halfYearVip and
     * yearVip have no diamond counterpart.
     */
    private int diamondToDay2Vip;
    private int diamondToMonthVip;
    private int diamondToQuarterVip;
    private int giftToDiamond;
    private int giftToMoney;
    /**
     * globalScale is an int, so it can only hold a whole number and cannot store a fractional
     * ratio.
     */
    private int globalScale;
    private int halfYearVip;
    private String id;
    /**
     * lookWechat/lookWechatVip, lookWomenPhoto/lookWomenPhotoVip and userVideo/userVideoVip come
     * in pairs of independent ints. Nothing here picks one value of a pair, so callers choose
     * which to read.
     */
    private int lookWechat;
    private int lookWechatVip;
    private int lookWomenPhoto;
    private int lookWomenPhotoVip;
    /**
     * minDraw is only stored; no accessor compares any amount against it.
     */
    private int minDraw;
    /**
     * money is a String, unlike the int amounts around it, so it is carried exactly as given and
     * needs parsing before any arithmetic.
     */
    private String money;
    private int monthVip;
    private String position;
    private int quarterVip;
    private int registerMoney;
    private int renew1Month;
    private int userVideo;
    private int userVideoVip;
    private int videoGet;
    private int vipBuyGiftFree;
    private int vipWomenDrawRmb;
    private int wechatGet;
    private int womenDrawRmb;
    private int yearVip;

    /**
     * The String accessors come first among the methods. Each getter returns the stored reference
     * as set, or null if it was never set.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getDay2Vip() {
        return day2Vip;
    }

    public void setDay2Vip(int day2Vip) {
        this.day2Vip = day2Vip;
    }

    public int getGlobalScale() {
        return globalScale;
    }

    public void setGlobalScale(int globalScale) {
        this.globalScale = globalScale;
    }

    public int getHalfYearVip() {
        return halfYearVip;
    }

    public void setHalfYearVip(int halfYearVip) {
        this.halfYearVip = halfYearVip;
    }

    public int getMinDraw() {
        return minDraw;
    }

    public void setMinDraw(int minDraw) {
        this.minDraw = minDraw;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLookWechat() {
        return lookWechat;
    }

    public void setLookWechat(int lookWechat) {
        this.lookWechat = lookWechat;
    }

    public int getLookWechatVip() {
        return lookWechatVip;
    }

    public void setLookWechatVip(int lookWechatVip) {
        this.lookWechatVip = lookWechatVip;
    }

    public int getLookWomenPhoto() {
        return lookWomenPhoto;
    }

    public void setLookWomenPhoto(int lookWomenPhoto) {
        this.lookWomenPhoto = lookWomenPhoto;
    }

    public int getLookWomenPhotoVip() {
        return lookWomenPhotoVip;
    }

    public void setLookWomenPhotoVip(int lookWomenPhotoVip) {
        this.lookWomenPhotoVip = lookWomenPhotoVip;
    }

    public int getMonthVip() {
        return monthVip;
    }

    public void setMonthVip(int monthVip) {
        this.monthVip = monthVip;
    }


    public int getQuarterVip() {
        return quarterVip;
    }

    public void setQuarterVip(int quarterVip) {
        this.quarterVip = quarterVip;
    }

    public int getRegisterMoney() {
        return registerMoney;
    }

    public void setRegisterMoney(int registerMoney) {
        this.registerMoney = registerMoney;
    }

    public int getRenew1Month() {
        return renew1Month;
    }

    public void setRenew1Month(int renew1Month) {
        this.renew1Month = renew1Month;
    }

    public int getUserVideo() {
        return userVideo;
    }

    public void setUserVideo(int userVideo) {
        this.userVideo = userVideo;
    }

    public int getUserVideoVip() {
        return userVideoVip;
    }

    public void setUserVideoVip(int userVideoVip) {
        this.userVideoVip = userVideoVip;
    }

    public int getWomenDrawRmb() {
        return womenDrawRmb;
    }

    public void setWomenDrawRmb(int womenDrawRmb) {
        this.womenDrawRmb = womenDrawRmb;
    }

    public int getYearVip() {
        return yearVip;
    }

    public void setYearVip(int yearVip) {
        this.yearVip = yearVip;
    }

    public int getWechatGet() {
        return wechatGet;
    }

    public void setWechatGet(int wechatGet) {
        this.wechatGet = wechatGet;
    }

    public int getVideoGet() {
        return videoGet;
    }

    public void setVideoGet(int videoGet) {
        this.videoGet = videoGet;
    }

    public int getVipBuyGiftFree() {
        return vipBuyGiftFree;
    }

    public void setVipBuyGiftFree(int vipBuyGiftFree) {
        this.vipBuyGiftFree = vipBuyGiftFree;
    }

    public int getVipWomenDrawRmb() {
        return vipWomenDrawRmb;
    }

    public void setVipWomenDrawRmb(int vipWomenDrawRmb) {
        this.vipWomenDrawRmb = vipWomenDrawRmb;
    }

    public int getAlbumGet() {
        return albumGet;
    }

    public void setAlbumGet(int albumGet) {
        this.albumGet = albumGet;
    }

    public int getDiamondToDay2Vip() {
        return diamondToDay2Vip;
    }

    public void setDiamondToDay2Vip(int diamondToDay2Vip) {
        this.diamondToDay2Vip = diamondToDay2Vip;
    }

    public int getDiamondToMonthVip() {
        return diamondToMonthVip;
    }

    public void setDiamondToMonthVip(int diamondToMonthVip) {
        this.diamondToMonthVip = diamondToMonthVip;
    }

    public int getDiamondToQuarterVip() {
        return diamondToQuarterVip;
    }

    public void setDiamondToQuarterVip(int diamondToQuarterVip) {
        this.diamondToQuarterVip = diamondToQuarterVip;
    }

    public int getGiftToDiamond() {
        return giftToDiamond;
    }

    public void setGiftToDiamond(int giftToDiamond) {
        this.giftToDiamond = giftToDiamond;
    }

    public int getGiftToMoney() {
        return giftToMoney;
    }

    /**
     * These are the last accessors. The class has no toString, equals or hashCode, so instances
     * compare by identity.
     */
    public void setGiftToMoney(int giftToMoney) {
        this.giftToMoney = giftToMoney;
    }
}
