/*
 * Holds one project entry as strings; Serializable, so it can be written with Java serialization.
 */
package com.pridera.jianli.bean;

import java.io.Serializable;

public class ProjectBean implements Serializable{
    public String project_id;
    public String user_id;
    public String project_name;
    public String content;
    public String start_time;
    public String end_time;
    public String createtime;
}
