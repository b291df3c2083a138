package appexit;

import android.os.Process;

/** Ends the app: the guide's first page leaves the app on back. */
public final class AppExitHelper {
    private AppExitHelper() {
    }

    public static void exitApp() {
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
