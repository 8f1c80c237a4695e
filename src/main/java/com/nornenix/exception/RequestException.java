/*
 * Wraps a throwable raised while making a request and logs that wrapped cause, not this exception,
 * through Logger.e.
 */
package com.nornenix.exception;

import com.nornenix.utils.Logger;

public class RequestException extends NornenixException {
    public Throwable throwable;
    
    private static final String TAG = RequestException.class.getSimpleName();
    
    public RequestException(Throwable t) {
        throwable = t;
    }

    @Override
    public void printLog() {
        Logger.e(TAG, throwable);
    }

}
