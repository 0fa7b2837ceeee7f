/*
 * Opens the launcher screen under Robolectric, signs in with the mobile and password given as
 * system properties, and reports what ends up on screen. Sign-in is polled: the main looper is run
 * repeatedly with short sleeps until the home screen starts or a toast or dialog appears. After
 * that it prints every visible text, the latest toast and dialog, and saves a PNG of the screen.
 */
package in.pelvenix.retailslip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start, not a test: opens RetailSlip's launcher on Robolectric (the device here) against the stand-in backend,
 * signs in with -Dmobile / -Dpassword (the seeded admin by default), prints what the screen shows and writes a
 * screenshot to target/retailslip-screen.png. Run it with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRetailSlip extends AppTestBase {

    @Test
    public void start() throws IOException {
        // setup() runs the launcher through create, start and resume, so its views are ready to
        // type into.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etMobileLogin, System.getProperty("mobile", ADMIN_MOBILE));
        type(login, R.id.etPasswordLogin, System.getProperty("password", ADMIN_PASSWORD));
        click(login, R.id.btnLogin);
        Activity screen = login;
        // Up to 500 rounds of idle plus a 20 ms sleep; the loop ends once screen changes from the
        // login screen.
        for (int i = 0; i < 500 && screen == login; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shadowOf(login).peekNextStartedActivity() != null) {
                screen = follow(login, HomeActivity.class);
            } else if (ShadowToast.getLatestToast() != null || dialogMessage() != null) {
                break;
            } else {
                sleep();
            }
        }
        // About a second of idling and sleeping so that calls made by the screen can answer before
        // it is read.
        for (int i = 0; i < 50; i++) { // let the screen's own calls answer
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
        print(screen.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("[Toast] " + ShadowToast.getTextOfLatestToast());
        if (dialogMessage() != null) {
            System.out.println("[Dialog] " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
            System.out.println(dialogMessage());
        }
        View root = screen.getWindow().getDecorView();
        // The decor view can measure 0 by 0, and createBitmap rejects a zero size, so each side is
        // at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/retailslip-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/retailslip-screen.png");
    }

    private static void print(View v) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden texts are never
        // printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, so callers can
            // still see it.
            Thread.currentThread().interrupt();
        }
    }
}
