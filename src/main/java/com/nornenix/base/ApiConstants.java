/*
 * Holds the server addresses the app builds requests and image links from. TEST_URL and
 * RELEASE_URL are format templates that take two %s path segments and end in "?" so query
 * parameters can be appended.
 */
package com.nornenix.base;

public class ApiConstants {

    public static final String TEST_URL = "http://192.168.0.117:8080/Dentistry/app/%s/%s.htm?";
    public static final String IMAGE_BASE_URL = "http://dentalapp.example/dentistry/phone/";
    public static final String RELEASE_URL = "http://dentalapp.example/dentistry/app/%s/%s.htm?";
    public static final String MALL_IMAGE_BASE_URL = "http://www.dentalapp.example/admin";
    public static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
    public static final String ABOUT_URL = "http://www.dentalapp.example/aboutus.html";
}
