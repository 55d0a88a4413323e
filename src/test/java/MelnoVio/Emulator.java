package MelnoVio;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.Main;

/** Runs the MIDlet in MicroEmulator in this JVM (once per JVM) and records what it asks of the host. */
public class Emulator {

    public static final String ACTIVATED = "src/test/resources/activated.jad";
    public static final String SHIPPED = "MelnoVio.jad";

    /** The last URL the MIDlet asked the host to open. */
    public static volatile String opened;
    /** Whether the MIDlet told the host it is destroyed. */
    public static volatile boolean destroyed;

    public static void start(String jad) {
        final String[] args = {"--usesystemclassloader", "--rms", "memory", "--propertiesjad", jad,
                "MelnoVio.ApplicationMidlet"};
        // Main.main keeps running the emulator, so it gets its own thread; the wait covers the
        // MIDlet's first screen.
        new Thread(() -> Main.main(args)).start();
        waitFor(() -> ApplicationMidlet.display != null && current() != null);
        final MicroEmulator host = MIDletBridge.getMicroEmulator();
        // Only platformRequest and notifyDestroyed are caught; every other call goes to the real
        // host.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Emulator.class.getClassLoader(),
                new Class[] {MicroEmulator.class}, (proxy, method, a) -> {
                    if (method.getName().equals("platformRequest")) {
                        opened = (String) a[0];
                        // False tells the MIDlet it need not exit for the request to be handled.
                        return false;
                    }
                    if (method.getName().equals("notifyDestroyed")) {
                        destroyed = true;   // recorded only: the MIDlet stays on screen for the test to look at
                        return null;
                    }
                    return method.invoke(host, a);
                }));
    }

    /** From the start ad: Skip, then a key on "Press Any Key"; returns the menu. */
    public static MainCanvas toMenu() {
        command("Skip");
        return pressAnyKey();
    }

    public static MainCanvas pressAnyKey() {
        final LoadingCanvas loading = screen(LoadingCanvas.class);
        waitFor(() -> {
            // Pressing on every poll, not once, keeps a press that comes before the screen takes
            // keys from stalling the test.
            loading.keyPressed(-5);
            return current() instanceof MainCanvas;
        });
        return (MainCanvas) current();
    }

    public static Displayable current() {
        return ApplicationMidlet.display.getCurrent();
    }

    /** Waits until the current screen is of this type, and returns it. */
    public static <T> T screen(Class<T> type) {
        waitFor(() -> type.isInstance(current()));
        return type.cast(current());
    }

    public static <T extends Displayable> T show(T screen) {
        ApplicationMidlet.display.setCurrent(screen);
        // setCurrent may take effect later, so this waits until the screen is really shown.
        waitFor(screen::isShown);
        return screen;
    }

    /** Fires the current screen's command with this label, as its soft key does, once it is there. */
    public static void command(String label) {
        // Reads the emulator's own fields "listener" and "commands"; if they are renamed, field()
        // fails with "no field".
        waitFor(() -> find(label) != null);
        Displayable screen = current();
        ((CommandListener) get(screen, "listener")).commandAction(find(label), screen);
    }

    /** The current screen's command labels, sorted. */
    public static String labels() {
        // The set drops duplicate labels as well as sorting them.
        java.util.TreeSet<String> labels = new java.util.TreeSet<>();
        for (Object c : (Vector) get(current(), "commands")) {
            labels.add(((Command) c).getLabel());
        }
        return String.join(" ", labels);
    }

    private static Command find(String label) {
        for (Object c : (Vector) get(current(), "commands")) {
            if (((Command) c).getLabel().equals(label)) {
                return (Command) c;
            }
        }
        // Null when absent; command() waits until this is not null.
        return null;
    }

    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds, polling every 50 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    public static Object get(Object o, String name) {
        try {
            return field(o, name).get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    public static void set(Object o, String name, Object value) {
        try {
            field(o, name).set(o, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Object o, String name) {
        // getDeclaredField sees only one class's own fields, so this walks up the superclasses;
        // the lowest match wins.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no field " + name);
    }
}
