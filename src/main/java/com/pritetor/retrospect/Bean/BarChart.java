package com.pritetor.retrospect.Bean;

import java.util.List;

/**
 * The traceability data of one product (scan/record): its name, the flow a new scan earns, its
 * note and remark, and one component per compared index.
 */
public class BarChart {
    //产品名称
    private String product_name;
    //本次扫码获得的流量
    private int flow;
    //产品说明
    private String note;
    //产品简介
    private String remark;
    private List<BarChartComponent> component;

    public String getProduct_name() {
        return product_name;
    }

    public int getFlow() {
        return flow;
    }

    public String getNote() {
        return note;
    }

    public String getRemark() {
        return remark;
    }

    public List<BarChartComponent> getComponent() {
        return component;
    }
}
