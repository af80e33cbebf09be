package cn.com.talteria.stucard.app.eventbus;

public class MsgRefreshCard {
    public final String type;
    public int num;
    /**
     * num is mutable, unlike type. The one-argument constructor leaves num at 0.
     */
    public MsgRefreshCard(String type,int num){
        this.type = type;
        this.num = num;
    }
    public MsgRefreshCard(String type){
        this.type = type;
    }
    public static MsgRefreshCard getInstance(String type,int num){
        return new MsgRefreshCard(type,num);
    }
}
