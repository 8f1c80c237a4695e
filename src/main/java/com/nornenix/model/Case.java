/*
 * Holds one patient archive as parsed from JSON by Gson. Each public field is bound to a JSON key
 * through @SerializedName, and medicalRecordList nests CaseRecord entries for the archive's visit
 * records. Every field carries @Expose, so all of them still take part when Gson is built to skip
 * unexposed fields.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 档案详情的模型
 */
public class Case {
    @Expose
    @SerializedName("address")
    public String address;//[联系地址]
    /**
     * Primitive int: when the key is missing the field stays 0, so a real zero cannot be told
     * apart from an absent value; the same holds for every int field here.
     */
    @Expose
    @SerializedName("age")
    public int age;//[年龄]
    @Expose
    @SerializedName("allergicHistory")
    public String allergicHistory;//[过敏史]
    @Expose
    @SerializedName("anamnesis")
    public String anamnesis;//[症状]
    @Expose
    @SerializedName("birthday")
    public String birthday;//[出生日期]
    @Expose
    @SerializedName("clean")
    public int clean;//[口腔卫生评分]
    @Expose
    @SerializedName("communicableDiseases")
    public int communicableDiseases;//[传染病]
    @Expose
    @SerializedName("cosmetology")
    public int cosmetology;//[整容美容]
    @Expose
    @SerializedName("country")
    public String country;//[国家]
    @Expose
    @SerializedName("createTime")
    public String createTime;
    @Expose
    @SerializedName("csum")
    public int csum;//[客户20位码自动生成]
    @Expose
    @SerializedName("eMail")
    public String eMail;//电子邮箱
    @Expose
    @SerializedName("healthy")
    public int healthy;//[健康卫生评分]
    @Expose
    @SerializedName("heartDisease")
    public int heartDisease;//[心脏病]
    @Expose
    @SerializedName("homeAddress")
    public String homeAddress;//[家庭住址]
    /**
     * Unlike Document.id, this field has no initial value, so a missing key leaves 0, not -1.
     */
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("isDelete")
    public int isDelete;
    @Expose
    @SerializedName("isMachine")
    public int isMachine;//[是否缺省]
    @Expose
    @SerializedName("mobile")
    public String mobile;//[移动电话]
    @Expose
    @SerializedName("name")
    public String name;//[姓名]
    @Expose
    @SerializedName("notice")
    public String notice;//[备注]
    @Expose
    @SerializedName("registrationTime")
    public String registrationTime;//[初建档时间]
    @Expose
    @SerializedName("sex")
    public int sex;//[性别]
    @Expose
    @SerializedName("userId")
    public int userId;//[用户ID]
    @Expose
    @SerializedName("work")
    public String work;//[工作单位]
    @Expose
    @SerializedName("workAddress")
    public String workAddress;//[工作地点]
    @Expose
    @SerializedName("zipCode")
    public String zipCode;//[邮政编码]
    /**
     * The JSON key is spelled exactly "visitTota"; the Java field can be renamed freely, but the
     * annotation string must keep matching the server's key.
     */
    @Expose
    @SerializedName("visitTota")
    public int visitTota;//[关联诊所就诊次数]

    /**
     * Another int score kept beside clean and healthy; it stays 0 if the key is absent.
     */
    @Expose
    @SerializedName("oralScore")
    public int oralScore;

    /**
     * This field stays null, not an empty list, when the key is absent, so callers must check for
     * null before iterating.
     */
    @Expose
    @SerializedName("medicalRecordList")
    public List<CaseRecord> medicalRecordList;//[档案]
}
