/*
 * Builds the GETUSERINFO request, which carries only the given id as its body parameter.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

public class InformationUrl {

    public static RequestParams getInfo(String id) {
        RequestParams params = new RequestParams(DefineUtil.GETUSERINFO);
        params.addBodyParameter("id",id);
        return params;
    }
}
