/*
 * Carries one clinic's account, contact, location and rating fields as read from JSON by Gson.
 * Coordinates are kept as text, and the ids use two widths, so conversions happen outside this
 * class.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Clinic {
    /**
     * The clinic id is an int, while userId and createUserId are long; comparing them needs a
     * widening cast, not a narrowing one.
     */
    @Expose
    @SerializedName("id")
    public int id;
    ////绑定的用户id
    @Expose
    @SerializedName("userId")
    public long userId;
    ///诊所的用户名
    @Expose
    @SerializedName("userName")
    public String userName;
    ///诊所的创建时间
    @Expose
    @SerializedName("createTime")
    public String createTime;
    ///诊所的创建者
    @Expose
    @SerializedName("createUserId")
    public long createUserId;
    ///诊所名
    @Expose
    @SerializedName("clinicName")
    public String clinicName;
    ///主页照片列表
    @Expose
    @SerializedName("clinicIndexImages")
    public String clinicIndexImages;
    ///诊所介绍
    @Expose
    @SerializedName("clinicIntroduction")
    public String clinicIntroduction;
    ///经度
    @Expose
    @SerializedName("longitude")
    public String longitude;
    ///纬度
    @Expose
    @SerializedName("latitude")
    public String latitude;
    ///诊所地址
    @Expose
    @SerializedName("address")
    public String address;
    ///诊所邮编
    @Expose
    @SerializedName("zipCode")
    public String zipCode;
    ///城市
    @Expose
    @SerializedName("city")
    public String city;
    ///电话
    @Expose
    @SerializedName("tel")
    public String tel;
    ///手机
    @Expose
    @SerializedName("mobile")
    public String mobile;
    @Expose
    @SerializedName("fixed")
    public String fixed;
    ///邮箱
    @Expose
    @SerializedName("email")
    public String email;
    /**
     * Here fei is a String, whereas Off.fei is an int, so values cannot be copied between the two
     * without conversion.
     */
    @Expose
    @SerializedName("fei")
    public String fei;
    /**
     * The good and bad counts are ints that stay 0 when their keys are missing.
     */
    @Expose
    @SerializedName("good")
    public int good;
    @Expose
    @SerializedName("bad")
    public int bad;
    @Expose
    @SerializedName("contacts")
    public String contacts;
    /**
     * A plain int with no range check or default, so an absent key reads as 0.
     */
    @Expose
    @SerializedName("ping")
    public int ping;
    @Expose
    @SerializedName("callSetting")
    public String callSetting;
}
