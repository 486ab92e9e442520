package com.obdero.correiodamanha;

import com.obdero.correiodamanha.gui.activity.MainActivity;

import org.junit.Test;

/**
 * The start: the stand-in backend, then the real application and SplashActivity from the launcher
 * intent until MainActivity shows the homepage; prints what the screen shows.
 * Run with: mvn test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() {
        MainActivity main = startApp();
        System.out.println("=== " + main.getClass().getSimpleName() + " shows:");
        for (String text : texts(main.getWindow().getDecorView())) System.out.println(text);
    }
}
