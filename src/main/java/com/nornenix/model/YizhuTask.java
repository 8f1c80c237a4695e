/*
 * Plain data record for one task entry exchanged as JSON through Gson. Each public field is marked
 * @Expose with a @SerializedName equal to its own name, so the JSON keys match the field names
 * exactly. Serializable lets a whole record, including its nested answerList, go through Java
 * serialization.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class YizhuTask implements Serializable {

    @Expose @SerializedName("activityTime") public String activityTime;
    @Expose @SerializedName("answer") public String answer;
    @Expose @SerializedName("answerList") public List<YizhuAnswer> answerList;
    @Expose @SerializedName("answerTitle") public String answerTitle;
    @Expose @SerializedName("clinicAddress") public String clinicAddress;
    @Expose @SerializedName("clinicBad") public int clinicBad;
    @Expose @SerializedName("clinicGood") public int clinicGood;
    @Expose @SerializedName("clinicId") public int clinicId;
    @Expose @SerializedName("clinicImage") public String clinicImage;
    @Expose @SerializedName("clinicName") public String clinicName;
    @Expose @SerializedName("clinicPing") public int clinicPing;
    @Expose @SerializedName("createTime") public String createTime;
    @Expose @SerializedName("description") public String description;
    @Expose @SerializedName("doctorId") public int doctorId;
    @Expose @SerializedName("id") public int id;
    @Expose @SerializedName("imgPath") public String imgPath;
    /**
     * Coordinates are kept as strings, exactly as the JSON carries them, so any numeric use has to
     * parse them first.
     */
    @Expose @SerializedName("lat") public String lat;
    @Expose @SerializedName("lon") public String lon;
    @Expose @SerializedName("title") public String title;
}
