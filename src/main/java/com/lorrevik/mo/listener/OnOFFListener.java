/*
 * Callback that receives a switch status on success, or a failure type with a message.
 */
package com.lorrevik.mo.listener;

/**
 * 开关回调接口
 */

public interface OnOFFListener {
    void onOffSuccess(int status);
    void onOffFail(int type, String msg);
}
