/*
 * Builds the two login requests: username and password for LOGIN, or openid, nickname and head for
 * WECHAT_LGON.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

/**
 * 包含登录Url地址
 */
public class LoginUrl {

    public static RequestParams login(String username,String password) {
        RequestParams params = new RequestParams(DefineUtil.LOGIN);
        params.addBodyParameter("username",username);
        params.addBodyParameter("password",password);
        return params;
    }
    public static RequestParams weChatLogin(String openid,String nickname,String head){
        RequestParams params = new RequestParams(DefineUtil.WECHAT_LGON);
        // head is sent as a plain string field here, unlike PersonInformationUrl.upLoadImage,
        // which attaches a File.
        params.addBodyParameter("openid",openid);
        params.addBodyParameter("nickname",nickname);
        params.addBodyParameter("head",head);
        return params;
    }
}
