package com.brivevel.hgsp.myimageselecte.utils;

import com.brivevel.hgsp.utils.MD5Util;

/**
 * MD5 helper of the image module; same digest as MD5Util.
 */
public class Md5Util {

    public static String md5(String str) {
        return MD5Util.getMD5Code(str);
    }
}
