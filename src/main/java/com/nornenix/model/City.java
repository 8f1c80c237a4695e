/*
 * Models one node of a nested area list: items holds child City nodes of the same shape, and type
 * tells normal entries apart from the two catch-all kinds. The String constants sit beside the
 * model as fixed keys and labels.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class City {
    /**
     * Fixed key strings whose values equal their own names.
     */
    public static final String KEY_LAST_CITY = "KEY_LAST_CITY";
    public static final String KEY_LAST_CHILD_CITY = "KEY_LAST_CHILD_CITY";
    /**
     * Labels for the catch-all district and business-area entries, paired with TYPE_ALL_CITY and
     * TYPE_ALL_SHANG_QUAN.
     */
    public static final String ALL_CITY = "全部城区";
    public static final String ALL_SHANGQUAN = "全部商圈";
    /**
     * Values for the type field. That field starts as TYPE_NORMAL (2), so a node parsed without a
     * "type" key counts as normal.
     */
    public static final int TYPE_ALL_SHANG_QUAN = 0;
    public static final int TYPE_ALL_CITY = 1;
    public static final int TYPE_NORMAL = 2;
    @SerializedName("parent")
    @Expose
    public String parent;
    @SerializedName("index")
    @Expose
    public String index;
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("order")
    @Expose
    public int order;
    /**
     * Recursive child list; at a leaf whose JSON lacks "items" it stays null.
     */
    @SerializedName("items")
    @Expose
    public List<City> items;
    @SerializedName("name")
    @Expose
    public String name;
    //标注是不是商圈。
    @SerializedName("type")
    @Expose
    public int type = TYPE_NORMAL;
}
