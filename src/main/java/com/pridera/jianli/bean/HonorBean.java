/*
 * Holds a user's honor record and a list of Honor entries, each carrying only a name.
 */
package com.pridera.jianli.bean;

import java.io.Serializable;
import java.util.List;

public class HonorBean implements Serializable {
    public String honor_id;
    public String user_id;
    public String honor_str;
    public String createtime;
    public List<Honor> list;

    public class Honor {
        public String name;
    }
}
