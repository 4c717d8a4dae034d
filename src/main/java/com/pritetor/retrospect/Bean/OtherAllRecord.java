/*
 * Holds a scan count and a scan_goodsid, both Strings. equals and hashCode compare by value, so
 * two instances with the same pair match in collections.
 */
package com.pritetor.retrospect.Bean;

public class OtherAllRecord {
    //扫码的次数
    private String count;
    //扫码信息ID
    private String scan_goodsid;

    public void setCount(String count) {
        this.count = count;
    }

    public void setScan_goodsid(String scan_goodsid) {
        this.scan_goodsid = scan_goodsid;
    }

    public String getCount() {
        return count;
    }

    public String getScan_goodsid() {
        return scan_goodsid;
    }

    @Override public String toString() {
        return "OtherAllRecord{"
                + "count='"
                + count
                + '\''
                + ", scan_goodsid='"
                + scan_goodsid
                + '\''
                + '}';
    }

    /**
     * Two records are equal only when both count and scan_goodsid match as strings. Both fields
     * are dereferenced directly, so a null count or id throws NullPointerException here.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OtherAllRecord that = (OtherAllRecord) o;

        if (count.equals(that.count)) return scan_goodsid.equals(that.scan_goodsid);

        return false;
    }

    /**
     * Combines the hashes as 31 * count.hashCode() + scan_goodsid.hashCode(), consistent with
     * equals. For example, count "1" (hash 49) and id "2" (hash 50) give 31*49+50 = 1569. Null
     * fields throw here as well.
     */
    @Override public int hashCode() {
        int result = count.hashCode();
        result = 31 * result + scan_goodsid.hashCode();
        return result;
    }
}
