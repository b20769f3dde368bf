/*
 * Robolectric tests that start the app's launcher activity and drive MyNetworkScanner's static
 * calls against shadowed Wi-Fi and notification services. Most tests call launch first, because
 * wifiReporting and the scanner reach the system services through MyNetworkScanner.m_instance,
 * which the tests expect to be the running activity. wifiReporting fills the shadow's scan
 * results, which the scanner's result reads then return. StartApp reuses both helpers.
 */
package org.qtproject.example.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.dordelor.multismart.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyNetworkScannerTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Finds the package's launcher activity through the package manager and runs it to the resumed
     * state with setup, which the first test expects to set m_instance.
     */
    static ActivityController<?> launch() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup();
    }

    /**
     * Gives each SSID its own ScanResult with only SSID filled, in argument order; m_instance must
     * already be set, so launch has to run first.
     */
    static WifiManager wifiReporting(String... ssids)
    {
        WifiManager wifi = MyNetworkScanner.m_instance.getSystemService(WifiManager.class);
        ScanResult[] results = new ScanResult[ssids.length];
        for (int i = 0; i < ssids.length; i++) {
            results[i] = new ScanResult();
            results[i].SSID = ssids[i];
        }
        shadowOf(wifi).setScanResults(List.of(results));
        return wifi;
    }

    @Test public void launcherActivityIsTheInstanceUntilDestroyed() throws Exception
    {
        ActivityController<?> controller = launch();
        assertSame(controller.get(), MyNetworkScanner.m_instance);
        controller.destroy();
        assertNull(MyNetworkScanner.m_instance);
    }

    @Test public void scanResultsReachTheNativeSideOnlyOnceTheActivityRuns() throws Exception
    {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // With no instance, registering is expected to print a notice and register nothing; after
        // launch, idle delivers the scan broadcast to NetReceiver, and the shadowed onWifiscanDone
        // prints both results.
        MyNetworkScanner.m_instance = null;
        MyNetworkScanner.registerBroadcastReceiver();
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());

        launch();
        wifiReporting("Home", "Cafe");
        MyNetworkScanner.registerBroadcastReceiver();
        MyNetworkScanner.netScan();
        shadowOf(Looper.getMainLooper()).idle();
        // Restored before asserting, so later output is not swallowed when the assertion fails.
        System.setOut(stdout);
        assertEquals("instance is null\nscan done: 2 networks\nSSID 0: Home\nSSID 1: Cafe\n", printed.toString());
    }

    @Test public void netScanTurnsWifiOnAndStartsAScan() throws Exception
    {
        launch();
        WifiManager wifi = wifiReporting("Home");
        // Wi-Fi starts off, so the assertion shows that netScan switched it on.
        wifi.setWifiEnabled(false);
        MyNetworkScanner.netScan();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION, shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test public void scanCompletedCountsResultsThatGetSSidReadsByIndex() throws Exception
    {
        launch();
        MyNetworkScanner.netScan();
        // Results are set after netScan, yet scanCompleted is expected to see both, so the count
        // is read when scanCompleted is called, not when the scan starts.
        wifiReporting("Home", "Cafe");
        assertEquals(2, MyNetworkScanner.scanCompleted());
        assertEquals("Cafe", MyNetworkScanner.getSSid(1));
    }

    @Test public void connectToWifiJoinsAnOpenNetworkUnderTheQuotedSsid() throws Exception
    {
        launch();
        MyNetworkScanner.netScan();
        MyNetworkScanner.connectToWifi("Cafe");
        WifiConfiguration joined = MyNetworkScanner.wifi.getConfiguredNetworks().get(0);
        // The stored SSID is wrapped in double quotes, and KeyMgmt.NONE marks an open network with
        // no password.
        assertEquals("\"Cafe\"", joined.SSID);
        assertTrue(joined.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        // The pair holds the enabled network's id and the boolean passed to enableNetwork,
        // expected to be true.
        assertEquals(Pair.create(joined.networkId, true), shadowOf(MyNetworkScanner.wifi).getLastEnabledNetwork());
    }

    @Test public void notifyyPostsEachMessageUnderANewId() throws Exception
    {
        launch();
        MyNetworkScanner.notifyy("first");
        MyNetworkScanner.notifyy("second");
        ShadowNotificationManager posted = shadowOf(app.getSystemService(NotificationManager.class));
        // Two posts give two notifications, and the second is found under id 1, so each call uses
        // a new id.
        assertEquals(2, posted.size());
        Notification second = posted.getNotification(1);
        assertEquals("A message from Qt!", shadowOf(second).getContentTitle());
        assertEquals("second", shadowOf(second).getContentText());
        assertEquals(R.drawable.icon, second.getSmallIcon().getResId());
    }

    @Test public void notificationClientReplacesItsNotification() throws Exception
    {
        launch();
        // The client is built from the running activity before its static notifyy is called.
        new NotificationClient(MyNetworkScanner.m_instance);
        NotificationClient.notifyy();
        NotificationClient.notifyy();
        ShadowNotificationManager posted = shadowOf(app.getSystemService(NotificationManager.class));
        // Both calls leave one notification under id 1, so the second post replaces the first
        // instead of adding one.
        assertEquals(1, posted.size());
        assertEquals("A message of dead", shadowOf(posted.getNotification(1)).getContentText());
        assertEquals(R.drawable.icon, posted.getNotification(1).getSmallIcon().getResId());
    }
}
