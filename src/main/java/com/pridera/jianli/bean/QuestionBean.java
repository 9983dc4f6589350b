/*
 * Holds one article record, every field a string, including the click count and publish time.
 */
package com.pridera.jianli.bean;

public class QuestionBean {
    public String article_id;
    public String cat_id;
    public String keywords;
    public String description;
    public String title;
    public String author;
    public String img;
    public String bigimg;
    public String clicknum;
    public String pubtime;
    public String content;
}
