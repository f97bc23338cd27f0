package traffic.china.com.traffic;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import traffic.china.com.traffic.ui.activity.SplashActivity;

/**
 * The app's start on its host here: launches SplashActivity as the launcher would, with the
 * server stand-in running, then builds each screen the running one starts, saving a screenshot
 * of each to target/screens/. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppRun.startServer();
        // The launcher's intent, so Splash starts as on a real launch.
        Activity screen = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Follows each started screen until one starts nothing, which nextStarted reports by
        // throwing AssertionError. The step number in the file name keeps the screenshots in
        // order.
        for (int step = 1; screen != null; step++) {
            String name = screen.getClass().getSimpleName();
            System.out.println("Screen " + step + ": " + name + " -> "
                    + AppRun.screenshot(screen, step + "-" + name));
            Intent next;
            try {
                next = AppRun.nextStarted(screen);
            } catch (AssertionError noneStarted) {
                break;
            }
            screen = AppRun.open(next);
        }
    }
}
