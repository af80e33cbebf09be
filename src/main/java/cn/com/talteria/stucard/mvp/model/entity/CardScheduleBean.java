/*
 * Plain data holder for a schedule entry: id, start, end, a week string and a status, with
 * unchecked getters and setters.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class CardScheduleBean {
    private int id;
    /**
     * Nothing here ties start to end or limits the format of week, so callers must keep them
     * consistent.
     */
    private int start;
    private int end;
    private String week;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
