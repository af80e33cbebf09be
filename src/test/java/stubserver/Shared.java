package stubserver;

/**
 * 测试和启动器用：每个 JVM 一个后台替身，在任何沙箱之前启动；应用从系统属性读它的地址。
 * 这个包不进 Robolectric 的沙箱（见 AppTestRunner），所以各沙箱看到的是同一个。
 */
public final class Shared {

    /**
     * Port 0 takes any free port. The static block below publishes its URL.
     */
    public static final StubServer SERVER = StubServer.start(0);

    static {
        System.setProperty("stucard.server", SERVER.url());
        System.setProperty("stucard.faceapi", SERVER.url());
        System.setProperty("stucard.faceapi.secret", "stucard_face_api_secret");
    }

    private Shared() {
    }
}
