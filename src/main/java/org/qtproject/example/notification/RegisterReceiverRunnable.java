/*
 * Registers a receiver for Wi-Fi scan-results broadcasts on the current scanner activity;
 * registerBroadcastReceiver posts it to the UI thread.
 */
package org.qtproject.example.notification;

import android.content.IntentFilter;
import android.net.wifi.WifiManager;

class RegisterReceiverRunnable implements Runnable
{
    public void run()
    {
    	
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // One NetReceiver per activity; onDestroy unregisters it.
        MyNetworkScanner activity = MyNetworkScanner.m_instance;
        // Running this again leaves the existing receiver in place.
        if (activity.receiver == null)
            activity.registerReceiver(activity.receiver = new NetReceiver(), intentFilter);
        
    }
}
