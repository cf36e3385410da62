/*
 * Groups one user's data into two nested Serializable beans held by reference in appUser and
 * userDesc. AppUserBean holds account, profile and counter values, and UserDescBean holds further
 * profile, invitation, push and token values. The outer class only gets and sets those two
 * references and never creates them, so both are null until a caller sets them. Both nested
 * classes implement Serializable and hold only primitives and Strings, so serializing a
 * UserInfoBean also writes out whatever nested objects it points to.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable{


    /**
     * Either reference may be null, and nothing ties the two together. An appUser and a userDesc
     * set here need not describe the same user, so compare their id fields if that matters.
     */
    private AppUserBean appUser;
    private UserDescBean userDesc;

    /**
     * Returns the stored object itself, so changes made through it also show up in this
     * UserInfoBean.
     */
    public AppUserBean getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUserBean appUser) {
        this.appUser = appUser;
    }

    /**
     * Like getAppUser, it returns the nested object by reference, or null if setUserDesc was never
     * called.
     */
    public UserDescBean getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(UserDescBean userDesc) {
        this.userDesc = userDesc;
    }

    /**
     * This is a static nested class, so an instance holds no reference to an enclosing
     * UserInfoBean and can be created and passed around alone. It must stay Serializable, or
     * serializing the outer bean fails with NotSerializableException whenever appUser is set.
     */
    public static class AppUserBean implements Serializable{

        private int age;
        private int attention;
        private int balance;
        private String bgImg;
        private String city;
        private String constellation;
        private int diamondNum;
        private String equipmentId;
        /**
         * expense, balance, diamondNum, attention, fans, loginCont and freeTimes are plain ints
         * with no range check, so the setters store negative values as well.
         */
        private int expense;
        private int fans;
        private int freeTimes;
        private String id;
        /**
         * joinDate is a long here, while HomePersonData keeps joinDate as a String, so moving a
         * value between them needs a conversion.
         */
        private long joinDate;
        private int loginCont;
        private String nick;
        private String personalized;
        private String phoneNum;
        private String province;
        private String qqNum;
        private int registerPay;
        private int sex;
        private String token;
        private int userState;
        private int userVideoState;
        private String userheads;
        private int vipState;
        private String wechatNum;
        private int wechatState;

        /**
         * The fields are declared alphabetically, but the accessors start with freeTimes and qqNum
         * and follow their own order, so look members up by name.
         */
        public int getFreeTimes() {
            return freeTimes;
        }

        public void setFreeTimes(int freeTimes) {
            this.freeTimes = freeTimes;
        }

        public String getQqNum() {
            return qqNum;
        }

        public void setQqNum(String qqNum) {
            this.qqNum = qqNum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public long getJoinDate() {
            return joinDate;
        }

        public void setJoinDate(long joinDate) {
            this.joinDate = joinDate;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getUserheads() {
            return userheads;
        }

        public void setUserheads(String userheads) {
            this.userheads = userheads;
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

        public int getUserState() {
            return userState;
        }

        public void setUserState(int userState) {
            this.userState = userState;
        }

        public int getVipState() {
            return vipState;
        }

        public void setVipState(int vipState) {
            this.vipState = vipState;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getExpense() {
            return expense;
        }

        public void setExpense(int expense) {
            this.expense = expense;
        }

        public int getLoginCont() {
            return loginCont;
        }

        public void setLoginCont(int loginCont) {
            this.loginCont = loginCont;
        }

        public int getDiamondNum() {
            return diamondNum;
        }

        public void setDiamondNum(int diamondNum) {
            this.diamondNum = diamondNum;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public int getRegisterPay() {
            return registerPay;
        }

        public void setRegisterPay(int registerPay) {
            this.registerPay = registerPay;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public int getUserVideoState() {
            return userVideoState;
        }

        public void setUserVideoState(int userVideoState) {
            this.userVideoState = userVideoState;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Neither nested class defines toString, equals or hashCode, so two beans with equal
         * values are still different objects to equals.
         */
        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }
    }


    /**
     * This is also a static nested Serializable class with no link back to the outer bean. The
     * same rule applies: serializing a UserInfoBean with userDesc set writes this object too.
     */
    public static class UserDescBean implements Serializable{
        /**
         * ryToken and xjRyToken are two separate String fields with separate accessors, so setting
         * one never fills the other.
         */
        private String ryToken;
        /**
         * bodyHeight and bodyWeight are ints, so they can only hold whole numbers, and a
         * fractional value must be rounded before it is set.
         */
        private int  bodyHeight;
        private int  bodyWeight;
        private int  hide;
        private int  invitedNum;
        private int  invitedUse;
        private int  pushDetail;
        private int  pushOn;
        /**
         * newsCount is a String, unlike the int fields invitedNum and invitedUse, so it needs
         * parsing before any arithmetic.
         */
        private String  newsCount;
        private String  education;
        private String  id;
        private String  invitationCode;
        private String  invitedUserId;
        private String label;
        private String salary;
        private String  xjRyToken;

        /**
         * authVideo, authVoice and authRealPhoto are ints here. HomePersonData keeps authVideo as
         * a String, so the two fields of the same name hold different types.
         */
        private int authVideo;
        private int authVoice;
        private int authRealPhoto;


        /**
         * The accessors again follow their own order rather than the declaration order, beginning
         * with authRealPhoto and xjRyToken.
         */
        public int getAuthRealPhoto() {
            return authRealPhoto;
        }

        public void setAuthRealPhoto(int authRealPhoto) {
            this.authRealPhoto = authRealPhoto;
        }

        public String getXjRyToken() {
            return xjRyToken;
        }

        public void setXjRyToken(String xjRyToken) {
            this.xjRyToken = xjRyToken;
        }

        public String getNewsCount() {
            return newsCount;
        }

        public void setNewsCount(String newsCount) {
            this.newsCount = newsCount;
        }

        /**
         * UserDescBean has its own id field, separate from the id in AppUserBean, and the code
         * never copies one into the other.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getHide() {
            return hide;
        }

        public void setHide(int hide) {
            this.hide = hide;
        }

        public int getAuthVideo() {
            return authVideo;
        }

        public void setAuthVideo(int authVideo) {
            this.authVideo = authVideo;
        }

        public int getAuthVoice() {
            return authVoice;
        }

        public void setAuthVoice(int authVoice) {
            this.authVoice = authVoice;
        }

        public int getBodyWeight() {
            return bodyWeight;
        }

        public void setBodyWeight(int bodyWeight) {
            this.bodyWeight = bodyWeight;
        }

        public int getBodyHeight() {
            return bodyHeight;
        }

        public void setBodyHeight(int bodyHeight) {
            this.bodyHeight = bodyHeight;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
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

        public String getRyToken() {
            return ryToken;
        }

        public void setRyToken(String ryToken) {
            this.ryToken = ryToken;
        }

        /**
         * invitedNum and invitedUse are separate ints with no link between them, and nothing here
         * keeps one at or below the other.
         */
        public int getInvitedNum() {
            return invitedNum;
        }

        public void setInvitedNum(int invitedNum) {
            this.invitedNum = invitedNum;
        }

        /**
         * pushOn and pushDetail are independent ints, so nothing here stops pushDetail from being
         * set while pushOn is 0.
         */
        public int getPushOn() {
            return pushOn;
        }

        public void setPushOn(int pushOn) {
            this.pushOn = pushOn;
        }

        public int getPushDetail() {
            return pushDetail;
        }

        public void setPushDetail(int pushDetail) {
            this.pushDetail = pushDetail;
        }

        public int getInvitedUse() {
            return invitedUse;
        }

        public void setInvitedUse(int invitedUse) {
            this.invitedUse = invitedUse;
        }
    }


}
