/*
 * Holds one pic string plus two lists, CircleMaterial entries and CircleRelation entries, and
 * toString prints all three.
 */
package com.pritetor.retrospect.Bean;

import java.util.List;

public class Circle {
    private String pic;
    private List<CircleMaterial> material;
    /**
     * CircleRelation has no toString of its own, so its elements print here in Object's default
     * class@hash form.
     */
    private List<CircleRelation> relation;

    public List<CircleRelation> getRelation() {
        return relation;
    }

    public void setRelation(List<CircleRelation> relation) {
        this.relation = relation;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<CircleMaterial> getMaterial() {
        return material;
    }

    public void setMaterial(List<CircleMaterial> material) {
        this.material = material;
    }

    @Override public String toString() {
        return "Circle{"
                + "pic='"
                + pic
                + '\''
                + ", material="
                + material
                + ", relation="
                + relation
                + '}';
    }
}
