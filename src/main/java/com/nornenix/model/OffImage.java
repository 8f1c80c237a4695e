/*
 * Holds one width and height pair for an image listed in Off.extraImagesSize; both are 0 when
 * their keys are absent.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OffImage implements Serializable {
    @Expose
    @SerializedName("width")
    public int width;
    @Expose
    @SerializedName("height")
    public int height;
}
