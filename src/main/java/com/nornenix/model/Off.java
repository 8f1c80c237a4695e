/*
 * Describes one discount activity of a clinic, read from JSON and embedded in
 * ClinicDetail.discountList. Prices and the fee are ints, dates are strings, and the images come
 * in two separate lists: address strings and OffImage size entries.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//        "id"//活动id
//        "clinicId"//诊所id
//        "clinicName"//诊所名称
//        "activitiesName"//活动名称
//        "activitiesImages"//活动图片
//        "activitiesContent"//活动图描述
//        "beginDate"//起始时间
//        "endDate"//结束时间
//        "originalPrice"//原价
//        "preferentialPrice"//现价
//        "extraImages"//图片地址列表
//        "extraImagesSize"//图片尺寸列表
//        "fei"//服务费

public class Off implements Serializable {
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("clinicId")
    public int clinicId;
    @Expose
    @SerializedName("clinicName")
    public String clinicName;
    @Expose
    @SerializedName("activitiesContent")
    public String activitiesContent;
    @Expose
    @SerializedName("activitiesImages")
    public String activitiesImages;
    @Expose
    @SerializedName("activitiesName")
    public String activitiesName;
    /**
     * The dates stay as raw strings; no parsing or ordering check between begin and end happens
     * here.
     */
    @Expose
    @SerializedName("beginDate")
    public String beginDate;
    @Expose
    @SerializedName("endDate")
    public String endDate;
    /**
     * Both prices are ints, so fractional amounts in the JSON cannot be held, and either one reads
     * 0 when absent.
     */
    @Expose
    @SerializedName("originalPrice")
    public int originalPrice;
    @Expose
    @SerializedName("preferentialPrice")
    public int preferentialPrice;
    /**
     * Nothing in this class ties the length of extraImages to that of extraImagesSize; code that
     * pairs them by index must check both sizes.
     */
    @SerializedName("extraImages")
    @Expose
    public List<String> extraImages;
    @Expose
    @SerializedName("extraImagesSize")
    public List<OffImage> extraImagesSize;
    /**
     * An int here, while Clinic.fei and ClinicDetail.fei are Strings.
     */
    @Expose
    @SerializedName("fei")
    public int fei;
}
