/*
 * Holds one product entry read from JSON: vendor, name, price text, description, a main image and
 * a nested list of MallImage extras. It is Serializable, like its MallImage elements.
 */
package com.nornenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//        "vendor"//商家
//        "name"//商品名称
//        "price"//商品价格
//        "description"//商品介绍
//        "id"//id
//        "imgPath"//图片
//        "extraImages"//更多图片
public class Mall implements Serializable {
    @Expose
    @SerializedName("vendor")
    public String vendor;
    @Expose
    @SerializedName("name")
    public String name;
    /**
     * Price is kept as a String, so any arithmetic needs parsing by the caller.
     */
    @Expose
    @SerializedName("price")
    public String price;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("imgPath")
    public String imgPath;
    /**
     * Stays null when the key is absent, separate from the single imgPath.
     */
    @Expose
    @SerializedName("extraImages")
    public List<MallImage> extraImages;
}
