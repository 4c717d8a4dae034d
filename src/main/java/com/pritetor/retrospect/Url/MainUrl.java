/*
 * Builds a request for the UPDATE endpoint that carries only the URL and no body parameters.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

public class MainUrl {

    public static RequestParams  update() {
        RequestParams params = new RequestParams(DefineUtil.UPDATE);
        return params;
    }
}
