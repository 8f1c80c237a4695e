// Stand-in for the WeChat SDK's WXAPIFactory: a plain stand-in written for this project. The api
// it makes answers as the SDK does when WeChat is not installed, and keeps the last request.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiStandIn();
    }

    private static class WXApiStandIn implements IWXAPI {
        private BaseReq mLastReq;

        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            mLastReq = req;
            return false;
        }

        @Override
        public BaseReq getLastReq() {
            return mLastReq;
        }
    }
}
