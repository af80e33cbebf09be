package cn.com.talteria.stucard.app.eventbus;

public class MsgReadDB {
    public final String type;
    /**
     * Stays -1 when built through the one-argument constructor or getInstance.
     */
    public int fromLocalUrl = -1;

    public MsgReadDB(String type){
        this.type = type;
    }
    public MsgReadDB(String type,int fromLocalUrl){
        this.type = type;
        this.fromLocalUrl = fromLocalUrl;
    }
    public static MsgReadDB getInstance(String type){
        return new MsgReadDB(type);
    }
    public static MsgReadDB getInstance(String type,int fromLocalUrl){
        return new MsgReadDB(type,fromLocalUrl);
    }
}
