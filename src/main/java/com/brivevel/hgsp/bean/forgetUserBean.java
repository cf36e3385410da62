/*
 * Groups two nested serializable records, an AppUserDescBean and an AppUserVOBean, into one object
 * that can be serialized as a whole. Both halves are plain holders: every field has a getter that
 * returns it unchanged and a setter that stores its argument unchanged, with no checks, copies or
 * derived values. The outer object only references the two halves, so both start as null and must
 * be set before their getters return anything useful. Nothing here ties the id held by one half to
 * the id held by the other.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

/**
 * The lower-case class name is used as it stands; renaming it changes the serialized class name
 * and breaks every reference to it, including previously serialized data.
 */
public class forgetUserBean implements Serializable {

    /**
     * Null until setAppUserDesc is called, so callers reading nested values must check for null
     * first.
     */
    private AppUserDescBean appUserDesc;
    /**
     * Null by default, like appUserDesc; the getter hands back the live object, so changes made
     * through it are seen by every holder of this bean.
     */
    private AppUserVOBean appUserVO;

    public AppUserDescBean getAppUserDesc() {
        return appUserDesc;
    }

    public void setAppUserDesc(AppUserDescBean appUserDesc) {
        this.appUserDesc = appUserDesc;
    }

    public AppUserVOBean getAppUserVO() {
        return appUserVO;
    }

    public void setAppUserVO(AppUserVOBean appUserVO) {
        this.appUserVO = appUserVO;
    }

    /**
     * Static nested, so instances exist without an outer forgetUserBean and can be built or
     * serialized on their own; it must stay Serializable itself, or serializing the outer bean
     * throws NotSerializableException once this field is set.
     */
    public static class AppUserDescBean implements Serializable{

        /**
         * The int fields here (authVideo, authVoice, bodyHeight, bodyWeight, hide, invitedNum,
         * invitedUse, pushDetail, pushOn) default to 0, so an unset value cannot be told apart
         * from an explicit 0.
         */
        private int authVideo;
        private int authVoice;
        private int bodyHeight;
        private int bodyWeight;
        /**
         * String fields such as education and salary default to null rather than an empty string;
         * salary is kept as text here, not as a number.
         */
        private String education;
        private int hide;
        private String id;
        private String invitationCode;
        private int invitedNum;
        private int invitedUse;
        private String invitedUserId;
        private String label;
        private int pushDetail;
        private int pushOn;
        private String ryToken;
        private String salary;
        private String viewVisitorTime;

        public int getAuthVideo() {
            return authVideo;
        }

        /**
         * Setters store the given value as is; there is no range check, so negative or
         * out-of-range ints are accepted.
         */
        public void setAuthVideo(int authVideo) {
            this.authVideo = authVideo;
        }

        public int getAuthVoice() {
            return authVoice;
        }

        public void setAuthVoice(int authVoice) {
            this.authVoice = authVoice;
        }

        public int getBodyHeight() {
            return bodyHeight;
        }

        public void setBodyHeight(int bodyHeight) {
            this.bodyHeight = bodyHeight;
        }

        public int getBodyWeight() {
            return bodyWeight;
        }

