/*
 * Pairs a start and an end value, both stored as unparsed strings, with getters and setters.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class PowerScheduleBean {
    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
