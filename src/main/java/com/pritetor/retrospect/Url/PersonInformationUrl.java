/*
 * Builds profile requests, both keyed by the user id: one uploads an image file to UPLOAD_IMAGE,
 * and the other posts nickname, idcard and email to UPDATE_PERINFO.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import java.io.File;

import org.xutils.http.RequestParams;

public class PersonInformationUrl {

    public static RequestParams upLoadImage(String id,String head) {
        RequestParams params = new RequestParams(DefineUtil.UPLOAD_IMAGE);
        params.addBodyParameter("id",id);
        // head is a path, not image bytes. It is wrapped in a File under the img key, which makes
        // the request a multipart upload.
        params.addBodyParameter("img",new File(head));
        return params;
    }

    public static RequestParams upLoadInfor(String id,String nickname,String idcard,String email) {
        RequestParams params = new RequestParams(DefineUtil.UPDATE_PERINFO);
        params.addBodyParameter("id",id);
        params.addBodyParameter("nickname",nickname);
        params.addBodyParameter("idcard",idcard);
        params.addBodyParameter("email",email);
        return params;
    }
}
