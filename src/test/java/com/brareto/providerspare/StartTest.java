package com.brareto.providerspare;

import android.app.Activity;
import android.content.Intent;

import com.brareto.providerspare.Activities.LanguageActivity;
import com.brareto.providerspare.Activities.LoginActivity;
import com.brareto.providerspare.Activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ServerTestBase {

    /** Starts the app from its launcher, as the system does, and returns the screen it opens. */
    Intent launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return shadowOf(Robolectric.buildActivity(SplashActivity.class, intent).setup().get()).getNextStartedActivity();
    }

    static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensLanguageWhoseButtonsStoreTheLanguageAndOpenLogin() {
        Intent next = launch();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        Activity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
        language.findViewById(R.id.btn_arabic).performClick();
        assertEquals("ar", preferences.getLanguage());
        assertEquals(0, preferences.getLanguageId());
        assertEquals(LoginActivity.class.getName(), opened(language));
        ShadowLooper.idleMainLooper();
        language.findViewById(R.id.btn_eng).performClick();
        assertEquals("en", preferences.getLanguage());
        assertEquals(1, preferences.getLanguageId());
        assertEquals(LoginActivity.class.getName(), opened(language));
    }
}
