/*
 * Holds app-wide values as static fields: final string keys whose values match their names, fixed
 * request codes, and non-final fields that any class can read and reassign as shared mutable
 * state.
 */
package com.brivevel.hgsp.constent;

public class Constant {


    public static final String sysNum = "4";
    public static final String REGISTER_PHONE = "REGISTER_PHONE";
    public static final String REGISTER_PASSWORD = "REGISTER_PASSWORD";
    public static final String REGISTER_SEX = "REGISTER_SEX";
    public static final String REGISTER_NICK = "REGISTER_NICK";
    public static final String REGISTER_PROVINCE = "REGISTER_PROVINCE";
    public static final String REGISTER_CITY = "REGISTER_CITY";


    public static final String REGISTER_AGE = "REGISTER_AGE";
    public static final String REGISTER_HEADER_BUCKET = "REGISTER_HEADER_BUCKET";
    public static final String REGISTER_HEADER_URL = "REGISTER_HEADER_URL";

    public static final String REGISTER_HEADER_KEY = "REGISTER_HEADER_KEY";
    public static final String REGISTER_CODE = "REGISTER_CODE";
    /**
     * These ints are non-final and start at -1; any code can overwrite them, and readers see
     * whatever was last assigned, with no synchronization.
     */
    public static int WEB_RESP_CODE_SUCCESS = -1;
    public static int TOKEN_EXPRIED = -1;
    public static int DATE_NUM = -1;
    public static int HELLO_NUM = -1;
    public static boolean isSendgift=false;
    public static String GIFT_NAME="";
    public static String GIFT_IMAGE="";
    public static int DIAMND_NUM=-1;
    public static String targetId = "";
    public static final String CUSTROME_PHONE = "CUSTROME_PHONE";
    /**
     * COMFROM_HOME is a mutable String while COMFROM is a final int; both hold 1, but comparing
     * one to the other needs a conversion.
     */
    public static String COMFROM_HOME = "1";
    public static final int COMFROM = 1;
    /**
     * 2550 and 2551 differ, so a result handler can tell the two requests apart; making them equal
     * would merge them.
     */
    public final static int REQUEST_CAMERA_CODE = 2550;
    public final static int REQUEST_PREVIEW_CODE = 2551;
    public static int sayhellotype =1;
    /**
     * The array reference is final but its two elements are not, so code can still replace them in
     * place.
     */
    public static final String[] ages = new String[]{"", ""};
    public static String startAge="";
    public  static String endAge="";
    public static String startHight="";
    public  static String endHight="";
    public static String seachProvince="";
    public static String seachCity="";
    public static boolean seachischange =false;
    public static int seachtype =1;
    public static final String CALLDATE_NUM="SP_CALLDATE_NUM";
    public static final String FIRST_OPEN="first_open";
    public static final String FIRST_AGEIN="first_agein";
    public static final String SAYHELLO_NUM="SP_SAYHELLO_NUM";
    public static final String KEFUJIEMIAN = "http://www.service.example/h5/Contact";

}
