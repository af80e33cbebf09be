package cn.com.talteria.stucard.app.eventbus;

/**
 * Has no fields, so receiving this class is itself the refresh signal.
 */
public class MsgRefreshHomeLoc {


    public MsgRefreshHomeLoc(){

    }
    public static MsgRefreshHomeLoc getInstance(){
        return new MsgRefreshHomeLoc();
    }
}
