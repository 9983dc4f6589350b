/*
 * Holds a named int value with bounds; the constructor stores all four values as given, with
 * nothing checking that current lies between min and max.
 */
package com.pridera.jianli.bean;

public class MeiYanBean {
    public String name;
    public int current;
    public int min = 0;
    public int max = 0;

    public MeiYanBean(String name, int current, int min, int max) {
        this.name = name;
        this.current = current;
        this.min = min;
        this.max = max;
    }
}
