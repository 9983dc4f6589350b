/*
 * Holds one education entry as strings and is Serializable; the education adapter reads edu_level
 * as codes "1" to "6" and hides course when null, empty or "null".
 */
package com.pridera.jianli.bean;

import java.io.Serializable;

public class EducationHistoryBean implements Serializable{
    public String edu_id;
    public String user_id;
    public String school_name;
    public String major;
    public String paper_title;
    public String paper_content;
    public String gpa;
    public String course;
    public String createtime;
    public String edu_level;
    public String start_time;
    public String end_time;
}
