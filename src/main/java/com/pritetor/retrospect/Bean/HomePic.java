/*
 * Data holder for one home picture entry: an id, a pic string and an order value, with a toString
 * that prints all three.
 */
package com.pritetor.retrospect.Bean;

public class HomePic {
    private String id;
    private String pic;
    //排序
    private String order;

    public HomePic() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * order is a String, so comparing it as text puts "10" before "9"; numeric ordering needs the
     * value parsed first.
     */
    public void setOrder(String order) {
        this.order = order;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getOrder() {
        return order;
    }

    @Override public String toString() {
        return "HomePic{" +
                "id='" + id + '\'' +
                ", pic='" + pic + '\'' +
                ", order='" + order + '\'' +
                '}';
    }
}
