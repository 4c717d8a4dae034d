/*
 * Builds requests for pushed-message data: list posts the id plus a platform field for GETPUSH,
 * and content posts only the id for GETPUSH_DETAIL.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

public class JpushContentUrl {
    public static RequestParams list(String id) {
        RequestParams params = new RequestParams(DefineUtil.GETPUSH);
        params.addBodyParameter("id",id);
        // The platform value is fixed here, not taken from the caller.
        params.addBodyParameter("platform","android");
        return params;
    }

    public static RequestParams  content(String id) {
        RequestParams params = new RequestParams(DefineUtil.GETPUSH_DETAIL);
        params.addBodyParameter("id",id);
        return params;
    }
}
