/*
 * Forwards every broadcast it receives to the native side as a finished Wi-Fi scan, without
 * looking at the intent's action.
 */
package org.qtproject.example.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetReceiver extends BroadcastReceiver
{
    @Override public void onReceive(Context context, Intent intent)
    {
        // Scan results are available: the native side reads them back through scanCompleted.
        NativeFunctions.onWifiscanDone();
    }
}
