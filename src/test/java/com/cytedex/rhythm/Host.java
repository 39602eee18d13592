package com.cytedex.rhythm;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.cytedex.rhythm.service.MusicPlayerService;
import com.cytedex.rhythm.service.RhythmPlayService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, which does not create bound services by itself: builds the app's
 * real services and registers their binders for the intents that the app binds.
 */
public final class Host {
    private Host() {
    }

    public static void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        register(shadow, new Intent(app, RhythmPlayService.class), Robolectric.setupService(RhythmPlayService.class));
        Intent music = new Intent(app, MusicPlayerService.class).setAction("com.cytedex.rhythm_OPENAUDIO");
        register(shadow, music, Robolectric.setupService(MusicPlayerService.class));
    }

    private static void register(ShadowApplication shadow, Intent intent, Service service) {
        shadow.setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }
}
