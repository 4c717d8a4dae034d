/*
 * Data holder for one scan record: id, user id, scan time, item id, item name, URL, image URL, a
 * count, an accumulated scan_num and an isLeft boolean. Every value is a String except isLeft. The
 * class has no database mapping, no toString and no equals.
 */
package com.pritetor.retrospect.Bean;

public class Record {
    //扫码的次数
    private String count;
    /**
     * Primitive boolean, false until setIsLeft(true) is called. The setter is setIsLeft while the
     * getter is isLeft().
     */
    private boolean isLeft;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public void setIsLeft(boolean isLeft) {
        this.isLeft = isLeft;
    }

    public Record() {
    }

    //累计扫码的次数
    private String scan_num;
    /**
     * scan_num is separate from count, and nothing here keeps the two in step.
     */
    public String getScan_num() {
        return scan_num;
    }
    public void setScan_num(String scan_num) {
        this.scan_num = scan_num;
    }

    //图片的网址
    private String scan_img_url;
    public String getScan_img_url() {
        return scan_img_url;
    }

    public void setScan_img_url(String scan_img_url) {
        this.scan_img_url = scan_img_url;
    }

    //扫码ID
    private String id;
    //扫码用户ID
    private String scan_userid;
    //扫码时间
    private String scan_time;
    //扫码信息ID
    private String scan_goodsid;
    //商品名称
    private String scan_goodsname;
    //扫码url路径
    private String scan_url;

    /**
     * id, scan_userid and the fields below are plain Strings that are stored as given; no format
     * is checked, so scan_time holds whatever text was set.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setScan_userid(String scan_userid) {
        this.scan_userid = scan_userid;
    }

    public void setScan_time(String scan_time) {
        this.scan_time = scan_time;
    }

    public void setScan_goodsid(String scan_goodsid) {
        this.scan_goodsid = scan_goodsid;
    }

    public void setScan_goodsname(String scan_goodsname) {
        this.scan_goodsname = scan_goodsname;
    }

    public void setScan_url(String scan_url) {
        this.scan_url = scan_url;
    }

    public String getId() {
        return id;
    }

    public String getScan_userid() {
        return scan_userid;
    }

    public String getScan_time() {
        return scan_time;
    }

    public String getScan_goodsid() {
        return scan_goodsid;
    }

    public String getScan_goodsname() {
        return scan_goodsname;
    }

    public String getScan_url() {
        return scan_url;
    }
}
