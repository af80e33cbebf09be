package cn.com.talteria.stucard.app.eventbus;

/**
 * Carries a type tag plus a page number. getInstance returns a new object every time.
 */
public class MsgAddCard {
    public final String type;
    public final int page;

    public MsgAddCard(String type,int page){
        this.type = type;
        this.page = page;
    }
    public static MsgAddCard getInstance(String type,int page){
        return new MsgAddCard(type,page);
    }
}
