/*
 * Plain data holder with an integer cycle_id, a name and an integer seconds value, each with a
 * getter and setter; nothing is validated.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class CardCycleBean {
    private int cycle_id;
    private String name;
    private int seconds;

    public int getCycle_id() {
        return cycle_id;
    }

    public void setCycle_id(int cycle_id) {
        this.cycle_id = cycle_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
