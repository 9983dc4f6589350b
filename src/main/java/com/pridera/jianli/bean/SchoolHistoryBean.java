/*
 * Holds one school history entry as strings, with start and end times, and is Serializable.
 */
package com.pridera.jianli.bean;

import java.io.Serializable;

public class SchoolHistoryBean implements Serializable {
    public String school_id;
    public String user_id;
    public String school_type;
    public String title;
    public String content;
    public String createtime;
    public String start_time;
    public String end_time;
}
