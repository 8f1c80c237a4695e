// Stand-in for the WeChat SDK's WXWebpageObject: a plain stand-in written for this project.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
