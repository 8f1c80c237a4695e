/*
 * Starts the app's screens from a calling Activity, with one static method for each target screen.
 * Each method builds an explicit Intent for the target class, attaches its arguments as extras,
 * and calls startActivity on the caller. No method finishes the caller, sets Intent flags or waits
 * for a result. The main argument mostly travels under "KEY_EXTRA" and a second one under
 * "KEY_TYPE", but some screens use "id", "dId", "gId", "price", "name", "from" or "lastDate". The
 * receiving screen has to read each value with the same key and type.
 */
package com.nornenix.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nornenix.activity.AboutActivity;
import com.nornenix.activity.BalanceActivity;
import com.nornenix.activity.BaseInfoActivity;
import com.nornenix.activity.BindEmailActivity;
import com.nornenix.activity.BindPhoneActivity;
import com.nornenix.activity.CaseDetailActivity;
import com.nornenix.activity.CityPickerActivity;
import com.nornenix.activity.ClinicDetailActivity;
import com.nornenix.activity.ClinicDetailPingListActivity;
import com.nornenix.activity.ClinicDetailServiceActivity;
import com.nornenix.activity.DoctorActivity;
import com.nornenix.activity.ExchangeActivity;
import com.nornenix.activity.ForgetPwdActivity;
import com.nornenix.activity.GuideActivity;
import com.nornenix.activity.KouQiangJKSplashActivity;
import com.nornenix.activity.KouQiangMRSplashActivity;
import com.nornenix.activity.KouQiangQActivity;
import com.nornenix.activity.LoginActivity;
import com.nornenix.activity.MainActivity;
import com.nornenix.activity.MallDetailActivity;
import com.nornenix.activity.OffActivity;
import com.nornenix.activity.OffDetailActivity;
import com.nornenix.activity.OnlineActivity;
import com.nornenix.activity.OnlineGuahaoActivity;
import com.nornenix.activity.OnlineGuahaoNoticeActivity;
import com.nornenix.activity.OralDocumentActivity;
import com.nornenix.activity.OralDocumentListActivity;
import com.nornenix.activity.PromotionActivity;
import com.nornenix.activity.PushFilterActivity;
import com.nornenix.activity.RegisterActivity;
import com.nornenix.activity.ResetPswActivity;
import com.nornenix.activity.SettingActivity;
import com.nornenix.activity.YizhuDetailActivity;
import com.nornenix.activity.YizhuTaskActivity;
import com.nornenix.model.ClinicDetail;
import com.nornenix.model.ClinicDetailDoctor;
import com.nornenix.model.Document;
import com.nornenix.model.Mall;
import com.nornenix.model.Off;
import com.nornenix.model.Promotion;
import com.nornenix.model.Yizhu;
import com.nornenix.model.YizhuRecommend;

public class UiUtils {

