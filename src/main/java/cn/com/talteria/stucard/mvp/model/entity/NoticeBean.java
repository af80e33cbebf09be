/*
 * Holds one notice: id, title, content, creation time as text and an integer status, each with a
 * getter and setter.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class NoticeBean {
    private int id;
    private String title;
    private String content;
    /**
     * The timestamp is kept as an unparsed String; any formatting or ordering is left to the
     * caller.
     */
    private String created_at;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
