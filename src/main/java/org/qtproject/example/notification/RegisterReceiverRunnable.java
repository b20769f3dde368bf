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
        if (MyNetworkScanner.m_instance.receiver == null)
            MyNetworkScanner.m_instance.registerReceiver(MyNetworkScanner.m_instance.receiver = new NetReceiver(), intentFilter);
        
    }
}
