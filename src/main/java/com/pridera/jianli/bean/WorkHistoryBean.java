/*
 * Holds one work entry as strings; the work adapters read work_type codes "1" to "4" and split
 * content on semicolons into lines.
 */
package com.pridera.jianli.bean;

import java.io.Serializable;

public class WorkHistoryBean implements Serializable {
    public String work_id;
    public String user_id;
    public String company_name;
    public String work_position;
    public String work_type;
    public String content;
    public String createtime;
    public String start_time;
    public String end_time;
}
