/*
 * Checks the intro screen, the main screen's app list and the main screen's buttons in
 * Robolectric. The static helpers install and shown are also imported by BatchActivityXTest.
 * install puts a package into the shadow package manager with a real APK file and data folder.
 * shown reduces an adapter's list to the org.test. packages, so the app under test does not
 * disturb the expected order. The list test runs search, pull-to-refresh and the sort and filter
 * dialog as one sequence, so each step's expectation depends on the steps before it.
 */
package com.sydatro.backup.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydatro.backup.R;
import com.sydatro.backup.adapters.PackageAdapter;
import com.sydatro.backup.data.entity.Package;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityXTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Installs an app whose APK and data folder (holding file.txt) are real temp files. */
    static void install(TemporaryFolder tmp, String name, String label, boolean system) throws Exception {
        File dir = tmp.newFolder(name);
        File apk = new File(dir, "base.apk");
        File data = new File(dir, "data");
        data.mkdirs();
        // The APK holds "apk <name>" and file.txt holds "data <name>"; a restore test compares
        // against this second text.
        Files.write(apk.toPath(), ("apk " + name).getBytes());
        Files.write(new File(data, "file.txt").toPath(), ("data " + name).getBytes());
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        // nonLocalizedLabel supplies the label the list shows and searches. This is how a label
        // order can differ from the package-name order.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.dataDir = data.getPath();
        // The list test's system filter keys on this flag.
        if (system) info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The shown test apps (own app left out), in list order. */
    static List<String> shown(PackageAdapter adapter) {
        List<String> names = new ArrayList<>();
        // The adapter's order is kept, so assertions on this list check both membership and sort
        // order.
        for (Package pkg : adapter.getShown()) if (pkg.packageName.startsWith("org.test.")) names.add(pkg.packageName);
        return names;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void introOpensMainAndIsSkippedOncePassed() {
        // Clicking btn starts MainActivityX and finishes the intro. A second intro then forwards
        // at once without a click, so the passed state outlives the first activity.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.btn.performClick();
        assertEquals(MainActivityX.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(MainActivityX.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void listFollowsSearchRefreshAndSortFilter() throws Exception {
        // Labels run opposite to package names: b is labelled Alpha and is a system app, a is
        // labelled Beta. Label order therefore gives b then a, while package-name order gives a
        // then b.
        install(tmp, "org.test.b", "Alpha", true);
        install(tmp, "org.test.a", "Beta", false);
        MainActivityX main = Robolectric.buildActivity(MainActivityX.class).setup().get();
        assertEquals(Arrays.asList("org.test.b", "org.test.a"), shown(main.adapter));

        // The search matches without regard to case: "BET" finds the label Beta.
        main.searchView.setQuery("BET", false);
        assertEquals(Arrays.asList("org.test.a"), shown(main.adapter));
        main.searchView.setQuery("", false);

        install(tmp, "org.test.c", "Gamma", false);
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field and called directly, in place of a pull gesture. The newly installed c then shows
        // up at the end.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.swipeRefreshLayout)).onRefresh();
        assertEquals(Arrays.asList("org.test.b", "org.test.a", "org.test.c"), shown(main.adapter));

        main.fab.performClick();
        idle();
        // Sorting by package name reorders the list to a, b, c. The system filter then leaves only
        // b, the one app installed with FLAG_SYSTEM.
        ShadowDialog.getLatestDialog().findViewById(R.id.sort_package_name).performClick();
        assertEquals(Arrays.asList("org.test.a", "org.test.b", "org.test.c"), shown(main.adapter));
        ShadowDialog.getLatestDialog().findViewById(R.id.filter_system).performClick();
        assertEquals(Arrays.asList("org.test.b"), shown(main.adapter));

        // the choice is kept: a new screen shows the same list
        MainActivityX next = Robolectric.buildActivity(MainActivityX.class).setup().get();
        assertEquals(Arrays.asList("org.test.b"), shown(next.adapter));
        idle();
        // Tapping the only row opens a fragment tagged "AppSheet".
        next.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertNotNull(next.getSupportFragmentManager().findFragmentByTag("AppSheet"));
    }

    @Test
    public void buttonsStartTheirScreens() {
        MainActivityX main = Robolectric.buildActivity(MainActivityX.class).setup().get();
        int[] ids = {R.id.btn_settings, R.id.btn_batch_backup, R.id.btn_batch_restore, R.id.btn_scheduler};
        Class<?>[] screens = {PrefsActivity.class, BatchActivityX.class, BatchActivityX.class, SchedulerActivityX.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            idle();
            Intent intent = shadowOf((Activity) main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // For the two batch buttons, the default passed to getBooleanExtra is the opposite of
            // the expected value, so a missing extra fails the check. Button 1 must send true and
            // button 2 must send false.
            if (i == 1 || i == 2) assertEquals(i == 1, intent.getBooleanExtra(BatchActivityX.EXTRA_BACKUP, i != 1));
        }
    }
}
