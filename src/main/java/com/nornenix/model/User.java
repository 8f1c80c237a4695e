/*
 * Holds an account read from JSON, including its Document profiles; getDefaultDocument picks the
 * one flagged as default. Several JSON keys differ from the field names: userId fills id,
 * userEMail fills email and yaBi fills balance.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {
    @Expose
    @SerializedName("userId")
    public int id;
    @Expose
    @SerializedName("userName")
    public String userName;
    @Expose
    @SerializedName("mobile")
    public String mobile;
    @Expose
    @SerializedName("userEMail")
    public String email;
    @Expose
    @SerializedName("caseList")
    public List<Document> caseList;
    /**
     * This is a boxed Double, so a missing key leaves null rather than 0; unboxing it without a
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("yaBi")
    public Double balance;

    /**
     * Returns the first Document whose defaultUser is 1; a null or empty caseList, or one with no
     * flagged entry, gives null, so callers must check. If several are flagged, list order
     * decides.
     */
    public Document getDefaultDocument() {
        if (caseList == null || caseList.size() == 0) {
            return null;
        }
        for (Document document : caseList) {
            if (document.defaultUser == 1) {
                return document;
            }
        }
        return null;
    }
}
