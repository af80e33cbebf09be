package cn.com.talteria.stucard.app.eventbus;

/**
 * Has no fields, so receiving this class is itself the signal.
 */
public class MsgGetCardLoc {

    public MsgGetCardLoc(){

    }
    public static MsgGetCardLoc getInstance(){
        return new MsgGetCardLoc();
    }
}
