/*
 * Holds one service entry from the lists in ClinicDetail.serviceList. Both price and yPrice stay
 * Strings, so no numeric parsing or rounding happens in this class.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClinicDetailService implements Serializable {
    @Expose
    @SerializedName("price")
    public String price;
    /**
     * These three int ids all default to 0 when their keys are absent.
     */
    @Expose
    @SerializedName("hId")
    public int hId;
    @Expose
    @SerializedName("superId")
    public int superId;
    @Expose
    @SerializedName("sqId")
    public int sqId;
    @Expose
    @SerializedName("yPrice")
    public String yPrice;
    @Expose
    @SerializedName("userName")
    public String userName;
    @Expose
    @SerializedName("sqName")
    public String sqName;
}
