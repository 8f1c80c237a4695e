/*
 * Sends a web-page link through the WeChat SDK. The URL goes into a WXWebpageObject. That object,
 * the title, the description and an optional thumbnail go into a WXMediaMessage. The message is
 * wrapped in a SendMessageToWX.Req, which the application's WeChat API object sends.
 */
package com.nornenix.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.nornenix.NornenixApplication;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class ShareUtils {

    /**
     * Shares a web page to WeChat. scene: SendMessageToWX.Req.WXSceneSession (0) for a chat,
     * WXSceneTimeline (1) for the timeline. thumb may be null.
     */
    public static void shareToWX(Activity activity, int scene, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" plus the current time in milliseconds, so shares made in
        // different milliseconds get different ids.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // The request goes out through the one API object held by the application.
        NornenixApplication.getInstance().getWXApi().sendReq(req);
    }
}
