/*
 * Checks how the status page and the About page react to the update service's answer. Before each
 * test the app's networking client is rebuilt with an interceptor that sends its calls to a local
 * service, and that client's dispatcher is kept. settle waits until the dispatcher has no call
 * left, then runs the main looper so the posted answers reach the views. Each test starts the app,
 * waits, taps the status page logo and opens the About page it starts. The results are read from
 * the logo's overlay badge, the About texts and the update button. The service is stopped after
 * each test.
 */
package com.telvobex.inno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.pgyersdk.update.PgyUpdateManager;
import com.telvobex.inno.home.AboutActivity;
import com.telvobex.inno.home.WebViewActivity;
import com.telvobex.inno.home.device_status.FragmentDeviceStatus;
import com.telvobex.updateservice.UpdateCheckService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The update check of the status page and the About page, answered by the update-service
 * stand-in: the app's own client (App's, with its LoggingInterceptor) is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private UpdateCheckService service;
    private Dispatcher dispatcher;
    private MainActivity main;

    @Before
    public void routeChecksToStandIn() throws IOException {
        // The link is built and thrown away; only its constructor's effects are used.
        new LoggerLink();
        // setNewestBuild(58) below is one above the build this service starts with.
        service = new UpdateCheckService(57);
        // The app's static client keeps its own interceptors. Building from it only adds the
        // redirect, and initialize makes the app use the new client.
        OkHttpClient appClient = ReflectionHelpers.getStaticField(AndroidNetworking.class, "okHttpClient");
        OkHttpClient client = appClient.newBuilder().addInterceptor(service.redirect()).build();
        // This dispatcher belongs to the client the app now uses, so settle can count its running
        // and queued calls.
        dispatcher = client.dispatcher();
        AndroidNetworking.initialize(RuntimeEnvironment.getApplication(), client);
    }

    @After
    public void stopStandIn() {
        service.stop();
    }

    @Test
    public void newerBuildOffersUpdateAndBadgesLogo() {
        service.setNewestBuild(58);
        AboutActivity about = startAndOpenAbout();
        assertTrue(logoBadged());
        assertEquals(string(R.string.update_check_0), text(about, R.id.tv_check_update_tag));
        View update = about.findViewById(R.id.tv_checkupdate);
        assertEquals(View.VISIBLE, update.getVisibility());
        // A tap on update registers exactly once more with the update manager.
        int handedOver = PgyUpdateManager.registerCount;
        update.performClick();
        settle();
        assertEquals(handedOver + 1, PgyUpdateManager.registerCount);
    }

    @Test
    public void sameBuildShowsNoUpdate() {
        assertNoUpdate(startAndOpenAbout());
    }

    @Test
    public void buildWithoutVersionNameStartsAndChecks() {
        // The package's version name is cleared in the package manager before launch. The app must
        // still start and run the check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).versionName = null;
        assertNoUpdate(startAndOpenAbout());
    }

    @Test
    public void unreachableServiceShowsNoUpdate() {
        // With the service stopped before the launch, the check fails and no update is shown.
        service.stop();
        assertNoUpdate(startAndOpenAbout());
    }

    @Test
    public void privacyLinkLoadsPolicyPage() {
        AboutActivity about = startAndOpenAbout();
        about.findViewById(R.id.tv_lll).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // setup runs the page's create and resume, which load the link into the WebView, the first
        // child of web_view.
        Activity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        FrameLayout web = page.findViewById(R.id.web_view);
        assertEquals("http://www.privacy-site.example/privacy/",
                shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl());
    }

    private void assertNoUpdate(AboutActivity about) {
        assertFalse(logoBadged());
        assertEquals(string(R.string.update_check_1), text(about, R.id.tv_check_update_tag));
        assertEquals(View.GONE, about.findViewById(R.id.tv_checkupdate).getVisibility());
    }

    /** launches the app, lets the status page's check be answered, then taps its logo */
    private AboutActivity startAndOpenAbout() {
        main = AppLaunch.start();
        settle();
        logo().performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        settle();
        return about;
    }

    /** waits until the client has no call left, then runs the answers it posted to the main thread */
    private void settle() {
        // The wait lasts at most 30 s. Calls run on the client's own threads, so polling every 5
        // ms stands in for a callback.
        long end = System.currentTimeMillis() + 30000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
            assertTrue("the update check got no answer", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The answers were posted to the main looper. idle runs them so the views show the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View logo() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentDeviceStatus) {
                // The logo is looked up on the status page of the current main screen.
                return fragment.getView().findViewById(R.id.iv_left);
            }
        }
        throw new AssertionError("no status page");
    }

    /** the badge stand-in draws its dot in the view's overlay */
    private boolean logoBadged() {
        // The overlay's isEmpty is not public, so it is called by reflection. A non-empty overlay
        // means the badge was drawn.
        return !(boolean) ReflectionHelpers.callInstanceMethod(logo().getOverlay(), "isEmpty");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
