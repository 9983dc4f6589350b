package com.pridera.jianli.util;

/**
 * 异步 HTTP 请求，即 com.common.wx.HttpUtils。
 */
public class HttpUtils extends com.common.wx.HttpUtils {
}
