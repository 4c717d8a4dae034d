/*
 * Builds the password-change request for MODIFY_PASSWORD, sending the id with the old and new
 * passwords as separate body parameters; no checks are done here.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

public class ModifyPwdUrl {
    public  static RequestParams modify(String id,String oldpassword,String newpassword) {
        RequestParams params = new RequestParams(DefineUtil.MODIFY_PASSWORD);
        params.addBodyParameter("id",id);
        params.addBodyParameter("oldpassword",oldpassword);
        params.addBodyParameter("newpassword",newpassword);
        return params;
    }
}
