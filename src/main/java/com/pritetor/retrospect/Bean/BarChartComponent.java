/*
 * Holds one BarChartOriginal together with a list of BarChartCompare entries and prints both in
 * toString.
 */
package com.pritetor.retrospect.Bean;

import java.util.List;

public class BarChartComponent {
    private BarChartOriginal original;
    /**
     * Null until setCompare is called; toString then prints "null" for it, otherwise the list's
     * own text form.
     */
    private List<BarChartCompare> compare;

    public BarChartOriginal getOriginal() {
        return original;
    }

    public void setOriginal(BarChartOriginal original) {
        this.original = original;
    }

    public List<BarChartCompare> getCompare() {
        return compare;
    }

    public void setCompare(List<BarChartCompare> compare) {
        this.compare = compare;
    }

    @Override public String toString() {
        return "BarChartComponent{"
                + "original="
                + original
                + ", compare="
                + compare
                + '}';
    }
}
