package com.lljjcoder.bean;

/** Stand-in for citypicker's DistrictBean: a picked name. */
public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
