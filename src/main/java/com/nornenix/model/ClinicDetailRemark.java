/*
 * Holds one remark in ClinicDetail.pingList. pingLevel is a plain int with no range check and
 * stays 0 when the key is missing.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClinicDetailRemark implements Serializable {
    @Expose
    @SerializedName("userName")
    public String userName;
    @Expose
    @SerializedName("pingTime")
    public String pingTime;
    @Expose
    @SerializedName("pingLevel")
    public int pingLevel;
    @Expose
    @SerializedName("pingId")
    public int pingId;
    @Expose
    @SerializedName("pingContent")
    public String pingContent;
}
