/*
 * Holds one promotion: a display image, a link, and sharing title, text and image. The sharing
 * keys use snake_case in JSON ("shared_title" and so on), mapped to camelCase fields through
 * @SerializedName.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Promotion implements Serializable {
    @Expose
    @SerializedName("shared_title")
    public String sharedTitle;
    @Expose
    @SerializedName("shared_content")
    public String sharedContent;
    @Expose
    @SerializedName("shared_imageUrl")
    public String sharedImageUrl;
    @Expose
    @SerializedName("linkUrl")
    public String linkUrl;
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;
}
