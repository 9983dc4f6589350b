/*
 * Holds one price option, its value kept as a string.
 */
package com.pridera.jianli.bean;

public class VipKindBean {
    public String price_id;
    public String price_val;
    public String createtime;
    public String description;
    public String price_name;
}
