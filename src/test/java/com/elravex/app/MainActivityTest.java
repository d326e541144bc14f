package com.elravex.app;

import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void loadsTheAppPage() throws Exception {
        // ShadowWebView then reports a current WebView package with version name 120.
        var webView = new PackageInfo();
        webView.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webView);
        // A dynamic proxy stands in for the request: getUrl returns the root URL and every other
        // method returns an empty map.
        var request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {WebResourceRequest.class},
            (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("https://localhost/") : Map.of());
        // The whole response stream is read and decoded with the platform default charset.
        var page = new String(Robolectric.setupActivity(MainActivity.class).getBridge().getLocalServer()
            .shouldInterceptRequest(request).getData().readAllBytes());
        // Passing the page as the message shows the served content when the check fails.
        assertTrue(page, page.contains("androidBridge") && page.contains("Elravex"));
    }
}
