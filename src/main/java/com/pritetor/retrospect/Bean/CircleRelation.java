/*
 * Pairs a material_product_id with a product_name, both Strings, through plain setters and
 * getters, with no toString, equals or hashCode.
 */
package com.pritetor.retrospect.Bean;

public class CircleRelation {
    private String material_product_id;
    private String product_name;

    public void setMaterial_product_id(String material_product_id) {
        this.material_product_id = material_product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getMaterial_product_id() {
        return material_product_id;
    }

    public String getProduct_name() {
        return product_name;
    }
}
