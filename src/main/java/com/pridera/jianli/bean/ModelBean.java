/*
 * Data holder pairing a template category id with its speciality name.
 */
package com.pridera.jianli.bean;

/**
 * 模板分类（专业）：id 与名称。
 */
public class ModelBean {
    public String id;
    public String speciality;

    public String getId() {
        return id;
    }

    public String getSpeciality() {
        return speciality;
    }
}
