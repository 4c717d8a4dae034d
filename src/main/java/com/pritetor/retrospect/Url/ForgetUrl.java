/*
 * Builds the password-reset request: the FORGET_PASSWORD endpoint with tel, the new pwd and the
 * authcode as body parameters, each passed through unchanged.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

/**
 * 做密码重置
 */
public class ForgetUrl {
    public static RequestParams forget(String tel, String pwd,String authcode) {
        RequestParams params = new RequestParams(DefineUtil.FORGET_PASSWORD);
        params.addBodyParameter("tel", tel);
        params.addBodyParameter("pwd", pwd);
        params.addBodyParameter("authcode", authcode);
        return params;
    }
}