        public void setBodyWeight(int bodyWeight) {
            this.bodyWeight = bodyWeight;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public int getHide() {
            return hide;
        }

        public void setHide(int hide) {
            this.hide = hide;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public int getInvitedNum() {
            return invitedNum;
        }

        public void setInvitedNum(int invitedNum) {
            this.invitedNum = invitedNum;
        }

        public int getInvitedUse() {
            return invitedUse;
        }

        public void setInvitedUse(int invitedUse) {
            this.invitedUse = invitedUse;
        }

        public String getInvitedUserId() {
            return invitedUserId;
        }

        public void setInvitedUserId(String invitedUserId) {
            this.invitedUserId = invitedUserId;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getPushDetail() {
            return pushDetail;
        }

        public void setPushDetail(int pushDetail) {
            this.pushDetail = pushDetail;
        }

        public int getPushOn() {
            return pushOn;
        }

        public void setPushOn(int pushOn) {
            this.pushOn = pushOn;
        }

        public String getRyToken() {
            return ryToken;
        }

        public void setRyToken(String ryToken) {
            this.ryToken = ryToken;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getViewVisitorTime() {
            return viewVisitorTime;
        }

        public void setViewVisitorTime(String viewVisitorTime) {
            this.viewVisitorTime = viewVisitorTime;
        }
    }

    /**
     * A static nested Serializable holder like AppUserDescBean; its own id field is stored
     * independently of AppUserDescBean.id.
     */
    public static class AppUserVOBean implements Serializable {

        /**
         * Counts such as age, attention, balance, diamondNum, expense, fans and loginCont are
         * ints, so they default to 0 and top out at Integer.MAX_VALUE; no setter guards against
         * negatives or overflow from the caller.
         */
        private int age;
        private int attention;
        private int balance;
        private String bgImg;
        /**
         * province and city are independent Strings; no check ties one to the other.
         */
        private String city;
        private String constellation;
        private String cup;
        private int diamondNum;
        private String equipmentId;
        private int expense;
        private int fans;
        private String id;
        /**
         * joinDate is kept as a String, so no date parsing or format check happens here.
         */
        private String joinDate;
        private int loginCont;
        private String nick;
        private String personalized;
        /**
         * phoneNum is a String, so leading zeros or a leading plus sign survive, which an int
         * could not hold.
         */
        private String phoneNum;
        private int phoneState;
        private String province;
        private int registerPay;
        /**
         * sex, phoneState, userState, userVideoState, vipState, wechatState and registerPay are
         * plain ints; their allowed values are not enforced here, so any int is stored.
         */
        private int sex;
        /**
         * token is not transient, so it is written out with the other fields whenever the bean is
         * serialized.
         */
        private String token;
        private int userState;
        private int userVideoState;
        /**
         * The field name userheads is used as it stands; its getter and setter keep the same
         * lower-case h spelling.
         */
        private String userheads;
        private int vipState;
        private String wechatNum;
        private int wechatState;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getCup() {
            return cup;
        }

        public void setCup(String cup) {
            this.cup = cup;
        }

        public int getDiamondNum() {
            return diamondNum;
        }

        public void setDiamondNum(int diamondNum) {
            this.diamondNum = diamondNum;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public int getExpense() {
            return expense;
        }

        public void setExpense(int expense) {
            this.expense = expense;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJoinDate() {
            return joinDate;
        }

        public void setJoinDate(String joinDate) {
            this.joinDate = joinDate;
        }

        public int getLoginCont() {
            return loginCont;
        }

        public void setLoginCont(int loginCont) {
            this.loginCont = loginCont;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPersonalized() {
            return personalized;
        }

        public void setPersonalized(String personalized) {
            this.personalized = personalized;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public int getPhoneState() {
            return phoneState;
        }

        public void setPhoneState(int phoneState) {
            this.phoneState = phoneState;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getRegisterPay() {
            return registerPay;
        }

        public void setRegisterPay(int registerPay) {
            this.registerPay = registerPay;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getUserState() {
            return userState;
        }

        public void setUserState(int userState) {
            this.userState = userState;
        }

        public int getUserVideoState() {
            return userVideoState;
        }

        public void setUserVideoState(int userVideoState) {
            this.userVideoState = userVideoState;
        }

        public String getUserheads() {
            return userheads;
        }

        public void setUserheads(String userheads) {
            this.userheads = userheads;
        }

        public int getVipState() {
            return vipState;
        }

        public void setVipState(int vipState) {
            this.vipState = vipState;
        }

        public String getWechatNum() {
            return wechatNum;
        }

        public void setWechatNum(String wechatNum) {
            this.wechatNum = wechatNum;
        }

        public int getWechatState() {
            return wechatState;
        }

        public void setWechatState(int wechatState) {
            this.wechatState = wechatState;
        }
    }
}
