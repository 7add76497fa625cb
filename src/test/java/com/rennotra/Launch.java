/*
 * Starts MainActivity from the intent URI held in system property intent and, when property next
 * is set, delivers that URI as a new intent; Robolectric's log goes to standard output.
 */
package com.rennotra;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, parse("intent")).setup();
        if(System.getProperty("next") != null) {
            controller.newIntent(parse("next"));
        }
    }

    private static Intent parse(String property) throws Exception {
        return Intent.parseUri(System.getProperty(property), Intent.URI_INTENT_SCHEME);
    }
}
