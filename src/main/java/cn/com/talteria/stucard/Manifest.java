package cn.com.talteria.stucard;

public final class Manifest {

    public static final class permission {
        /**
         * Permission name built on the app package and used for JPush messages.
         */
        public static final String JPUSH_MESSAGE = "cn.com.talteria.stucard.permission.JPUSH_MESSAGE";
    }
}
