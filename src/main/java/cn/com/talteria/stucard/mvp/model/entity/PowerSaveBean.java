/*
 * Pairs an int frequency with a list of PowerScheduleBean entries, stored and returned by
 * reference.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import java.util.ArrayList;

public class PowerSaveBean {

    private int frequency;
    private ArrayList<PowerScheduleBean> schedule_list;

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    /**
     * Returns the stored list itself, so callers that add to or remove from it change this bean.
     * The value is null until setSchedule_list is called.
     */
    public ArrayList<PowerScheduleBean> getSchedule_list() {
        return schedule_list;
    }

    public void setSchedule_list(ArrayList<PowerScheduleBean> schedule_list) {
        this.schedule_list = schedule_list;
    }


}
