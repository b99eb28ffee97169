package com.telvobex.inno;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.telvobex.updateservice.UpdateCheckService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;

/**
 * The start (README): launches the manifest's launcher activity under Robolectric with the logger
 * stand-in attached, as a phone would, and writes screenshots of the main screen to
 * target/screenshots: main.png as it opens, connected.png after a tap on connect, then data.png,
 * measure.png and settings.png of the other pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        LoggerLink link = new LoggerLink();
        link.attach();
        // the update check goes to the update-service stand-in, which knows no newer build
        UpdateCheckService updates = new UpdateCheckService(57);
        OkHttpClient client = ReflectionHelpers.getStaticField(AndroidNetworking.class, "okHttpClient");
        AndroidNetworking.initialize(RuntimeEnvironment.getApplication(),
                client.newBuilder().addInterceptor(updates.redirect()).build());
        MainActivity main = AppLaunch.start();
        link.pump();
        screenshot(main, "main.png");

        main.findViewById(R.id.tv_status).performClick();
        link.pump();
        screenshot(main, "connected.png");
        String[] pages = {"data.png", "measure.png", "settings.png"};
        ViewPager pager = main.findViewById(R.id.viewpager);
        for (int i = 0; i < pages.length; i++) {
            pager.setCurrentItem(i + 1, false);
            link.pump();
            screenshot(main, pages[i]);
        }
        updates.stop();
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + new File(dir, name).getAbsolutePath());
    }
}
