/*
 * Carries a set of oral-health scores, the last check date, a cycle and a list of MouthImage
 * pictures. Every numeric score is a double that starts at -1, and Gson keeps that value when a
 * key is missing, so -1 marks "no score" apart from a real 0.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * //        "jkScore"//口腔健康
 //        "qjScore"//牙齿数
 //        "mrScore"//全景片
 //        "mrScoreYh"//咬合
 //        "mrScoreYx"//牙系
 //        "mrScoreYl"//牙龄
 //        "mrScoreMb"//牙面
 //        "total"//问卷评分

 //        "lastDate"//最后检查日期
 //        "cycle"//周期
 //        "caseList"//图片列表
 */
public class Mouth {
    /**
     * Unlike the other scores, jkScore is a String with no -1 default; it is null when absent.
     */
    @Expose
    @SerializedName("jkScore")
    public String jkScore;
    @Expose
    @SerializedName("qjScore")
    public double qjScore = -1;
    @Expose
    @SerializedName("mrScore")
    public double mrScore = -1;
    @Expose
    @SerializedName("mrScoreYh")
    public double mrScoreYh = -1;
    @Expose
    @SerializedName("mrScoreYx")
    public double mrScoreYx = -1;
    @Expose
    @SerializedName("mrScoreYl")
    public double mrScoreYl = -1;
    @Expose
    @SerializedName("mrScoreMb")
    public double mrScoreMb = -1;
    @Expose
    @SerializedName("total")
    public double total = -1;
    @Expose
    @SerializedName("lastDate")
    public String lastDate;
    /**
     * A plain int without the -1 default, so a missing cycle reads as 0.
     */
    @Expose
    @SerializedName("cycle")
    public int cycle;
    /**
     * Stays null when the key is absent.
     */
    @Expose
    @SerializedName("caseList")
    public List<MouthImage> caseList;
}
