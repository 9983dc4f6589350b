/*
 * Single-field data holder for one selectable template color.
 */
package com.pridera.jianli.bean;

/**
 * 模板可选颜色，color 为 "#RRGGBB"。
 */
public class ColorBean {
    public String color;

    public String getColor() {
        return color;
    }
}
