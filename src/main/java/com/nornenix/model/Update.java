/*
 * Carries update information read from JSON: an int version, description text, an int force value
 * and a download address string.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Update {
    @Expose
    @SerializedName("version")
    public int version;
    @Expose
    @SerializedName("description")
    public String description;
    /**
     * The force value is an int; a missing key leaves 0.
     */
    @Expose
    @SerializedName("force")
    public int force;
    @Expose
    @SerializedName("downLoadUrl")
    public String downLoadUrl;
}
