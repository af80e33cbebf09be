package cn.com.talteria.stucard.app.eventbus;

/**
 * Asks for student data to be initialised, with the type tag naming the target.
 */
public class MsgInitStuFromNet {
    public final String type;

    public MsgInitStuFromNet(String type){
        this.type = type;
    }
    public static MsgInitStuFromNet getInstance(String type){
        return new MsgInitStuFromNet(type);
    }
}
