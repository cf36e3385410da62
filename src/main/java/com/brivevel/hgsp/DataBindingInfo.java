package com.brivevel.hgsp;

/**
 * 数据绑定编译时生成的空类
 */
public class DataBindingInfo {
}
