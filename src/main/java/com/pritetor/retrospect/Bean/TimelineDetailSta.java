/*
 * Holds one name and page pair, used as an element of TimelineDetail's sta list; both values are
 * plain Strings with no checks.
 */
package com.pritetor.retrospect.Bean;

public class TimelineDetailSta {
    private String sta_name;
    private String sta_page;

    public void setSta_name(String sta_name) {
        this.sta_name = sta_name;
    }

    public void setSta_page(String sta_page) {
        this.sta_page = sta_page;
    }

    public String getSta_name() {
        return sta_name;
    }

    public String getSta_page() {
        return sta_page;
    }
}
