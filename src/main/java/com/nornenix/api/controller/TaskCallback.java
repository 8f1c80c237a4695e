/*
 * Lifecycle hooks that TaskClient forwards for a request, each tagged with the request code the
 * caller chose.
 */
package com.nornenix.api.controller;

public interface TaskCallback {

    public void onStart(int requestCode);

    public void onFinish(int requestCode);

    public void onFailure(int requestCode, String content);

    public void onSuccess(int requestCode, String content);

}
