package com.pritetor.retrospect.Bean;

/**
 * One bar compared with the original: the compared product's name and its value.
 */
public class BarChartCompare {
    private String name;
    private double value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
