/*
 * Builds the startup property Bundle that becomes the React app's launch options, and provides the
 * device checks used while building it. initBaseAppProps fills fixed strings and then adds runtime
 * values: the isDebug flag, the density that Utils.getDensityDpi reports for the context, and the
 * isKindle result. Each call returns a new Bundle, so a caller may overwrite or add keys without
 * affecting later calls.
 */
package com.library.utilities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public class AppUtils {

    public static Bundle initBaseAppProps(Context context){
        Bundle params = new Bundle();
        params.putString("pSetup", "samplepaper_rn_3402");
        params.putString("machine", "https://samplepaper-app.example");
        params.putString("language", "en");
        params.putString("splashBgColor", "#FFFFFF");
        params.putString("loadingColor", "#000000");
        params.putString("androidVersionName", "");
        params.putString("appName", "Sample Paper");
        params.putString("appVersionName", "3.4.02");
        // The version code is stored as a string rather than a number, so readers must fetch it
        // with getString.
        params.putString("appVersionCode", "2021081831");
        params.putString("amazonIapDeveloperSecret", "");
        params.putString("iosIapSharedSecret", "");
        params.putString("androidAppId", "com.samplepaper.android.prod");
        params.putString("pushService", "firebase");
        params.putString("pushChannel", "PUSH_NOTIFICATION_TECNAVIA_CHANNEL");
        params.putString("pushChannelSilent", "PUSH_NOTIFICATION_TECNAVIA_SILENT_CHANNEL");
        params.putString("oneSignalAppId", "");
        params.putBoolean("isTecnaviaHelperApp", false);
        params.putBoolean("debugMode", isDebug());
        params.putDouble("densityDPI", Utils.getDensityDpi(context));
        params.putBoolean("isKindle", isKindle());
        return params;
    }

    /**
     * Returns true when the manufacturer contains the brand name, the model contains both words,
     * or the model starts with KF; for example, model "KFTT" matches through the prefix test
     * alone.
     */
    public static boolean isKindle(){
        if ((Build.MANUFACTURER.contains("Amazon")) ||
                (Build.MODEL.contains("Kindle") && Build.MODEL.contains("Fire")) ||
                Build.MODEL.startsWith("KF")){
            return true;
        }
        // Fall back to checking whether Amazon Device Messaging is available
        try
        {
            Class.forName("com.amazon.device.messaging.ADM");
            return true;
        }
        catch (final ClassNotFoundException ignored)
        {
        }
        catch (final LinkageError error)
        {
        }
        return false;
    }

    public static String getApplicationId(){
        // This is the same id stored under androidAppId in initBaseAppProps, so the two must be
        // changed together.
        return "com.samplepaper.android.prod";
    }

    public static boolean isDebug(){
        return false;
    }
}
