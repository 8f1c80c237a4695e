/*
 * Holds one answer tied to a question by questionId, with options and description text. Every
 * field, including both ids, is a String, so the ids are compared as text, not numbers.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YizhuAnswer implements Serializable {
    @Expose
    @SerializedName("options")
    public String options;
    @Expose
    @SerializedName("questionId")
    public String questionId;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("id")
    public String id;
}
