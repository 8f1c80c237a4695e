/*
 * Holds one filter choice for messages, made of an int cId, a display name and an int status, with
 * keys bound by Gson.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 信息筛选过滤对象
 */
public class MessageFilter {
    @Expose
    @SerializedName("cId")
    public int cId;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("status")
    public int status;
}
