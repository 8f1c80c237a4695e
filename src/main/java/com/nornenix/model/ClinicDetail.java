/*
 * Gathers a clinic's detail in one object: environment pictures, services grouped under string
 * keys, remarks, doctors and discounts as Off objects. The class implements Serializable, as do
 * all its nested element types, which Java serialization of the whole graph depends on.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ClinicDetail implements Serializable {
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("environmentList")
    public List<ClinicDetailPic> environmentList;
    /**
     * Each JSON object key becomes a map key, and its array becomes the list of
     * ClinicDetailService under it; a missing key leaves the map null.
     */
    @Expose
    @SerializedName("serviceList")
    public Map<String, List<ClinicDetailService>> serviceList;
    @Expose
    @SerializedName("pingList")
    public List<ClinicDetailRemark> pingList;
    @Expose
    @SerializedName("doctorList")
    public List<ClinicDetailDoctor> doctorList;
    @Expose
    @SerializedName("cliDes")
    public String cliDes;
    @Expose
    @SerializedName("cliId")
    public int cliId;
    /**
     * Coordinates arrive as strings under the short keys lat and lon, unlike Clinic's longitude
     * and latitude.
     */
    @Expose
    @SerializedName("lat")
    public String lat;
    @Expose
    @SerializedName("lon")
    public String lon;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("fei")
    public String fei;
    @Expose
    @SerializedName("ping")
    public int ping;
    @Expose
    @SerializedName("bad")
    public int bad;
    @Expose
    @SerializedName("good")
    public int good;
    /**
     * Reuses the Off type, so any change to Off also changes how this list parses.
     */
    @Expose
    @SerializedName("discountList")
    public List<Off> discountList;
}
