package org.qtproject.example.notification;

import android.content.IntentFilter;
import android.net.wifi.WifiManager;

class RegisterReceiverRunnable implements Runnable
{
    public void run()
    {
    	
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Each run registers another NetReceiver, so repeated calls receive each scan result more
        // than once.
        MyNetworkScanner.m_instance.registerReceiver(new NetReceiver(), intentFilter);
        
    }
}
