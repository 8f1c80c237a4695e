/*
 * Describes an error reply: the status code, the server's error code and message, and the raw
 * body, all held in public fields set by the constructor.
 */
package com.nornenix.exception;

import com.nornenix.utils.Logger;

public class ResponseCodeErrorException extends NornenixException {

    public int code;

    public int errorCode;

    public String errorMsg;

    public String response;
    
    private static final String TAG = ResponseCodeErrorException.class.getSimpleName();

    public ResponseCodeErrorException(int code, int errorCode, String errorMsg,
            String rawResponse) {
        // super() sets no detail message, so getMessage() in printLog yields null and the
        // formatted line shows "null" in that slot.
        super();
        this.code = code;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.response = rawResponse;
    }

    @Override
    public void printLog() {
        // Logs every field on one line first, then logs the exception object itself with a second
        // call.
        Logger.e(TAG, String.format("%s %s %s %s %s", code, errorCode, errorMsg, response, getMessage()));
        Logger.e(TAG, this);
    }

}
