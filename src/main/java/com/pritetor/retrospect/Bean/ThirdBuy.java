/*
 * Holds one third-party entry with a name, a link and an icon address, each a String set and read
 * through plain accessors.
 */
package com.pritetor.retrospect.Bean;

public class ThirdBuy {
    //第三方名称
    private String party_name;
    //第三方连接
    private String party_url;
    //第三方图标地址
    private String party_icon;

    /**
     * No-argument constructor that leaves all three fields null until their setters run.
     */
    public ThirdBuy() {
    }

    public void setParty_name(String party_name) {
        this.party_name = party_name;
    }

    public void setParty_url(String party_url) {
        this.party_url = party_url;
    }

    public void setParty_icon(String party_icon) {
        this.party_icon = party_icon;
    }

    public String getParty_name() {
        return party_name;
    }

    public String getParty_url() {
        return party_url;
    }

    public String getParty_icon() {
        return party_icon;
    }
}
