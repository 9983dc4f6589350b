/*
 * Holds a list of order records whose fields are all strings, prices and times included, so
 * numeric use needs parsing; Item is non-static and needs an enclosing OrderListBean.
 */
package com.pridera.jianli.bean;

import java.util.List;

public class OrderListBean {
    public List<Item> list;

    public class Item {
        public String id;
        public String user_id;
        public String title;
        public String remark;
        public String order_num;
        public String pay_time;
        public String create_time;
        public String status;
        public String allprice;
        public String pay_method;
        public String photo_url;
        public String type;
    }
}
