// Stand-in for the app's backend, written for this project: the backend's store, filled from
// seed.json. Field names are the JSON names the app reads, so a row is sent as it is.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the backend's data in memory as public lists of plain row classes that have fields and no
 * methods, plus one Version object, a map from mobile number to the last SMS code or password, and
 * an int counter, starting at 1000, for new record ids. Every list starts empty and version starts
 * null. Store itself does no locking and hands out no ids, so callers that change the lists must
 * do both.
 */
public class Store {
    public List<User> users = new ArrayList<User>();
    public List<Document> documents = new ArrayList<Document>();
    public List<Mouth> mouths = new ArrayList<Mouth>();
    public List<Clinic> clinics = new ArrayList<Clinic>();
    public List<Doctor> doctors = new ArrayList<Doctor>();
    public List<Service> services = new ArrayList<Service>();
    public List<Photo> photos = new ArrayList<Photo>();
    public List<Remark> remarks = new ArrayList<Remark>();
    public List<Off> offs = new ArrayList<Off>();
    public List<Visit> records = new ArrayList<Visit>();
    public List<Goods> goods = new ArrayList<Goods>();
    public List<Task> tasks = new ArrayList<Task>();
    public List<Advice> advices = new ArrayList<Advice>();
    public List<City> cities = new ArrayList<City>();
    public List<Promotion> promotions = new ArrayList<Promotion>();
    public Version version;
    // 运行中产生的数据
    public Map<String, String> sms = new HashMap<String, String>(); // mobile -> 最后一次短信的验证码或密码
    public List<Booking> bookings = new ArrayList<Booking>();
    public List<Consult> consults = new ArrayList<Consult>();
    public List<Exchange> exchanges = new ArrayList<Exchange>();
    public List<Reply> replies = new ArrayList<Reply>();
    public List<Filter> filters = new ArrayList<Filter>();
    public int seq = 1000; // 新记录的 id

    public static class User {
        public int userId;
        public String userName, mobile, userEMail;
        public String password; // md5
        public double yaBi;
    }

    public static class Document {
        public int id, userId, csum, sex, isMachine, isDelete;
        public String name, birthday, mobile, eMail, notice, zipCode, homeAddress, workAddress, work,
                country, anamnesis, registrationTime, createTime;
    }

    public static class Mouth {
        public int dId;
        public String jkScore;
        public Double qjScore, mrScore, mrScoreYh, mrScoreYx, mrScoreYl, mrScoreMb, total;
        public String lastDate;
        public int cycle;
        public List<MouthImage> caseList = new ArrayList<MouthImage>();
    }

    public static class MouthImage {
        public String imagePath, thumbnailPath, medicalStructure, time, diagnosis;
        public int pictureWidth, pictureHeight, diseaseX, diseaseY;
    }

    public static class Clinic {
        public int id;
        public String clinicName, clinicIndexImages, clinicIntroduction, latitude, longitude, address,
                city, district, area, tel, fei;
        public int good, bad, ping;
    }

    public static class Doctor {
        public String docId;
        public int clinicId;
        public String docName, docImg, docDes, goodAt, title;
    }

    public static class Service {
        public int sqId, clinicId;
        public String category, sqName, price, yPrice;
    }

    public static class Photo {
        public int emId, clinicId;
        public String emImg, emTitle;
    }

    public static class Remark {
        public int pingId, clinicId, recordId, pingLevel; // pingLevel 1 好评, 0 差评
        public String userName, pingTime, pingContent;
    }

    public static class Off {
        public int id, clinicId, originalPrice, preferentialPrice, fei;
        public String clinicName, activitiesName, activitiesContent, activitiesImages, beginDate, endDate;
        public List<String> extraImages;
        public List<Size> extraImagesSize;
    }

    public static class Size {
        public int width, height;
    }

    public static class Visit { // 就诊记录（病历）
        public int id, documentId, clinicId, doctorId, ping; // ping -1 未评, 0 差评, 1 好评
        public String doctorName, theme, diagnosis, management, visitingTime, createTime, userEvaluation;
    }

    public static class Goods {
        public int id;
        public String name, price, vendor, description, imgPath;
        public List<GoodsImage> extraImages;
    }

    public static class GoodsImage {
        public int id;
        public String imgPath;
    }

    public static class Task {
        public int id, clinicId;
        public String title, description, answer, answerTitle;
        public List<Option> answerList;
    }

    public static class Option {
        public String id, questionId, options, description;
    }

    public static class Advice {
        public int id, cusId, clinicId, type; // type 1 医嘱, 2 推荐
        public String title, summary, detail, sendTime, createTime;
    }

    public static class City {
        public long id;
        public String name;
        public List<City> items;
    }

    public static class Promotion {
        public int id;
        public String activitiesContent, imageUrl, linkUrl, shared_title, shared_content, shared_imageUrl;
    }

    public static class Version {
        public int version, force;
        public String description, downLoadUrl;
    }

    public static class Booking {
        public int id, clinicId, documentId, from;
        public String text, price, createTime;
    }

    public static class Consult {
        public int id, clinicId, cusId, userId;
        public String text, imgName, createTime;
        public byte[] img;
    }

    public static class Exchange {
        public int id, userId, gId;
        public String name, phone, address, price, createTime;
    }

    public static class Reply {
        public int userId, questionId;
        public String answer, day;
    }

    public static class Filter {
        public int cusId, cId, status; // status 0 接收, 1 暂停
    }
}
