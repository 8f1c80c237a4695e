/*
 * Holds one patient profile exchanged as JSON through Gson, plus helpers that turn coded fields
 * into display text via Res. sex and defaultUser are flags where only 1 counts, read by getSexDesc
 * and getDefault; country is free text that getCountryIndex matches against the country_array
 * resource, and getCountryInArray reads an entry back by index. Gson runs the field initializers
 * through the implicit no-arg constructor, so sex = 1 and id = -1 remain when the JSON omits those
 * keys.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nornenix.R;
import com.nornenix.utils.Res;

import java.io.Serializable;

public class Document implements Serializable {
    @Expose
    @SerializedName("csum")
    public int csum;//	int	[客户20位码自动生成]
    @Expose
    @SerializedName("userId")
    public int userId;//	int	[所属科主任医生]
    @Expose
    @SerializedName("name")
    public String name;//	String	[姓名]
    @Expose
    @SerializedName("sex")
    public int sex = 1;//	int	[性别]
    @Expose
    @SerializedName("birthday")
    public String birthday;//	String	[出生日期]
    @Expose
    @SerializedName("mobile")
    public String mobile;//	String	[移动电话]
    @Expose
    @SerializedName("eMail")
    public String email;//	String	[电子邮箱]
    /**
     * The JSON key is "isMachine", not the field name; Case binds the same key under the name
     * isMachine.
     */
    @Expose
    @SerializedName("isMachine")
    public int defaultUser;//	int	[是否缺省]
    @Expose
    @SerializedName("notice")
    public String notice;//	String	[备注]
    @Expose
    @SerializedName("zipCode")
    public String zipCode;//	String	[邮政编码]
    @Expose
    @SerializedName("homeAddress")
    public String homeAddress;//	String	[家庭住址]
    @Expose
    @SerializedName("workAddress")
    public String workAddress;//	String	[工作地点]
    @Expose
    @SerializedName("work")
    public String work;//	String	[工作单位]
    @Expose
    @SerializedName("country")
    public String country;//	String	[国家]
    @Expose
    @SerializedName("anamnesis")
    public String anamnesis;//	String	[症状]
    @Expose
    @SerializedName("registrationTime")
    public String registrationTime;//	String	[初建档时间]
    @Expose
    @SerializedName("isDelete")
    public int isDelete;//	int	[刪除标识]
    /**
     * Starts at -1 rather than 0, so an id never set or never received can be told apart from a
     * real one.
     */
    @Expose
    @SerializedName("id")
    public int id = -1;//	int	[主键]
    @Expose
    @SerializedName("createTime")
    public String createTime;//	String	[创建时间]

    /**
     * Only the exact value 1 gives the male title; 0, 2 or any other value gives the female title.
     */
    public String getSexDesc() {
        return sex == 1 ? Res.getString(R.string.title_male) :
                Res.getString(R.string.title_female);
    }

    /**
     * Uses the same test on defaultUser: 1 gives the yes string, anything else the no string.
     */
    public String getDefault() {
        return defaultUser == 1 ? Res.getString(R.string.title_yes) :
                Res.getString(R.string.title_no);
    }

    /**
     * Scans country_array in order and returns the position of the first entry equal to country;
     * for example, a match at the third entry returns 2. A null or unmatched country also returns
     * 0, so the result cannot tell "not found" from a match on the first entry.
     */
    public int getCountryIndex() {
        String[] countries = Res.getStringArray(R.array.country_array);
        int i = 0;
        for (String name : countries) {
            // Calling equals on the array entry rather than on country means a null country just
            // fails every test instead of throwing.
            if (name.equals(country)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Passes the index to Res.getArrayString with the same country_array that getCountryIndex
     * scans; no range check is made here.
     */
    public String getCountryInArray(int index) {
        return Res.getArrayString(R.array.country_array, index);
    }
}
