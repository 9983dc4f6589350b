/*
 * Gathers one user's data in one object: a single bean for each one-off section and a list for
 * each repeatable section such as work or education.
 */
package com.pridera.jianli.bean;

import java.util.List;

public class AllUserInfoBean {
    public UserInfoBean userInfoBean;
    public JobIntension jobIntension;
    public CommentBean commentBean;
    public List<WorkHistoryBean> workHistoryBeans;
    public List<EducationHistoryBean> educationHistoryBeans;
    public List<SchoolHistoryBean> schoolHistoryBeans;
    public List<ProjectBean> projectBeans;
    public SkillBean skillBean;
    public HonorBean honorBean;
    public HobbyBean hobbyBean;
}
