package com.nornenix.model;

/**
 * Document 各字段的副本。
 */
public class DocumentHolder {
    public int csum;//	int	[客户20位码自动生成]
    public int userId;//	int	[所属科主任医生]
    public String name;//	String	[姓名]
    public int sex;//	int	[性别]
    public String birthday;//	String	[出生日期]
    public String mobile;//	String	[移动电话]
    public String email;//	String	[电子邮箱]
    public int defaultUser;//	int	[是否缺省]
    public String notice;//	String	[备注]
    public String zipCode;//	String	[邮政编码]
    public String homeAddress;//	String	[家庭住址]
    public String workAddress;//	String	[工作地点]
    public String work;//	String	[工作单位]
    public String country;//	String	[国家]
    public String anamnesis;//	String	[症状]
    public String registrationTime;//	String	[初建档时间]
    public int isDelete;//	int	[刪除标识]
    public int id;//	int	[主键]
    public String createTime;//	String	[创建时间]

    /**
     * Copies every field one by one. Later reassignments on the Document don't reach the holder.
     * Add a line here whenever a field is added to both classes.
     */
    public static DocumentHolder create(Document document) {
        DocumentHolder holder = new DocumentHolder();
        holder.anamnesis = document.anamnesis;
        holder.birthday = document.birthday;
        holder.country = document.country;
        holder.createTime = document.createTime;
        holder.csum = document.csum;
        holder.defaultUser = document.defaultUser;
        holder.email = document.email;
        holder.homeAddress = document.homeAddress;
        holder.id = document.id;
        holder.isDelete = document.isDelete;
        holder.mobile = document.mobile;
        holder.name = document.name;
        holder.notice = document.notice;
        holder.registrationTime = document.registrationTime;
        holder.sex = document.sex;
        holder.userId = document.userId;
        holder.workAddress = document.workAddress;
        holder.zipCode = document.zipCode;
        holder.work = document.work;
        return holder;
    }
}
