/*
 * Describes one oral image: full and thumbnail paths, picture width and height, a disease point
 * given as diseaseX and diseaseY, plus clinic name, time and diagnosis text.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//		"time"//图片拍摄日期
//		"diseaseX"//疾病位置
//		"diseaseY"//疾病位置
//		"diagnosis"//疾病名称
public class MouthImage {
    @Expose
    @SerializedName("imagePath")
    public String imagePath;
    @Expose
    @SerializedName("thumbnailPath")
    public String thumbnailPath;
    @Expose
    @SerializedName("pictureWidth")
    public int pictureWidth;
    @Expose
    @SerializedName("pictureHeight")
    public int pictureHeight;
    /**
     * The point is stored as two plain ints; nothing here scales or bounds it against pictureWidth
     * or pictureHeight, and each reads 0 when its key is missing.
     */
    @Expose
    @SerializedName("diseaseX")
    public int diseaseX;
    @Expose
    @SerializedName("diseaseY")
    public int diseaseY;
    @Expose
    @SerializedName("medicalStructure")
    public String medicalStructure;
    @Expose
    @SerializedName("time")
    public String time;
    @Expose
    @SerializedName("diagnosis")
    public String diagnosis;
}
