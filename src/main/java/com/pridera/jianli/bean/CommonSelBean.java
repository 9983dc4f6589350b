/*
 * Pairs a name with a selection flag; the constructor sets only the name, leaving isSel false.
 */
package com.pridera.jianli.bean;

public class CommonSelBean {
    public String name;
    public boolean isSel = false;

    public CommonSelBean(String name) {
        this.name = name;
    }
}
