/*
 * Holds one picture of ClinicDetail.environmentList: image reference, numeric id and title.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClinicDetailPic implements Serializable {
    @Expose
    @SerializedName("emImg")
    public String emImg;
    @Expose
    @SerializedName("emId")
    public int emId;
    @Expose
    @SerializedName("emTitle")
    public String emTitle;
}
