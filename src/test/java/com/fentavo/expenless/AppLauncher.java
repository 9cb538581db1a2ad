package com.fentavo.expenless;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program the way its host does: resolves the MAIN/LAUNCHER activity from the
 * manifest, runs it under Robolectric, follows the activities it starts, prints what each
 * screen shows and writes target/screenshots/launcher.png (the last screen reached).
 * Run:  mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class AppLauncher {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new AssertionError("the manifest names no launcher activity");
        Activity activity = null;
        for (int step = 0; step < 8 && intent != null; step++) {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : found.get(0).activityInfo.name;
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // the next screen may be started from a background thread: idle until it is, or 10 s pass
            intent = null;
            for (long end = System.currentTimeMillis() + 10_000; intent == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) Thread.sleep(50);
            }
            System.out.println("=== " + name + " ===");
            System.out.print(Screens.describe(activity.getWindow().getDecorView()));
        }
        File png = Screens.screenshot(activity, "launcher");
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