    /**
     * Sends no "KEY_TYPE" extra, so the login screen sees the default of whatever getter it uses,
     * unlike the overload below.
     */
    public static void showLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The flag travels as a boolean under "KEY_TYPE", so the screen must read it with
     * getBooleanExtra.
     */
    public static void showLoginActivity(Activity activity, boolean isShowTips) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("KEY_TYPE", isShowTips);
        activity.startActivity(intent);
    }

    public static void showRegisterActivity(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    public static void showSettingActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    public static void showBaseInfoActivity(Activity activity) {
        Intent intent = new Intent(activity, BaseInfoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The current phone value is sent as a String under "KEY_EXTRA", and a null phone is sent as a
     * null extra.
     */
    public static void showBindPhoneActivity(Activity activity, String phone) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("KEY_EXTRA", phone);
        activity.startActivity(intent);
    }

    /**
     * Same pattern as the phone screen, with the email String under "KEY_EXTRA".
     */
    public static void showBindEmailActivity(Activity activity, String email) {
        Intent intent = new Intent(activity, BindEmailActivity.class);
        intent.putExtra("KEY_EXTRA", email);
        activity.startActivity(intent);
    }

    public static void showOralDocumentListActivity(Activity activity) {
        Intent intent = new Intent(activity, OralDocumentListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Uses putSerializable, so Document must be Serializable. This one opens the detail
     * screen, while showOralDocumentListActivity opens the list.
     */
    public static void showOralDocumentActivity(Activity activity, Document doc, int type) {
        Intent intent = new Intent(activity, OralDocumentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_EXTRA", doc);
        // Here "KEY_TYPE" holds an int, while other screens use the same key for a boolean or a
        // String, so each receiver has to use the getter that matches its sender.
        bundle.putInt("KEY_TYPE", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void showResetPswActivity(Activity activity) {
        Intent intent = new Intent(activity, ResetPswActivity.class);
        activity.startActivity(intent);
    }

    public static void showBalanceActivity(Activity activity) {
        Intent intent = new Intent(activity, BalanceActivity.class);
        activity.startActivity(intent);
    }

    public static void showPushFilterActivity(Activity activity) {
        Intent intent = new Intent(activity, PushFilterActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The clinic id goes under "KEY_EXTRA" as an int and the image under "KEY_TYPE" as a String.
     * getIntExtra on a key that holds another type returns the default value, so the types have to
     * match on both sides.
     */
    public static void showClinicDetailActivity(Activity activity, int clinicId, String img) {
        Intent intent = new Intent(activity, ClinicDetailActivity.class);
        intent.putExtra("KEY_EXTRA", clinicId);
        intent.putExtra("KEY_TYPE", img);
        activity.startActivity(intent);
    }

    /**
     * Sends only the clinic id, as an int under "KEY_EXTRA", the same key and type as the clinic
     * detail screen.
     */
    public static void showOnlineActivity(Activity activity, int clinicId) {
        Intent intent = new Intent(activity, OnlineActivity.class);
        intent.putExtra("KEY_EXTRA", clinicId);
        activity.startActivity(intent);
    }

    /**
     * Sends the clinic id under "id" rather than "KEY_EXTRA", plus price, name and the int from.
     * The only difference from the overload below is that this one puts nothing under "KEY_EXTRA".
     */
    public static void showOnlineGuahaoActivity(Activity activity, int cid, String price,
            String name, int from) {
        Intent intent = new Intent(activity, OnlineGuahaoActivity.class);
        intent.putExtra("id", cid);
        intent.putExtra("price", price);
        intent.putExtra("name", name);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    public static void showOnlineGuahaoActivity(Activity activity, int cid, String price,
            String name, String zhushu, int from) {
        Intent intent = new Intent(activity, OnlineGuahaoActivity.class);
        intent.putExtra("id", cid);
        intent.putExtra("price", price);
        intent.putExtra("name", name);
        // zhushu is the only value under "KEY_EXTRA" in this overload, and it is a String.
        intent.putExtra("KEY_EXTRA", zhushu);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    public static void showDoctorActivity(Activity activity, ClinicDetailDoctor doc,
            String clinicName) {
        Intent intent = new Intent(activity, DoctorActivity.class);
        // putExtra accepts the doctor object only as a Serializable or Parcelable, so
        // ClinicDetailDoctor has to be one of them; the clinic name travels under "name".
        intent.putExtra("KEY_EXTRA", doc);
        intent.putExtra("name", clinicName);
        activity.startActivity(intent);
    }

    /**
     * The case id travels as an int under "KEY_EXTRA".
     */
    public static void showCaseDetailActivity(Activity activity, int caseId) {
        Intent intent = new Intent(activity, CaseDetailActivity.class);
        intent.putExtra("KEY_EXTRA", caseId);
        activity.startActivity(intent);
    }

    public static void showKouQiangQActivity(Activity activity, int documentId, String lastDate) {
        Intent intent = new Intent(activity, KouQiangQActivity.class);
        // The document id travels under "dId", not under "id" as on the clinic screens.
        intent.putExtra("dId", documentId);
        // lastDate is passed on as the caller's string, unchanged.
        intent.putExtra("lastDate", lastDate);
        activity.startActivity(intent);
    }

    public static void showOffDetailActivity(Activity activity, Off off) {
        Intent intent = new Intent(activity, OffDetailActivity.class);
        // The whole Off object is sent under "KEY_EXTRA", not an id, so Off has to be Serializable
        // or Parcelable.
        intent.putExtra("KEY_EXTRA", off);
        activity.startActivity(intent);
    }

    public static void showMallDetailActivity(Activity activity, Mall mall) {
        Intent intent = new Intent(activity, MallDetailActivity.class);
        // Like the offer screen, this sends the whole Mall object under "KEY_EXTRA", not an id.
        intent.putExtra("KEY_EXTRA", mall);
        activity.startActivity(intent);
    }

    public static void showAboutActivity(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    public static void showClinicDetailPingListActivity(Activity activity, int clinicId) {
        Intent intent = new Intent(activity, ClinicDetailPingListActivity.class);
        // The clinic id travels under "id" here, while the detail and online screens use
        // "KEY_EXTRA" for it.
        intent.putExtra("id", clinicId);
        activity.startActivity(intent);
    }

    public static void showExchangeActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, ExchangeActivity.class);
        // The id goes under "gId", a key used by no other screen in this class.
        intent.putExtra("gId", id);
        activity.startActivity(intent);
    }

    /**
     * No flags are set, so the calling screen stays on the back stack below the main screen unless
     * the caller finishes itself.
     */
    public static void showMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    public static void showForgetPwdActivity(Activity activity) {
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        activity.startActivity(intent);
    }

    public static void showClinicDetailServiceActivity(Activity activity, ClinicDetail clinic,
            String img) {
        Intent intent = new Intent(activity, ClinicDetailServiceActivity.class);
        // The whole ClinicDetail goes under "KEY_EXTRA" and the image under "KEY_TYPE", the keys
        // showClinicDetailActivity uses for the id and the image.
        intent.putExtra("KEY_EXTRA", clinic);
        intent.putExtra("KEY_TYPE", img);
        activity.startActivity(intent);
    }

    public static void showYizhuDetailActivity(Activity activity, YizhuRecommend recommend) {
        Intent intent = new Intent(activity, YizhuDetailActivity.class);
        // The recommendation object travels whole under "KEY_EXTRA".
        intent.putExtra("KEY_EXTRA", recommend);
        activity.startActivity(intent);
    }

    public static void showYizhuTaskActivity(Activity activity, Yizhu yizhu, String option) {
        Intent intent = new Intent(activity, YizhuTaskActivity.class);
        intent.putExtra("KEY_EXTRA", yizhu);
        // The option travels as a String under "KEY_TYPE", alongside the Yizhu object under
        // "KEY_EXTRA".
        intent.putExtra("KEY_TYPE", option);
        activity.startActivity(intent);
    }

    /**
     * The guide and the two splash screens below start with no extras, so they decide what to show
     * without any input from this call.
     */
    public static void showGuideActivity(Activity activity) {
        Intent intent = new Intent(activity, GuideActivity.class);
        activity.startActivity(intent);
    }

    public static void showKouQiangJKSplashActivity(Activity activity) {
        Intent intent = new Intent(activity, KouQiangJKSplashActivity.class);
        activity.startActivity(intent);
    }

    public static void showKouQiangMRSplashActivity(Activity activity) {
        Intent intent = new Intent(activity, KouQiangMRSplashActivity.class);
        activity.startActivity(intent);
    }

    public static void showOnlineGuahaoNoticeActivity(Activity activity) {
        Intent intent = new Intent(activity, OnlineGuahaoNoticeActivity.class);
        activity.startActivity(intent);
    }

    public static void showPromotionActivity(Activity activity, Promotion promotion) {
        Intent intent = new Intent(activity, PromotionActivity.class);
        // The promotion object travels whole under "KEY_EXTRA", so Promotion has to be
        // Serializable or Parcelable.
        intent.putExtra("KEY_EXTRA", promotion);
        activity.startActivity(intent);
    }

    public static void showOffActivity(Activity activity) {
        Intent intent = new Intent(activity, OffActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Starts the picker with startActivity rather than startActivityForResult, so no chosen city
     * comes back to the caller through onActivityResult.
     */
    public static void showCityPickerActivity(Activity activity) {
        Intent intent = new Intent(activity, CityPickerActivity.class);
        activity.startActivity(intent);
    }
}
