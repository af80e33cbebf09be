/*
 * Holds an id, a content string and a choose flag that starts false; setChoose is the only way the
 * flag changes.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class WeekBean {
    private int id;
    private String content;
    private boolean choose;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
