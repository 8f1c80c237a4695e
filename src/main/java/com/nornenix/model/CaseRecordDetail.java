package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// 1.	visitingTime	String	就诊时间
// 2.	medicalStructure	String	就诊诊所名字
// 3.	doctorName	String	医生姓名
// 4.	theme	String	就诊主题
// 5.	id	int	档案记录id
// 6.	doctorId	int	就诊医生id
// 7.	customerId	int	用户id
// 8.	customer	String	用户姓名
// 9.	diagnosis	String	就诊诊断
// 10.	management	String	就诊管理
// 11.	annex	String	就诊相关图片
// 12.	ping	int	资格评分
// 13.	createTime	String	就诊建立时间
// 14.	userEvaluation	String	用户评价
// 15.	diagnosisFirstType	String	诊断类型
public class CaseRecordDetail {
    /**
     * The times and annex are kept as received strings. Nothing here parses them, so callers own
     * any date handling or splitting.
     */
    @Expose
    @SerializedName("visitingTime")
    public String visitingTime;
    @Expose
    @SerializedName("medicalStructure")
    public String medicalStructure;
    @Expose
    @SerializedName("doctorName")
    public String doctorName;
    @Expose
    @SerializedName("theme")
    public String theme;
    /**
     * id is the record's own id, while customerId and doctorId point at other entities. Don't swap
     * them when building requests.
     */
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("doctorId")
    public int doctorId;
    @Expose
    @SerializedName("customerId")
    public int customerId;
    @Expose
    @SerializedName("customer")
    public String customer;
    @Expose
    @SerializedName("diagnosis")
    public String diagnosis;
    @Expose
    @SerializedName("management")
    public String management;
    @Expose
    @SerializedName("annex")
    public String annex;
    /**
     * ping is an int, so a missing score is indistinguishable from a real 0.
     */
    @Expose
    @SerializedName("ping")
    public int ping;
    @Expose
    @SerializedName("createTime")
    public String createTime;
    @Expose
    @SerializedName("userEvaluation")
    public String userEvaluation;
    @Expose
    @SerializedName("diagnosisFirstType")
    public String diagnosisFirstType;
}
