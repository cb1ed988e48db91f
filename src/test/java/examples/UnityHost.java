package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.unitytoandroidsdk.MainActivity;
import com.example.unitytoandroidsdk.SDKManage;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;

/**
 * The program's start: Robolectric launches MainActivity, then this plays Unity's scripts from the calls file named by
 * -Dcalls, one call a line: the method's name and its arguments separated by tabs. Every log line is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "calls.txt")))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                call(line.split("\t", -1));
            }
        }
    }

    /**
     * Calls SDKManage as Unity does: by name and argument count, an Activity parameter taking the current activity
     * and SDKStartGame on a new SDKManage. Then lets the threads the call started and the main looper finish.
     *
     * @return what the call returned, or what it threw
     */
    public static Object call(String... call) throws Exception {
        System.out.println("Unity calls " + String.join(" | ", call));
        for (Method method : SDKManage.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(call[0]) || types.length != call.length - 1) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String field = call[i + 1];
                args[i] = types[i] == Activity.class ? UnityPlayer.currentActivity
                        : types[i] == int.class ? Integer.valueOf(field)
                        : types[i] == boolean.class ? Boolean.valueOf(field) : field;
            }
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            Object result;
            try {
                result = method.invoke(Modifier.isStatic(method.getModifiers()) ? null : new SDKManage(), args);
                if (method.getReturnType() != void.class) {
                    System.out.println("  returned: " + result);
                }
            } catch (InvocationTargetException e) {
                result = e.getCause();
                System.out.println("  threw: " + result);
            }
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(thread)) {
                    thread.join(5000);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            return result;
        }
        System.out.println("  no SDKManage method " + call[0] + " takes " + (call.length - 1) + " arguments");
        return null;
    }
}
