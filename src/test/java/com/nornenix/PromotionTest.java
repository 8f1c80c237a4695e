/*
 * Robolectric tests for PromotionActivity. The activity gets a promotion as an intent extra and
 * loads its web page, with a user and document part added to the URL when logged in. When logged
 * in, its option button shares that link to WeChat, sending the scene picked in a dialog. When
 * logged out, the same button starts login. The sent request is read back from the application's
 * WeChat API object.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import com.google.gson.Gson;
import com.nornenix.activity.LoginActivity;
import com.nornenix.activity.PromotionActivity;
import com.nornenix.model.Promotion;
import com.nornenix.utils.JsonUtils;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The promotion page and its share to WeChat. */
public class PromotionTest extends AppTestCase {

    /** Opens the promotion as the clinic tab's banner does, with the promotion the server sends. */
    private static Activity openPromotion() {
        // The store's record is sent through Gson into the app's Promotion model, the same form
        // the app gets from the server.
        Promotion promotion = JsonUtils.fromJson(new Gson().toJson(Backend.store.promotions.get(0)), Promotion.class);
        Intent intent = new Intent(NornenixApplication.getInstance(), PromotionActivity.class);
        // An object extra like this must be Serializable or Parcelable for putExtra to take it.
        intent.putExtra("KEY_EXTRA", promotion);
        return Robolectric.buildActivity(PromotionActivity.class, intent).setup().get();
    }

    private static String page(Activity promotion) {
        return shadowOf((WebView) promotion.findViewById(R.id.promotion_desc)).getLastLoadedUrl();
    }

    @Test
    public void promotionPageSharesToFriendAndMoments() {
        login();
        Activity promotion = openPromotion();
        // Logged in, the page URL adds uid and did after the promotion id.
        String link = "http://www.dental-app.example/promotion.html?id=1&uid=1&did=1";
        assertEquals(link, page(promotion));
        Button share = (Button) promotion.findViewById(R.id.btn_option);
        assertEquals("分享", share.getText().toString());

        for (int scene = 0; scene < 2; scene++) { // 微信好友, 微信朋友圈
            share.performClick();
            // The dialog's item index is the WeChat scene sent, so item 0 and item 1 map to scenes
            // 0 and 1.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(scene);
            SendMessageToWX.Req req = (SendMessageToWX.Req) NornenixApplication.getInstance().getWXApi().getLastReq();
            assertEquals(scene, req.scene);
            // Both scenes share the same page link, title and description.
            assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertEquals("春季护牙月", req.message.title);
            assertEquals("三月护牙月，洁牙特惠进行中。", req.message.description);
        }
    }

    @Test
    public void promotionLoggedOutOffersLogin() {
        Activity promotion = openPromotion();
        // Logged out, the URL carries only the promotion id.
        assertEquals("http://www.dental-app.example/promotion.html?id=1", page(promotion));
        Button option = (Button) promotion.findViewById(R.id.btn_option);
        assertEquals("登录", option.getText().toString());
        // The button's label and action follow the login state.
        option.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(promotion).getNextStartedActivity().getComponent().getClassName());
    }
}
