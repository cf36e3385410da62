/*
 * Binding variable ids; DataBinderMapperImpl maps each back to its name.
 */
package com.brivevel.hgsp;

/**
 * 数据绑定变量的 ID
 */
public class BR {
  public static final int _all = 0;

  public static final int llFlag = 1;

  public static final int view = 2;
}
