/*
 * Pairs a category id with its name, both kept as strings.
 */
package com.pridera.jianli.bean;

public class CatBean {
    public String cat_id;
    public String cat_name;
}
