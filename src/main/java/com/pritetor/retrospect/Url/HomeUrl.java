/*
 * Two request builders: login posts an id to the SIGN endpoint, and allOtherId returns params for
 * ALL_ID with no body parameters at all.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

public class HomeUrl {

     public static RequestParams login(String id) {
         RequestParams params = new RequestParams(DefineUtil.SIGN);
         params.addBodyParameter("id",id);
         return params;
     }

    public static RequestParams allOtherId() {
        RequestParams params = new RequestParams(DefineUtil.ALL_ID);
        return params;
    }
}
