/*
 * xUtils database entity for the "jpush" table; each instance stores one received push message:
 * its ID, level, create time, alert, content, pictures, title, an isNew flag and a time value. The
 * @Column annotations map each field to a column by the name given there. ID is the primary key
 * with autoGen=false, so it has to be set before the object is saved. compareTo orders messages by
 * numeric ID, highest first, so sorting a list puts the largest ID at the top.
 */
package com.pritetor.retrospect.Bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Columns are matched by the names in the annotations, not by the field names, e.g. the field time
 * is stored in the column "date".
 */
@Table(name = "jpush")
public class Jpush implements Comparable<Jpush> {
    /**
     * autoGen=false means xUtils does not create this key; the caller supplies it, and each row
     * needs a distinct value.
     */
    @Column(name = "id",isId = true,autoGen = false)
    private String ID;
    @Column(name = "LEVEL")
    private String LEVEL;
    @Column(name = "CREATE_TIME")
    private String CREATE_TIME;
    @Column(name = "ALERT")
    private String ALERT;
    @Column(name = "MSG_CONTENT")
    private String MSG_CONTENT;
    @Column(name = "PICTURES")
    private String PICTURES;
    @Column(name = "TITLE")
    private String TITLE;
    /**
     * Defaults to false until setIsNew is called. The setter is setIsNew while the getter is
     * isNew().
     */
    @Column(name = "isNew")
    private boolean isNew;
    @Column(name = "date")
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * xUtils needs a no-argument constructor to build rows read from the table.
     */
    public Jpush() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setLEVEL(String LEVEL) {
        this.LEVEL = LEVEL;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public void setALERT(String ALERT) {
        this.ALERT = ALERT;
    }

    public void setMSG_CONTENT(String MSG_CONTENT) {
        this.MSG_CONTENT = MSG_CONTENT;
    }

    public void setPICTURES(String PICTURES) {
        this.PICTURES = PICTURES;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getLEVEL() {
        return LEVEL;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getALERT() {
        return ALERT;
    }

    public String getMSG_CONTENT() {
        return MSG_CONTENT;
    }

    public String getPICTURES() {
        return PICTURES;
    }

    public String getTITLE() {
        return TITLE;
    }

    /**
     * Prints every field, including time, which is the value held in the "date" column.
     */
    @Override public String toString() {
        return "Jpush{"
                + "ID='"
                + ID
                + '\''
                + ", LEVEL='"
                + LEVEL
                + '\''
                + ", CREATE_TIME='"
                + CREATE_TIME
                + '\''
                + ", ALERT='"
                + ALERT
                + '\''
                + ", MSG_CONTENT='"
                + MSG_CONTENT
                + '\''
                + ", PICTURES='"
                + PICTURES
                + '\''
                + ", TITLE='"
                + TITLE
                + '\''
                + ", isNew="
                + isNew
                + ", time='"
                + time
                + '\''
                + '}';
    }

    // 按ID倒序排列
    @Override public int compareTo(Jpush another) {
        // Descending by ID compared as numbers. Both IDs must be numeric, or this throws
        // NumberFormatException.
        return Long.valueOf(another.getID()).compareTo(Long.valueOf(this.getID()));
    }
}
