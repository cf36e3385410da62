package com.brivevel.hgsp;

/**
 *
 *  App的基本配置信息，
 *  应用标识
 *  debug
 *  版本号
 *  版本名称
 *  应用包名
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tordefen.yuehui91";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1055 ;
  public static final String VERSION_NAME = "1.2.0";
}
