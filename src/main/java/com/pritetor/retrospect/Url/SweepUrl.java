/*
 * Builds the CONNECT request for bind, posting my_id and recommend_id as two body parameters
 * exactly as the caller passes them.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

public class SweepUrl {
    public static RequestParams bind(String my_id,String recommend_id) {
        RequestParams params = new RequestParams(DefineUtil.CONNECT);
        params.addBodyParameter("my_id",my_id);
        params.addBodyParameter("recommend_id",recommend_id);
        return params;

    }
}
