/*
 * Holds a user's profile fields, every one a string, so an absent value stays null.
 * Numeric-looking fields such as age, height and weight are strings too, so any arithmetic on them
 * needs parsing first.
 */
package com.pridera.jianli.bean;

public class UserInfoBean {
    public String nickname;
    public String sex;
    public String truename;//真实姓名
    public String phone;
    public String birthday;
    public String age;
    public String nation;
    public String resume_avatar;
    public String is_marry;
    public String qq;
    public String weixin;
    public String email;
    public String height;
    public String weight;
    public String down_time;
    public String endtime;
    public String province;
    public String city;
    public String county;
    public String nativeprovince;
    public String nativecity;
    public String nativecounty;
    public String countryposition;
    public String avatar;
    public String token;
    public String blood;
}
