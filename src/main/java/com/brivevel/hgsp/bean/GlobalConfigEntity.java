/*
 * Carries a flat set of configuration values: three String image references and a larger group of
 * int fields. The existing comments tie most of the ints to payment states and to app markets or
 * web sources. Each field has only a plain getter and setter, with no checks and no logic linking
 * one field to another, so any meaning given to the numbers is decided by the code that reads
 * them. An unset field stays at 0 or null, and a reader cannot tell that apart from a value
 * explicitly set to 0.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class GlobalConfigEntity implements Serializable {

    private int isUseH5RegPage;//是否使用h5注册页面
    private int registerType;//登录注册类型
    private String loginBgImg;//登录页背景图
    private String registerBgImg;//注册页背景图
    /**
     * Unlike its two neighbours it has no comment. It is a third String kept apart from loginBgImg
     * and registerBgImg, so setting one never fills the others.
     */
    private String registerLoginBgImg;

    private int aliPayState;//支付宝支付状态
    private int autoSayHelloTime;//自动招呼时间
    /**
     * billOn and frameOn are ints rather than booleans, so any number is accepted, and the reading
     * code decides which values count as on.
     */
    private int billOn;
    private int baiDu;//百度
    private int frameOn;
    private int huaWei;//华为
    /**
     * The id here is numeric, unlike the String id used by the other beans in this package, so the
     * two kinds of id cannot be compared directly.
     */
    private int id;
    private int isAutoAuth;//是否自动认证
    private int meiZu;//魅族
    private int wanDouJia;//豌豆荚
    private int webOfficial;//官网
    private int webOther;//非官网
    private int wechatPayState;//微信支付状态
    private int xiaoMi;//小米
    private int ying360;//360应用市场
    private int yingOppo;//OPPO应用商店
    private int yingOther;//其他应用商店
    private int yingVivo;//vivo应用市场
    private int yingYongBao;//应用宝

    /**
     * Named getIsUseH5RegPage rather than isUseH5RegPage, so under JavaBeans rules the property is
     * isUseH5RegPage. Renaming either accessor changes the property name that bean-based tools
     * see.
     */
    public int getIsUseH5RegPage() {
        return isUseH5RegPage;
    }

    public void setIsUseH5RegPage(int isUseH5RegPage) {
        this.isUseH5RegPage = isUseH5RegPage;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public String getLoginBgImg() {
        return loginBgImg;
    }

    public void setLoginBgImg(String loginBgImg) {
        this.loginBgImg = loginBgImg;
    }

    public String getRegisterBgImg() {
        return registerBgImg;
    }

    public void setRegisterBgImg(String registerBgImg) {
        this.registerBgImg = registerBgImg;
    }

    public String getRegisterLoginBgImg() {
        return registerLoginBgImg;
    }

    public void setRegisterLoginBgImg(String registerLoginBgImg) {
        this.registerLoginBgImg = registerLoginBgImg;
    }

    public int getAliPayState() {
        return aliPayState;
    }

    public void setAliPayState(int aliPayState) {
        this.aliPayState = aliPayState;
    }

    public int getAutoSayHelloTime() {
        return autoSayHelloTime;
    }

    public void setAutoSayHelloTime(int autoSayHelloTime) {
        this.autoSayHelloTime = autoSayHelloTime;
    }

    public int getBillOn() {
        return billOn;
    }

    public void setBillOn(int billOn) {
        this.billOn = billOn;
    }

    public int getBaiDu() {
        return baiDu;
    }

    public void setBaiDu(int baiDu) {
        this.baiDu = baiDu;
    }

    public int getFrameOn() {
        return frameOn;
    }

    public void setFrameOn(int frameOn) {
        this.frameOn = frameOn;
    }

    public int getHuaWei() {
        return huaWei;
    }

    public void setHuaWei(int huaWei) {
        this.huaWei = huaWei;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Follows the same naming pattern as getIsUseH5RegPage, so the property name keeps the Is
     * prefix.
     */
    public int getIsAutoAuth() {
        return isAutoAuth;
    }

    public void setIsAutoAuth(int isAutoAuth) {
        this.isAutoAuth = isAutoAuth;
    }

    public int getMeiZu() {
        return meiZu;
    }

    public void setMeiZu(int meiZu) {
        this.meiZu = meiZu;
    }

    public int getWanDouJia() {
        return wanDouJia;
    }

    public void setWanDouJia(int wanDouJia) {
        this.wanDouJia = wanDouJia;
    }

    public int getWebOfficial() {
        return webOfficial;
    }

    public void setWebOfficial(int webOfficial) {
        this.webOfficial = webOfficial;
    }

    public int getWebOther() {
        return webOther;
    }

    public void setWebOther(int webOther) {
        this.webOther = webOther;
    }

    public int getWechatPayState() {
        return wechatPayState;
    }

    public void setWechatPayState(int wechatPayState) {
        this.wechatPayState = wechatPayState;
    }

    public int getXiaoMi() {
        return xiaoMi;
    }

    public void setXiaoMi(int xiaoMi) {
        this.xiaoMi = xiaoMi;
    }

    public int getYing360() {
        return ying360;
    }

    public void setYing360(int ying360) {
        this.ying360 = ying360;
    }

    public int getYingOppo() {
        return yingOppo;
    }

    public void setYingOppo(int yingOppo) {
        this.yingOppo = yingOppo;
    }

    public int getYingOther() {
        return yingOther;
    }

    public void setYingOther(int yingOther) {
        this.yingOther = yingOther;
    }

    public int getYingVivo() {
        return yingVivo;
    }

    public void setYingVivo(int yingVivo) {
        this.yingVivo = yingVivo;
    }

    public int getYingYongBao() {
        return yingYongBao;
    }

    /**
     * This is the last accessor. The class defines no toString, equals or hashCode, so two
     * instances holding the same values are not equal and print in the default Object form.
     */
    public void setYingYongBao(int yingYongBao) {
        this.yingYongBao = yingYongBao;
    }
}
