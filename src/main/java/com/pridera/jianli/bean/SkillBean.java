/*
 * Holds a user's skill record plus a list of Skill entries, each with its percent kept as a string
 * rather than a number.
 */
package com.pridera.jianli.bean;

import java.util.List;

public class SkillBean {
    public String skill_id;
    public String user_id;
    public String openId;
    public String id;
    public String skill_master;
    public String name;
    public String skill_str;
    public String createtime;
    public List<Skill> list;

    public class Skill {
        public String skill;
        public String name;
        public String percent;
    }
}
