// Stand-in for the WeChat SDK's IWXAPI: a plain stand-in written for this project. No WeChat app
// is installed here, so registerApp and sendReq answer false; getLastReq (the stand-in's own)
// gives the last request handed to sendReq.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    BaseReq getLastReq();
}
