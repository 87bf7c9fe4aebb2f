/*
 * Carries one reading between the app and the USER_RECORD table as plain fields, each with a
 * getter and setter. Dao fills idByInsertTime with the insert time when it is null and sets
 * dataChangesTime on its single-record writes. It matches and orders readings by recordTime, and
 * it marks a deletion through isDeleted instead of removing the row. The constructors chain from
 * fewer arguments to more, and the copy constructor hands every field to the full one.
 */
package com.zaldadex.database.local;

/**
 * Entity mapped to table "USER_RECORD": one blood-pressure reading. temp1Text holds the reading's
 * notes as a JSON array.
 */
public class UserRecord {
    /**
     * Row key; null until Dao.stamp sets it to the insert time in milliseconds, and
     * replaceSingleRecord copies it from the old record so that the new one overwrites that row.
     */
    private Long idByInsertTime;
    /**
     * Time of the last write through Dao's single-record methods; insertOrReplaceRecords stores it
     * unchanged.
     */
    private Long dataChangesTime;
    /**
     * When the reading was taken; Dao orders by it, and it deletes or looks up readings by an
     * exact match on it.
     */
    private Long recordTime;
    private int systolic;
    private int diastolic;
    private int pulse;
    /**
     * Dao's live queries ask for false here; loadAllDataWithDeleted also returns rows where it is
     * true.
     */
    private boolean isDeleted;
    private String otherText;
    private String temp1Text;
    private String temp2Text;
    private String temp3Text;
    private String temp4Text;
    private String temp5Text;
    private Long temp1Integer;
    private Long temp2Integer;
    private Long temp3Integer;
    private Long temp4Integer;
    private Long temp5Integer;

    /**
     * Leaves the Longs and Strings null, the ints 0 and isDeleted false.
     */
    public UserRecord() {
    }

    /**
     * recordTime and idByInsertTime stay null, so a record made here has no time for Dao to order
     * or match on until setRecordTime is called.
     */
    public UserRecord(int systolic, int diastolic, int pulse) {
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulse = pulse;
    }

    public UserRecord(long recordTime, int systolic, int diastolic, int pulse) {
        this(systolic, diastolic, pulse);
        this.recordTime = recordTime;
    }

    /**
     * With an id already set, Dao.stamp keeps it, so insertOrReplaceRecord overwrites the row with
     * that id instead of adding a new one.
     */
    public UserRecord(long idByInsertTime, long recordTime, int systolic, int diastolic, int pulse) {
        this(recordTime, systolic, diastolic, pulse);
        this.idByInsertTime = idByInsertTime;
    }

    /**
     * Field-by-field copy through the full constructor; the copy shares the same String and Long
     * objects, which cannot change, and it keeps the id, so storing it replaces the original's
     * row.
     */
    public UserRecord(UserRecord other) {
        this(other.idByInsertTime, other.dataChangesTime, other.recordTime, other.systolic, other.diastolic, other.pulse, other.isDeleted, other.otherText, other.temp1Text, other.temp2Text, other.temp3Text, other.temp4Text, other.temp5Text, other.temp1Integer, other.temp2Integer, other.temp3Integer, other.temp4Integer, other.temp5Integer);
    }

    /**
     * Sets every field exactly as given, nulls included; it does no stamping, so a record built
     * here is written with these ids unless Dao fills a null one.
     */
    public UserRecord(Long idByInsertTime, Long dataChangesTime, Long recordTime, int systolic, int diastolic, int pulse, boolean isDeleted, String otherText, String temp1Text, String temp2Text, String temp3Text, String temp4Text, String temp5Text, Long temp1Integer, Long temp2Integer, Long temp3Integer, Long temp4Integer, Long temp5Integer) {
        this.idByInsertTime = idByInsertTime;
        this.dataChangesTime = dataChangesTime;
        this.recordTime = recordTime;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulse = pulse;
        this.isDeleted = isDeleted;
        this.otherText = otherText;
        this.temp1Text = temp1Text;
        this.temp2Text = temp2Text;
        this.temp3Text = temp3Text;
        this.temp4Text = temp4Text;
        this.temp5Text = temp5Text;
        this.temp1Integer = temp1Integer;
        this.temp2Integer = temp2Integer;
        this.temp3Integer = temp3Integer;
        this.temp4Integer = temp4Integer;
        this.temp5Integer = temp5Integer;
    }

    public Long getIdByInsertTime() {
        return idByInsertTime;
    }

    public void setIdByInsertTime(Long idByInsertTime) {
        this.idByInsertTime = idByInsertTime;
    }

    public Long getDataChangesTime() {
        return dataChangesTime;
    }

    public void setDataChangesTime(Long dataChangesTime) {
        this.dataChangesTime = dataChangesTime;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public int getSystolic() {
        return systolic;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    /**
     * Dao.deleteSingleRecord sets this to true and then rewrites the record, which also renews
     * dataChangesTime.
     */
    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getOtherText() {
        return otherText;
    }

    public void setOtherText(String otherText) {
        this.otherText = otherText;
    }

    public String getTemp1Text() {
        return temp1Text;
    }

    public void setTemp1Text(String temp1Text) {
        this.temp1Text = temp1Text;
    }

    public String getTemp2Text() {
        return temp2Text;
    }

    public void setTemp2Text(String temp2Text) {
        this.temp2Text = temp2Text;
    }

    public String getTemp3Text() {
        return temp3Text;
    }

    public void setTemp3Text(String temp3Text) {
        this.temp3Text = temp3Text;
    }

    public String getTemp4Text() {
        return temp4Text;
    }

    public void setTemp4Text(String temp4Text) {
        this.temp4Text = temp4Text;
    }

    public String getTemp5Text() {
        return temp5Text;
    }

    public void setTemp5Text(String temp5Text) {
        this.temp5Text = temp5Text;
    }

    public Long getTemp1Integer() {
        return temp1Integer;
    }

    public void setTemp1Integer(Long temp1Integer) {
        this.temp1Integer = temp1Integer;
    }

    public Long getTemp2Integer() {
        return temp2Integer;
    }

    public void setTemp2Integer(Long temp2Integer) {
        this.temp2Integer = temp2Integer;
    }

    public Long getTemp3Integer() {
        return temp3Integer;
    }

    public void setTemp3Integer(Long temp3Integer) {
        this.temp3Integer = temp3Integer;
    }

    public Long getTemp4Integer() {
        return temp4Integer;
    }

    public void setTemp4Integer(Long temp4Integer) {
        this.temp4Integer = temp4Integer;
    }

    public Long getTemp5Integer() {
        return temp5Integer;
    }

    public void setTemp5Integer(Long temp5Integer) {
        this.temp5Integer = temp5Integer;
    }
}
