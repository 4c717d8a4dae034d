/*
 * xUtils database entity for the "otherRecord" table, holding one scanned item: a count, its id, a
 * name, a URL and an image URL. scan_goodsid is the primary key, stored in the column "id" with
 * autoGen=false. It therefore has to be filled in before saving, and there is one row per id.
 */
package com.pritetor.retrospect.Bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "otherRecord") 
public class OtherRecord {
    //扫码次数
    @Column(name = "count")
    private String count;
    //信息ID
    @Column(name = "id" ,isId = true,autoGen = false)
    private String scan_goodsid;
    //标题
    @Column(name = "scan_goodsname")
    private String scan_goodsname;
    //网址
    @Column(name = "scan_url")
    private String scan_url;
    //其他产品查询图片
    @Column(name = "scan_img_url")
    private String scan_img_url;

    public String getScan_img_url() {
        return scan_img_url;
    }

    public void setScan_img_url(String scan_img_url) {
        this.scan_img_url = scan_img_url;
    }

    /**
     * count is stored as text, so comparing counts as Strings puts "10" before "9" unless they are
     * parsed first.
     */
    public void setCount(String count) {
        this.count = count;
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

    public String getCount() {
        return count;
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

    /**
     * Prints count, scan_goodsid, scan_goodsname and scan_url, but not scan_img_url.
     */
    @Override public String toString() {
        return "OtherRecord{"
                + "count='"
                + count
                + '\''
                + ", scan_goodsid='"
                + scan_goodsid
                + '\''
                + ", scan_goodsname='"
                + scan_goodsname
                + '\''
                + ", scan_url='"
                + scan_url
                + '\''
                + '}';
    }
}
