// Stand-in for the WeChat SDK's BaseReq: a plain stand-in written for this project.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
}
