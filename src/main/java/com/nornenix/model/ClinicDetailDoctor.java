/*
 * Holds one doctor entry of ClinicDetail.doctorList. docId is a String here, unlike the int ids in
 * most other models, so it cannot be compared to them directly.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClinicDetailDoctor implements Serializable {
    @Expose
    @SerializedName("docId")
    public String docId;
    @Expose
    @SerializedName("docImg")
    public String docImg;
    @Expose
    @SerializedName("docDes")
    public String docDes;
    @Expose
    @SerializedName("docName")
    public String docName;
    @Expose
    @SerializedName("goodAt")
    public String goodAt;
    @Expose
    @SerializedName("title")
    public String title;
}
