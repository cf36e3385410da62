/*
 * Holds regular expressions, each anchored to the whole input, for checking text with
 * Pattern.matches.
 */
package com.brivevel.hgsp.utils.verify;

/**
 * 正则匹配
 */
public class MatcherUtil {

    public static final String NUMBER = "^[0-9]+$";
    public static final String LOWCHAR = "^[a-z]+$";
    public static final String UPCHAR = "^[A-Z]+$";
    public static final String LETTER = "^[A-Za-z]+$";
    public static final String CHINESE = "^[\\u4e00-\\u9fa5]+$";
    public static final String NAME = "^[a-zA-Z\\u4e00-\\u9fa5]+$";
    /**
     * Six to twenty ASCII letters or digits, not all digits and not all letters: "abc123" passes,
     * "123456" and "abcdef" fail.
     */
    public static final String PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";

}
