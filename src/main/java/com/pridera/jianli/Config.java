/*
 * Static settings shared across screens, plus url(), which swaps an address's scheme and host for
 * an override base when one is set.
 */
package com.pridera.jianli;

/**
 * 全局配置：渠道、应用名、文章分类与下载次数。
 */
public class Config {
    /** 是否小程序渠道，登录时作为 is_xcc 上传 */
    public static final String market = "0";
    public static final String appName = "jianli";
    /** 文章分类 id */
    public static int id = 56;
    /** 已用下载次数 */
    public static int downCount = 0;
    /** 免费下载次数 */
    public static int downFreeCount = 2;

    /**
     * 服务器地址：设置了系统属性 api.url 时，用它替换地址中的协议和主机，否则用原地址。
     */
    public static String url(String address) {
        String api = System.getProperty("api.url");
        if (api == null || api.isEmpty()) {
            return address;
        }
        int start = address.indexOf("://") + 3;
        int end = address.indexOf('/', start);
        return api.replaceAll("/+$", "") + (end < 0 ? "/" : address.substring(end));
    }
}
