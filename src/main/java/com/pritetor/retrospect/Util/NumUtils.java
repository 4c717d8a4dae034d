package com.pritetor.retrospect.Util;

/**
 * 一些固定的值，例如：Intent与startActivityForResult用到的requestCode与resultCode
 */
public class NumUtils {
    /**
     * 登录页跳转注册页
     */
    public static final int LOGIN_TO_REGISTER = 0;
    /**
     * 流转记录跳转登录页
     */
    public static final int RECORD_TO_LOGIN = 1;
    /**
     * 个人信息页跳转图片页码
     */
    public static final int INFORMATION_TO_IMAGE = 4;
    /**
     * 图片请求码
     */
    public static final int IMAGE_REQUEST_CODE = 5;
    /**
     * 相机请求码
     */
    public static final int CAMERA_REQUEST_CODE = 6;
    /**
     * 结果请求码
     */
    public static final int RESULT_REQUEST_CODE = 7;
}
