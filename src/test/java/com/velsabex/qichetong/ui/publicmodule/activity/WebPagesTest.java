/*
 * Checks the in-app web screens: the mall tab of MainActivity, WebContentActivity and
 * CommonWebActivity. A page's URL comes from the backend or from the intent's url extra. The
 * JavaScript bridge registered as "Android" is called by reflection to open further pages or to
 * change the bar colour. Link handling is tested by calling the WebViewClient directly: links on
 * the page's own host stay in the WebView, and others leave as ACTION_VIEW intents.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.main.FragmentController;
import com.velsabex.qichetong.ui.main.MainActivity;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Web screens load the page the backend names; their JS bridge opens further pages. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void mallTabLoadsH5UrlAndBridgeOpensNewPage() throws Exception {
        Backend.up();
        FragmentController.onDestroy(); // a MainActivity of an earlier test may still hold the tabs
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.llBottom)).getChildAt(1).performClick();
        // A one-slot array lets the polling lambda hand back the WebView it found in the visible
        // fragment. The wait ends only once that view has loaded some URL.
        WebView[] web = new WebView[1];
        Backend.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.isVisible()
                && (web[0] = f.getView().findViewById(R.id.fragment_web_content)) != null
                && shadowOf(web[0]).getLastLoadedUrl() != null));
        assertEquals("https://h5.example.com/pages/index", shadowOf(web[0]).getLastLoadedUrl());
        // The H5 URL is loaded after a getCustomerInfoForH5 request, which the request log must
        // contain.
        assertTrue(Backend.requests().toString().contains("getCustomerInfoForH5"));

        Object bridge = shadowOf(web[0]).getJavascriptInterface("Android");
        // The bridge method is looked up on the runtime class and made accessible, because the
        // test cannot name the bridge type.
        Method open = bridge.getClass().getDeclaredMethod("openNewWebview", String.class, String.class, String.class);
        open.setAccessible(true);
        // The arguments are URL, title and a third flag string. The started intent must carry the
        // URL and the title into WebContentActivity.
        open.invoke(bridge, "https://h5.example.com/next", "下一页", "1");
        Intent next = shadowOf(main).getNextStartedActivity();
        WebContentActivity page = Robolectric.buildActivity(WebContentActivity.class, next).setup().get();
        assertEquals("https://h5.example.com/next", shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl());
        assertEquals("下一页", ((TextView) page.findViewById(R.id.common_title)).getText().toString());
    }

    /** A link off the H5 page's own host leaves the tab (and its bridge) for the browser. */
    @Test
    public void mallTabLinkToAnotherHostOpensInBrowser() throws Exception {
        Backend.up();
        FragmentController.onDestroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.llBottom)).getChildAt(1).performClick();
        WebView[] web = new WebView[1];
        Backend.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.isVisible()
                && (web[0] = f.getView().findViewById(R.id.fragment_web_content)) != null
                && shadowOf(web[0]).getLastLoadedUrl() != null));
        // A dynamic proxy implements WebResourceRequest, and every method called on it returns the
        // same Uri. getUrl therefore reports a host other than the H5 page's.
        WebResourceRequest link = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("https://other.example/page"));
        // Returning true means the WebView does not load the link; instead the tab starts a view
        // intent.
        assertTrue(shadowOf(web[0]).getWebViewClient().shouldOverrideUrlLoading(web[0], link));
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    /** A link off the page's own host opens in the browser; one on it stays in the page. */
    @Test
    public void pageLinkToAnotherHostOpensInBrowser() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebContentActivity.class).putExtra("url", "https://h5.example.com/next");
        WebContentActivity page = Robolectric.buildActivity(WebContentActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.web_content);
        // A link on the same host as the loaded page makes the client return false, so the WebView
        // keeps the navigation.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.example.com/more"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/page"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void pageBridgeSkipsStatusBarColourItCannotParse() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebContentActivity.class).putExtra("url", "https://h5.example.com/next");
        WebContentActivity page = Robolectric.buildActivity(WebContentActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.web_content);
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        Method colour = bridge.getClass().getDeclaredMethod("changeImmersionBar", String.class);
        colour.setAccessible(true);
        // #fff has only three hex digits, a form Color.parseColor rejects. The page is expected to
        // stay on its URL after the failed parse.
        colour.invoke(bridge, "#fff");
        assertEquals("https://h5.example.com/next", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void loginAgreementLinkShowsAgreementText() throws Exception {
        Backend.up();
        // The login intent is built by MyToolsUtil on the application context and then replayed
        // into LoginActivity.
        MyToolsUtil.goToLoginActivity(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        TextView prompt = login.findViewById(R.id.user_prompt);
        // The prompt text is filled from a backend reply, so the test waits until the privacy link
        // text appears.
        Backend.await(() -> prompt.getText().toString().contains("《隐私政策》"));
        ClickableSpan[] links = ((Spanned) prompt.getText()).getSpans(0, prompt.length(), ClickableSpan.class);
        // Index 1 picks the second clickable span in the prompt. It must open CommonWebActivity
        // with the policy title and the HTML body loaded as data.
        links[1].onClick(prompt);
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.common_title)).getText().toString());
        assertEquals("<p>隐私政策正文</p>", shadowOf((WebView) web.findViewById(R.id.wv_loading)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void activityPageShowsButtonOfValidActivity() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class).putExtra("url", "https://h5.example.com/a").putExtra("activeKey", "act1");
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, open).setup().get();
        // activeUrl is a private field read by reflection. The button is checked only after the
        // lookup for act1 has set it.
        Backend.await(() -> ReflectionHelpers.getField(web, "activeUrl") != null);
        assertEquals(View.VISIBLE, web.findViewById(R.id.active_btn).getVisibility());
    }
}
