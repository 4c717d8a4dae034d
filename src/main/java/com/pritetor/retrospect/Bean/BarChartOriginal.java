/*
 * Plain data holder for one named numeric value with its unit, a component_id and an int contrast,
 * read and written through plain accessors and printed by toString.
 */
package com.pritetor.retrospect.Bean;

public class BarChartOriginal {
    private String name;
    /**
     * Stored as a double, so toString prints it in Java's double form, e.g. a value of 12 prints
     * as "12.0".
     */
    private double value;
    private String component_id;
    /**
     * A primitive int, so it reads as 0 when setContrast was never called.
     */
    private int contrast;
    private String unit;

    public BarChartOriginal() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setComponent_id(String component_id) {
        this.component_id = component_id;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public String getComponent_id() {
        return component_id;
    }

    public int getContrast() {
        return contrast;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * String fields are wrapped in single quotes and the numbers are not, e.g. name='a',
     * value=3.5, contrast=0.
     */
    @Override public String toString() {
        return "BarChartOriginal{"
                + "name='"
                + name
                + '\''
                + ", value="
                + value
                + ", component_id='"
                + component_id
                + '\''
                + ", contrast="
                + contrast
                + ", unit='"
                + unit
                + '\''
                + '}';
    }
}
