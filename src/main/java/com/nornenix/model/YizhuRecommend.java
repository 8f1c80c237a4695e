/*
 * Holds one item that is either medical advice or a recommended message, told apart by type, with
 * send and create times, clinic and profile ids, title, summary and detail.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 医嘱信息
 */
public class YizhuRecommend implements Serializable {
    /**
     * These are the only values type is meant to take. A JSON item without "type" leaves 0, which
     * matches neither constant, so code branching on type needs a fallback case.
     */
    public static final int TYPE_YIZHU = 1;//医嘱信息
    public static final int TYPE_MESSAGE = 2;//推荐信息。
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("sendTime")
    public String sendTime;
    @Expose
    @SerializedName("detail")
    public String detail;
    @Expose
    @SerializedName("type")
    public int type;//类型，TYPE_YIZHU 或 TYPE_MESSAGE
    @Expose
    @SerializedName("title")
    public String title;//标题
    @Expose
    @SerializedName("createTime")
    public String createTime;//创建时间
    /**
     * The cusId and clinicId ids are ints and read 0 when their keys are missing.
     */
    @Expose
    @SerializedName("cusId")
    public int cusId;//档案ID
    @Expose
    @SerializedName("clinicId")
    public int clinicId;//诊所ID
    @Expose
    @SerializedName("clinicName")
    public String clinicName;//诊所名称
    @Expose
    @SerializedName("summary")
    public String summary;//摘要
}
