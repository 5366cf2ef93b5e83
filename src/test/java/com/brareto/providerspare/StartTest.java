/*
 * Checks the app's first run: the launcher intent opens SplashActivity, which moves on to
 * LanguageActivity. Each of its language buttons stores a language code and id in preferences,
 * then opens LoginActivity.
 */
package com.brareto.providerspare;

import android.app.Activity;
import android.content.Intent;

import com.brareto.providerspare.Activities.LanguageActivity;
import com.brareto.providerspare.Activities.LoginActivity;
import com.brareto.providerspare.Activities.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends ServerTestBase {

    /** Starts the app from its launcher, as the system does, and returns the screen it opens. */
    Intent launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return nextStarted(open(SplashActivity.class, intent));
    }

    @Test
    public void launcherOpensLanguageWhoseButtonsStoreTheLanguageAndOpenLogin() {
        Intent next = launch();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        Activity language = open(LanguageActivity.class, next);
        click(language, R.id.btn_arabic);
        assertEquals("ar", preferences.getLanguage());
        // Arabic is stored as id 0 and English as id 1.
        assertEquals(0, preferences.getLanguageId());
        // opened() takes the next started activity off the queue, so the later check sees only the
        // English button's start.
        opened(language, LoginActivity.class);
        click(language, R.id.btn_eng);
        assertEquals("en", preferences.getLanguage());
        assertEquals(1, preferences.getLanguageId());
        opened(language, LoginActivity.class);
    }
}
