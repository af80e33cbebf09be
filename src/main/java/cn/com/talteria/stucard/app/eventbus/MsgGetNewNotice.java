package cn.com.talteria.stucard.app.eventbus;

/**
 * Notice text and its time, both passed through exactly as given.
 */
public class MsgGetNewNotice {
    public final String content;
    public final String time;

    public MsgGetNewNotice(String content,String time){
        this.content = content;
        this.time = time;
    }
    public static MsgGetNewNotice getInstance(String content,String time){
        return new MsgGetNewNotice(content,time);
    }
}
