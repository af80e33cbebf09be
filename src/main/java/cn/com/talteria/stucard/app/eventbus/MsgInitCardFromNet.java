package cn.com.talteria.stucard.app.eventbus;

/**
 * Asks for card data to be initialised, with the type tag naming the target.
 */
public class MsgInitCardFromNet {
    public final String type;

    public MsgInitCardFromNet(String type){
        this.type = type;
    }
    public static MsgInitCardFromNet getInstance(String type){
        return new MsgInitCardFromNet(type);
    }
}
