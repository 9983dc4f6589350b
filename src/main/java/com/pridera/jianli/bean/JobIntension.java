/*
 * Holds a job preference with a salary range kept as two strings.
 */
package com.pridera.jianli.bean;

public class JobIntension {
    public String token;
    public String address;
    public String position;
    public String job_id;
    public String start_salary;
    public String end_salary;
}
