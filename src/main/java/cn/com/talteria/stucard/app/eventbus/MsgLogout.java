package cn.com.talteria.stucard.app.eventbus;

/**
 * Has no fields, so receiving this class is itself the logout signal.
 */
public class MsgLogout {


    public MsgLogout(){

    }
    public static MsgLogout getInstance(){
        return new MsgLogout();
    }
}
