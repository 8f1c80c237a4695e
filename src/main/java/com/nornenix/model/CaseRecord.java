package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// 1.	id	int	档案记录id
// 2.	medicalStructure	String	就诊诊所名字
// 3.	ping	int	资格评分
// 4.	createTime	String	记录建立时间
public class CaseRecord {
    /**
     * Field order follows the key list above. Because ping is an int, a missing score reads as 0
     * rather than null.
     */
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("medicalStructure")
    public String medicalStructure;
    @Expose
    @SerializedName("ping")
    public int ping;
    @Expose
    @SerializedName("createTime")
    public String createTime;
}
