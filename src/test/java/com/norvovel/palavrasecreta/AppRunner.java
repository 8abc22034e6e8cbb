/*
 * Runs the whole app under Robolectric from a script of user actions. main sets system properties,
 * installs a security manager that turns the app's exit calls into exceptions while the run lasts,
 * and runs the single run() test through JUnitCore. run() opens the launcher activity, then for
 * each script line calls step(), settle() and print(). The stack list holds the activity
 * controllers in back-stack order: open() pushes, and settle() pops finished ones and resumes the
 * one below. windows() yields the top activity's window and its dialogs, and find, back, scroll,
 * print and shot all search those windows.
 */
package com.norvovel.palavrasecreta;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host: runs the app under Robolectric as a phone would, from its launcher
 * activity, and takes a user's actions from the file named by -Dscript (or standard input), one a
 * line: tap TEXT|#id, longpress TEXT|#id, type TEXT|#id = VALUE, seek #id = VALUE, scroll down|up, back, wait SECONDS,
 * start CLASS, shot FILE.png, show. After each step it prints what the screen shows.
 * Not a test: surefire's name patterns leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {
    /**
     * True while the app runs, so checkExit turns the app's own exit calls into a
     * SecurityException; main clears it before its own System.exit.
     */
    private static volatile boolean restarting = true;
    /**
     * Captured when the class loads, before the app can change the default, so a restart can go
     * back to the device's language.
     */
    private static final Locale DEVICE_LOCALE = Locale.getDefault();
    /**
     * Controllers from bottom to top; the last one is the foreground activity.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * How many toasts print() has already reported, so each new toast shows up once.
     */
    private int toasts;

    public static void main(String[] args) {
        // Set only when not given on the command line, so -D options passed in win.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        String arch = System.getProperty("os.arch");
        // Native graphics mode is chosen only on amd64 or x86_64 hosts and only when no mode was
        // given.
        if (System.getProperty("robolectric.graphicsMode") == null && (arch.contains("amd64") || arch.contains("x86_64"))) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        // The word importer's server is answered on this machine; timers off the main thread follow the host's clock.
        wordlist.WordListServer.install();
        if (System.getProperty("kotlinx.coroutines.main.delay") == null) {
            System.setProperty("kotlinx.coroutines.main.delay", "true");
        }
        // The app restarts itself by ending its process; the host keeps running and starts it again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                if (restarting) throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        // JUnitCore runs the single run() test with the Robolectric runner, so the app gets a full
        // Robolectric environment.
        Result result = new JUnitCore().run(AppRunner.class);
        // Cleared first, or checkExit would block the exit below.
        restarting = false;
        // Prints the trace of each failure, including errors outside the script steps, which run()
        // does not catch itself.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The framework's clock starts where the app's wall clock is, as on a phone.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Animator durations scaled to 0 so animations end at once instead of waiting on the
        // clock.
        Settings.Global.putFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // Resolves the launcher the way a home screen would, MAIN with LAUNCHER inside the app's
        // package, and takes the first match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setComponent(new ComponentName(context, info.activityInfo.name));
        open(launcher);
        settle();
        print("start");
        // The file named by -Dscript, or standard input when the property is not set.
        String script = System.getProperty("script");
        try (BufferedReader in = new BufferedReader(script != null ? new FileReader(script) : new InputStreamReader(System.in))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                // Blank lines and lines starting with // are skipped without a printout.
                if (line.isEmpty() || line.startsWith("//")) continue;
                try {
                    step(line);
                    settle();
                } catch (SecurityException e) {
                    // checkExit threw because the app ended its process during the step or the
                    // settling after it; every activity is torn down from the top.
                    System.out.println("(the app ends its process and starts again)");
                    while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
                    // A new process starts with the device's language.
                    Locale.setDefault(DEVICE_LOCALE);
                    // Resources keep their own configuration, so the locale is reset there as well
                    // as in Locale.setDefault; otherwise the next launch would keep the language
                    // the app had set.
                    android.content.res.Configuration config = RuntimeEnvironment.getApplication().getResources().getConfiguration();
                    config.setLocale(DEVICE_LOCALE);
                    RuntimeEnvironment.getApplication().getResources().updateConfiguration(config, null);
                    // Starts any activity the app asked for before it ended.
                    settle();
                } catch (RuntimeException e) {
                    // An exception whose top frame lies outside AppRunner came from the app and
                    // reaches the default uncaught handler as on a device; errors raised by the
                    // runner itself, such as no match or a disabled view, skip it.
                    if (e.getStackTrace().length > 0 && !e.getStackTrace()[0].getClassName().startsWith("com.norvovel.palavrasecreta.AppRunner")) {
                        // Uncaught on the main thread: the system hands it to the app's crash handler.
                        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                        if (handler != null) handler.uncaughtException(Thread.currentThread(), e);
                    }
                    System.out.println("! " + line + ": " + e);
                    // Prints only the app's frames, stopping at the first AppRunner frame and
                    // leaving out framework, JDK and Robolectric classes.
                    for (StackTraceElement frame : e.getStackTrace()) {
                        if (frame.getClassName().startsWith("com.norvovel.palavrasecreta.AppRunner")) break;
                        if (!frame.getClassName().matches("(android|java|jdk|sun|org\\.robolectric)\\..*")) {
                            System.out.println("    at " + frame);
                        }
                    }
                }
                // Printed after every step, a failed one too, so the output shows the screen the
                // error left behind.
                print(line);
            }
        }
    }

    private void step(String line) throws Exception {
        // Splits at the first run of spaces: "type #title = Hi" gives the command "type" and the
        // argument "#title = Hi"; with no argument it is empty.
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1].trim() : "";
        switch (parts[0]) {
            case "tap": {
                View view = find(arg);
                View row = view;
                // Climbs to the ancestor whose parent is an AdapterView, if any; the loop stops at
                // the window root, whose parent is not a View.
                while (row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView)) {
                    row = (View) row.getParent();
                }
                if (row.getParent() instanceof android.widget.AdapterView) {
                    // A row of a dialog's list: the list handles the tap.
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                    // The row's position in the list, so the list's item click listener gets the
                    // same position and id as a real tap.
                    int position = list.getPositionForView(row);
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                } else {
                    // Otherwise the nearest clickable view gets the click, and a disabled one
                    // makes the step fail.
                    enabled(clickable(view, false)).performClick();
                }
                break;
            }
            case "longpress":
                // The same as tap, but the nearest long-clickable ancestor gets a long click; list
                // rows get no special handling here.
                enabled(clickable(find(arg), true)).performLongClick();
                break;
            case "type": {
                // The target ends at the first " = ", and eq + 3 skips those three characters: in
                // "#title = Hi" eq is 6 and the value starts at 9.
                int eq = arg.indexOf(" = ");
                View field = find(arg.substring(0, eq));
                // The match may be a container around the field, so the first EditText inside it
                // is used.
                EditText edit = field instanceof EditText ? (EditText) field : firstOf(field, EditText.class);
                // Focus first, so the field gets focus before its text is set.
                edit.requestFocus();
                edit.setText(arg.substring(eq + 3));
                break;
            }
            case "back": {
                // Back goes to the topmost window, so an open dialog or sheet handles it before
                // the activity; a down then an up event make one key press.
                View top = windows().get(windows().size() - 1);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "seek": {
                int eq = arg.indexOf(" = ");
                View bar = find(arg.substring(0, eq));
                // setProgress(float) is called by reflection, so only bars that have a float
                // setter work; any other class throws NoSuchMethodException.
                bar.getClass().getMethod("setProgress", float.class).invoke(bar, Float.parseFloat(arg.substring(eq + 3)));
                break;
            }
            case "scroll": {
                // The first visible view in the top window that can still scroll in that
                // direction; any argument other than up scrolls down.
                View list = scrollable(windows().get(windows().size() - 1), arg.equals("up") ? -1 : 1);
                if (list == null) throw new IllegalStateException("nothing to scroll");
                // Two thirds of the view's height a step: a list 600 px tall moves 400 px.
                list.scrollBy(0, (arg.equals("up") ? -1 : 1) * list.getHeight() * 2 / 3);
                break;
            }
            case "wait": {
                // Seconds may be fractional: 1.5 becomes 1500 ms of looper time.
                long millis = (long) (Double.parseDouble(arg) * 1000);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
                // Work on other threads (the word list download) gets real time too.
                Thread.sleep(Math.min(millis, 1000));
                // Runs the main-thread work that other threads posted during the sleep.
                shadowOf(Looper.getMainLooper()).idle();
                break;
            }
            case "start": {
                Context context = RuntimeEnvironment.getApplication();
                // A name with a dot is taken as a full class name; a simple one is looked up among
                // the app's declared activities.
                String name = arg.contains(".") ? arg : findActivity(context, arg);
                open(new Intent().setComponent(new ComponentName(context, name)));
                break;
            }
            case "shot":
                shot(arg);
                break;
            case "show":
                // Does nothing: the printout after every step is what shows the screen.
                break;
            default:
                throw new IllegalArgumentException("unknown step " + parts[0]);
        }
    }

    /**
     * Matches the part after a dot, so "HomeActivity" finds the declared activity whose full name
     * ends in ".HomeActivity"; the first such entry wins.
     */
    private static String findActivity(Context context, String simpleName) throws Exception {
        for (android.content.pm.ActivityInfo a : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.endsWith("." + simpleName)) return a.name;
        }
        throw new IllegalArgumentException("no activity " + simpleName);
    }

    /** Starts the activities the app asked for and drops the ones that finished, as the system would. */
    private void settle() {
        Context context = RuntimeEnvironment.getApplication();
        // At most 20 rounds; each handles one started intent or one finished activity and loops,
        // and returns once a round finds nothing to do.
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Some views (a pager's pages) move only while they are drawn.
            for (View root : windows()) {
                // Zero-sized windows are skipped, since createBitmap rejects a width or height of
                // 0.
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
            Intent next = shadowOf((android.app.Application) context).getNextStartedActivity();
            if (next != null) {
                // Intents for the app's own package open on the stack; any other is only printed,
                // with a chooser's wrapped intent shown in place of the chooser.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(context.getPackageName())) {
                    open(next);
                } else {
                    Intent shown = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
                    System.out.println("(opens outside the app: " + shown + (shown.getData() != null ? " " + shown.getData() : "") + ")");
                }
                continue;
            }
            // A finishing top activity is torn down, and the one below goes through restart and
            // resume, as when the user returns to it.
            if (!stack.isEmpty() && top().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                done.pause().stop().destroy();
                if (!stack.isEmpty()) top().restart().resume();
                continue;
            }
            return;
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            // The class comes from the component name, so the intent must name its component
            // explicitly.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The current top is paused and stopped unless it is already finishing, since settle()
            // tears those down itself.
            if (!stack.isEmpty() && !top().get().isFinishing()) top().pause().stop();
            // FLAG_ACTIVITY_CLEAR_TASK empties the stack first, destroying every activity, so the
            // new one becomes the only entry.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) stack.remove(stack.size() - 1).destroy();
            }
            // setup() takes the new activity through create, start and resume, making it visible.
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private ActivityController<? extends Activity> top() {
        // Callers check that the stack is not empty; on an empty stack get(-1) throws.
        return stack.get(stack.size() - 1);
    }

    /** The top activity's window, then the dialogs and sheets above it, bottom to top. */
    private List<View> windows() {
        List<View> views = new ArrayList<>();
        if (stack.isEmpty()) return views;
        // The top activity's window token tells its dialogs and sheets apart from other windows.
        android.os.IBinder token = top().get().getWindow().getAttributes().token;
        views.add(top().get().getWindow().getDecorView());
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Views without window layout params are not window roots and are skipped.
            if (!(view.getLayoutParams() instanceof WindowManager.LayoutParams)) continue;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            // The dialogs and sheets of the top activity, not those of the activities below it.
            if (view.isShown() && params.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION && params.token == token) {
                views.add(view);
            }
        }
        return views;
    }

    /** The view of the topmost window whose text, content description or id name matches; one that reacts to a tap wins. */
    private View find(String what) {
        List<View> roots = windows();
        List<View> found = new ArrayList<>();
        // Only the topmost window takes taps: a dialog or sheet covers what is below it.
        for (int exact = 1; exact >= 0; exact--) {
            search(roots.get(roots.size() - 1), what, exact == 1, found);
        }
        for (View view : found) {
            // The first match that is clickable itself or through an ancestor wins; if none is,
            // the first match is returned.
            if (clickable(view, false).isClickable()) return view;
        }
        if (found.isEmpty()) throw new IllegalArgumentException("nothing on screen matches \"" + what + "\"");
        return found.get(0);
    }

    private static void search(View view, String what, boolean exact, List<View> found) {
        // A view that is hidden or clipped away is skipped together with its whole subtree.
        if (!visible(view)) return;
        if (matches(view, what, exact)) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) search(group.getChildAt(i), what, exact, found);
        }
    }

    private static boolean visible(View view) {
        // getGlobalVisibleRect is false for a view clipped away entirely, such as one scrolled out
        // of a list.
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private static boolean matches(View view, String what, boolean exact) {
        if (what.startsWith("#")) {
            // "#start_button" matches a view whose resource entry name is start_button, and only
            // in the exact pass.
            return view.getId() > 0 && exact && what.substring(1).equals(idName(view));
        }
        List<CharSequence> labels = new ArrayList<>();
        if (view instanceof TextView) {
            labels.add(((TextView) view).getText());
            labels.add(((TextView) view).getHint());
        }
        labels.add(view.getContentDescription());
        for (CharSequence label : labels) {
            if (label == null) continue;
            String text = label.toString().trim();
            // Text, hint and content description are trimmed and compared ignoring case: "start"
            // finds "Start game" only in the substring pass.
            if (exact ? text.equalsIgnoreCase(what) : text.toLowerCase().contains(what.toLowerCase())) return true;
        }
        return false;
    }

    private static String idName(View view) {
        // Ids with a top byte of 0, such as those from View.generateViewId, have no resource entry
        // name.
        if ((view.getId() >>> 24) == 0) return null;
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for an
            // unknown id, so null is returned.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Walks up from the view to the first ancestor, or itself, that accepts the click kind; if
     * none does, the view itself is returned so callers can still act on it.
     */
    private static View clickable(View view, boolean longClick) {
        View at = view;
        while (at != null && !(longClick ? at.isLongClickable() : at.isClickable())) {
            at = at.getParent() instanceof View ? (View) at.getParent() : null;
        }
        return at != null ? at : view;
    }

    private static View scrollable(View view, int direction) {
        if (!visible(view)) return null;
        // Checked before the children, so an outer scrollable view wins over views nested in it.
        if (view.canScrollVertically(direction)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrollable(((ViewGroup) view).getChildAt(i), direction);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View enabled(View view) {
        // The exception makes the step print a message, and the script goes on with its next line.
        if (!view.isEnabled()) throw new IllegalStateException("it is disabled: nothing happens");
        return view;
    }

    private static <T> T firstOf(View view, Class<T> type) {
        // Depth-first: the view itself, then each child subtree in order.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print(String step) {
        StringBuilder out = new StringBuilder("=== after: " + step + "\n");
        out.append("activity: ").append(stack.isEmpty() ? "none" : top().get().getClass().getSimpleName()).append('\n');
        for (View root : windows()) {
            // A window that holds the material bottom-sheet container is labeled as a bottom
            // sheet, any other window above the activity as a dialog.
            boolean sheet = root.findViewById(com.google.android.material.R.id.design_bottom_sheet) != null;
            if (root != windows().get(0)) out.append(sheet ? "--- bottom sheet\n" : "--- dialog\n");
            describe(root, out);
        }
        // Reports only toasts shown since the last printout; each new toast raises the counter
        // once.
        while (ShadowToast.shownToastCount() > toasts) {
            toasts++;
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.print(out);
    }

    private static void describe(View view, StringBuilder out) {
        if (!visible(view)) return;
        String id = view.getId() > 0 ? idName(view) : null;
        // The ids of the bottom-sheet frame's own views are left out of the listing.
        if (id != null && (id.startsWith("touch_outside") || id.startsWith("design_"))) id = null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Line breaks are flattened so every view prints on one line.
            String value = text.getText().toString().replace('\n', ' ').trim();
            if (view instanceof EditText) {
                // Edit fields print in braces, showing the hint when empty; checkable text prints
                // [x] or [ ], clickable text in brackets, and plain text indented.
                out.append("  {").append(value.isEmpty() && text.getHint() != null ? "hint: " + text.getHint() : value).append("}");
            } else if (view instanceof CompoundButton) {
                out.append("  [").append(((Checkable) view).isChecked() ? "x" : " ").append("] ").append(value);
            } else if (view.isClickable() && !value.isEmpty()) {
                out.append("  [").append(value).append("]");
            } else if (!value.isEmpty()) {
                out.append("  ").append(value);
            } else {
                // A text view with nothing to show prints no line at all.
                return;
            }
            if (!view.isEnabled()) out.append(" (disabled)");
            if (id != null) out.append("  #").append(id);
            out.append('\n');
        } else if (view.getClass().getSimpleName().endsWith("SeekBar")) {
            try {
                out.append("  <").append(id).append(": ").append(view.getClass().getMethod("getProgress").invoke(view)).append(">\n");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        } else if ((view instanceof ImageView || !(view instanceof ViewGroup)) && view.isClickable() && (id != null || view.getContentDescription() != null)) {
            out.append("  [").append(view.getContentDescription() != null ? view.getContentDescription() : "button")
                    .append(view instanceof Checkable && ((Checkable) view).isChecked() ? ", on" : "").append("]")
                    .append(view.isEnabled() ? "" : " (disabled)").append(id != null ? "  #" + id : "").append('\n');
        }
        // Containers print no line of their own; their children are walked in order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }

    private void shot(String file) throws Exception {
        List<View> roots = windows();
        View base = roots.get(0);
        // The canvas has the activity window's size; dialogs are drawn on top at their screen
        // positions.
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            if (root != base && root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // Before a window with FLAG_DIM_BEHIND, everything drawn so far is darkened by its
                // dimAmount: 0.6 gives black at alpha 153.
                canvas.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) root.getLayoutParams()).dimAmount), 0, 0, 0));
            }
            int[] at = new int[2];
            // Translating to the window's on-screen top-left places it as the screen would.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot saved to " + file + ")");
    }
}
