/*
 * Holds one extra image of a Mall item: id, image reference, file name and creation time, all as
 * sent in the JSON.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MallImage implements Serializable {
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("imgPath")
    public String imgPath;
    @Expose
    @SerializedName("fileName")
    public String fileName;
    @Expose
    @SerializedName("createdOn")
    public String createdOn;
}
