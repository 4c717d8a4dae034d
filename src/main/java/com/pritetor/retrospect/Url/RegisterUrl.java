/*
 * Builds registration requests and SMS code requests. Each method targets one DefineUtil endpoint
 * and copies its String arguments into body parameters of the same name.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

public class RegisterUrl {
    /**
     * 普通用户的注册
     */
    public static RequestParams registerUrl(String username, String password,String authcode, String recommend_id) {
        RequestParams params = new RequestParams(DefineUtil.REGISTER);
        params.addBodyParameter("authcode",authcode);
        params.addBodyParameter("username",username);
        params.addBodyParameter("password",password);
        // recommend_id is posted as given; an empty or null value is not filtered here.
        params.addBodyParameter("recommend_id",recommend_id);
        return params;
    }
    /**
     * 微信绑定手机号注册
     */
    public static RequestParams weChatMobile(String id,String mobile,String password,String authcode){
        RequestParams params = new RequestParams(DefineUtil.WECHAT_MOBILE);
        // Unlike registerUrl, the account is named by an existing id, and the phone number goes
        // under mobile, not username.
        params.addBodyParameter("id",id);
        params.addBodyParameter("mobile",mobile);
        params.addBodyParameter("password",password);
        params.addBodyParameter("authcode",authcode);
        return params;
    }

    public static RequestParams smsCode(String mobile,String type) {
        RequestParams params = new RequestParams(DefineUtil.SMS_CODE);
        params.addBodyParameter("mobile",mobile);
        params.addBodyParameter("type",type);
        return params;
    }

    public static RequestParams wechatSmsCode(String mobile) {
        // wechatSmsCode takes no type parameter and uses its own endpoint, WECHAT_SMS_CODE,
        // instead of SMS_CODE.
        RequestParams params = new RequestParams(DefineUtil.WECHAT_SMS_CODE);
        params.addBodyParameter("mobile",mobile);
        return params;
    }
}
