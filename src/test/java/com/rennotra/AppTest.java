/*
 * Runs MainActivity under Robolectric from intent URIs and reads back the launch options its
 * delegate gives the root view: pSetup, screen density, and a url either kept from a matching link
 * or built from string extras. It also checks the broadcast a later intent sends,
 * AppUtils.isKindle, and two manifest permissions.
 */
package com.rennotra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.library.utilities.AppUtils;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String LINK = "https://samplepaper.example/today";

    /**
     * URI_INTENT_SCHEME lets intent: strings carry extras, while a plain https string becomes a
     * VIEW intent with that data; setup drives creation through resume.
     */
    private static ActivityController<MainActivity> start(String uri) throws Exception {
        return Robolectric.buildActivity(MainActivity.class, Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)).setup();
    }

    private static Bundle launchOptions(String uri) throws Exception {
        // The cast holds only while the delegate installs a gesture-handler root view; the bundle
        // is what that view was started with.
        return ((RNGestureHandlerEnabledRootView) shadowOf(start(uri).get()).getContentView()).getAppProperties();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void launcherAndLinkGiveLaunchOptions() throws Exception {
        Bundle props = launchOptions("intent:#Intent;action=android.intent.action.MAIN;end");
        assertEquals("samplepaper_rn_3402", props.getString("pSetup"));
        // The xhdpi qualifier gives densityDpi 320, read back as a double.
        assertEquals(320, props.getDouble("densityDPI"), 0);
        assertNull(props.getString("url"));
        // Only a samplepaper.example link is kept as url; another host gives none.
        assertEquals(LINK, launchOptions(LINK).getString("url"));
        assertNull(launchOptions("https://other.example/today").getString("url"));
    }

    @Test
    public void extrasGiveNewsmemoryUrl() throws Exception {
        // Parsing decodes the id extra to 7&x=1, so the url must percent-encode it again; every
        // pair ends with &.
        assertEquals("com.newsmemory://article/?id=7%26x%3D1&path=article&", launchOptions("intent:#Intent;S.path=article;S.id=7%26x%3D1;end").getString("url"));
        assertEquals("com.newsmemory://load/?pSetup=p&machine=m&", launchOptions("intent:#Intent;S.machine=m;S.pSetup=p;end").getString("url"));
        // An empty path gives no url even when machine is set.
        assertNull(launchOptions("intent:#Intent;S.path=;S.machine=m;end").getString("url"));
    }

    @Test
    public void newIntentBroadcastsItsProps() throws Exception {
        ActivityController<MainActivity> controller = start("intent:#Intent;end");
        // An intent without data broadcasts nothing, so the single broadcast comes from the link.
        controller.newIntent(new Intent());
        controller.newIntent(Intent.parseUri(LINK, 0));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        Intent sent = broadcasts.get(0);
        assertEquals("com.rennotra.newsmemory.onnewintent", sent.getAction());
        assertEquals(AppUtils.getApplicationId(), sent.getPackage());
        assertEquals(LINK, sent.getBundleExtra("data").getString("url"));
    }

    @Test
    public void isKindleByMakerOrModel() {
        // A Google device named Kindle does not count; Kindle Fire, KFTRWI and an Amazon Echo do.
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Kindle");
        assertFalse(AppUtils.isKindle());
        ShadowBuild.setModel("Kindle Fire");
        assertTrue(AppUtils.isKindle());
        ShadowBuild.setModel("KFTRWI");
        assertTrue(AppUtils.isKindle());
        ShadowBuild.setManufacturer("Amazon");
        ShadowBuild.setModel("Echo");
        assertTrue(AppUtils.isKindle());
    }

    @Test
    public void manifestDeclaresPermissions() throws Exception {
        // getPermissionInfo throws for an undeclared permission, so the lookups themselves are the
        // assertions.
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        packageManager.getPermissionInfo(Manifest.permission.RECEIVE_ADM_MESSAGE, 0);
    }
}
