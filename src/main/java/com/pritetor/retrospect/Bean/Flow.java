package com.pritetor.retrospect.Bean;

/**
 * One flow record (sign/record): what earned it, how much and when.
 */
public class Flow {
    //流量来源, e.g. 签到
    private String name;
    //获得的流量(M)
    private int flow;
    //获得时间, milliseconds since the epoch
    private String create_time;

    public String getName() {
        return name;
    }

    public int getFlow() {
        return flow;
    }

    public String getCreate_time() {
        return create_time;
    }
}
