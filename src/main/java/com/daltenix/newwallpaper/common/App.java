/*
 * Application subclass whose static fields hold the channel name and the privacy and terms page
 * URLs that the launcher dialog opens.
 */
package com.daltenix.newwallpaper.common;

import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    public static String channel = "official";
    public static String privacyUrl = "http://s1.content-host.example/privacy.html";
    public static String termsUrl = "http://s1.content-host.example/terms.html";
}
