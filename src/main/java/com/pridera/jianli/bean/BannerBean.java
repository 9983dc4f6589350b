/*
 * Holds a list of banner items made of string fields plus an int check starting at 0; BannerItem
 * is non-static, so each instance needs an enclosing BannerBean.
 */
package com.pridera.jianli.bean;

import java.util.List;

public class BannerBean {
    public List<BannerItem> list;
    public class BannerItem {
        public String id;
        public String type;
        public String createtime;
        public String cat_id;
        public String type_value;
        public String title;
        public String img;
        public String sort;
        public String href;
        public String detail_img;
        public String is_show;
        public int check = 0;
    }
}
