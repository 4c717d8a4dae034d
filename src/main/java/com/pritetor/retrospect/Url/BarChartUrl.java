/*
 * Four static builders for the goods endpoints. Each creates xUtils RequestParams for one
 * DefineUtil URL constant and adds its String arguments as body parameters under keys that match
 * the argument names.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

public class BarChartUrl {

    //区块链图
    public static RequestParams goodsInfo(String goods ,String user_id ,String is_record) {
        // goodsInfo is the only builder here with three fields, and is_record travels as a String,
        // not a boolean.
        RequestParams params = new RequestParams(DefineUtil.GOODS_INFO);
        params.addBodyParameter("goods",goods);
        params.addBodyParameter("user_id",user_id);
        params.addBodyParameter("is_record",is_record);
        return params;
    }

    //商品原料
    public static RequestParams goodsCircle(String goods) {
        RequestParams params = new RequestParams(DefineUtil.GOODS_MATERIA);
        params.addBodyParameter("goods",goods);
        return params;
    }

    //根据原料信息获取时间线
    public static RequestParams timeLine(String material) {
        // The material value goes under the material key, the same key BatchUrl.getBatch uses.
        RequestParams params = new RequestParams(DefineUtil.GOODS_GETNODE);
        params.addBodyParameter("material",material);
        return params;
    }

    //时间线内容详情
    public static RequestParams timeLineDeatil(String node) {
        RequestParams params = new RequestParams(DefineUtil.GOODS_DETAIL);
        params.addBodyParameter("node",node);
        return params;
    }

}
