/*
 * Holds one comment's text with its ids and creation time.
 */
package com.pridera.jianli.bean;

public class CommentBean {
    public String comment_id;
    public String user_id;
    public String content;
    public String createtime;
}
