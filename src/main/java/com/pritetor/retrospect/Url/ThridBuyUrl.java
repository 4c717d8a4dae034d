/*
 * Builds the THRID_BUY request, whose only body parameter is the goods_id passed to plat.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

public class ThridBuyUrl {
    public static RequestParams plat(String goods_id) {
        RequestParams params = new RequestParams(DefineUtil.THRID_BUY);
        params.addBodyParameter("goods_id",goods_id);
        return  params;
    }
}
