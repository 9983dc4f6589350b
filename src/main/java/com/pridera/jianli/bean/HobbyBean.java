/*
 * Holds one user's hobby record as plain string fields.
 */
package com.pridera.jianli.bean;

public class HobbyBean {
    public String hobby_id;
    public String user_id;
    public String hobby_str;
    public String createtime;
    public String content;
}
