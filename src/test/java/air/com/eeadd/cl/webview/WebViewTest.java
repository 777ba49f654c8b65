/*
 * Checks the web page screen that openInWebView starts. It loads the URL with JavaScript on and
 * shows the given title. The progress bar and title follow the page callbacks, and the back
 * button, close button and back key decide when the screen finishes. Each test goes through open,
 * which asserts the ok answer and keeps the started activity for the view lookups.
 */
package air.com.eeadd.cl.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.eeadd.cl.OnAppActivity;
import air.com.eeadd.cl.example.AirHost;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest extends OnAppActivity {
	/**
	 * Set by open; view reads it, so a test must call open before looking up any control.
	 */
	private Activity screen;

	private void open(String url, String title) throws Exception {
		assertEquals("ok", AirHost.call(context, "openInWebView", url, title).getAsString());
		screen = AirHost.openStarted(app);
	}

	private View view(String name) {
		return view(screen, name);
	}

	@Test
	public void openInWebViewLoadsTheUrlWithItsTitle() throws Exception {
		// A web URL and a packaged asset URL are both loaded exactly as given.
		for (String[] page : new String[][] {{"https://example.com/a", "Notices"}, {"file:///android_asset/b.html", "Homework"}}) {
			open(page[0], page[1]);
			WebView web = (WebView) view("web_view");
			assertEquals(page[0], shadowOf(web).getLastLoadedUrl());
			assertTrue(web.getSettings().getJavaScriptEnabled());
			assertEquals(page[1], ((TextView) view("app_webview_title")).getText().toString());
		}
		// With the title left out, the call is expected to answer an error string naming
		// ArrayIndexOutOfBoundsException rather than throw.
		assertTrue(AirHost.call(context, "openInWebView", "https://example.com").getAsString().contains("ArrayIndexOutOfBoundsException"));
	}

	@Test
	public void progressBarAndTitleFollowThePage() throws Exception {
		open("https://example.com/a", "Notices");
		WebView web = (WebView) view("web_view");
		ProgressBar bar = (ProgressBar) view("web_view_progressbar");

		// Progress is set to 70 first so that the reset to 0 on page start can be seen.
		bar.setProgress(70);
		shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.com/a", null);
		assertEquals(0, bar.getProgress());
		assertEquals(View.VISIBLE, bar.getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(40, bar.getProgress());
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page title");
		assertEquals("Page title", ((TextView) view("app_webview_title")).getText().toString());
		shadowOf(web).getWebViewClient().onPageFinished(web, "https://example.com/a");
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void backGoesBackInHistoryThenCloses() throws Exception {
		open("https://example.com/a", "Notices");
		WebView web = (WebView) view("web_view");
		shadowOf(web).setCanGoBack(true);

		// While the history can go back, the button goes back once and keeps the screen open. Once
		// it cannot, the same button finishes the screen.
		view("app_webview_back").performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(screen.isFinishing());

		shadowOf(web).setCanGoBack(false);
		view("app_webview_back").performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void closeAndSecondBackKeyClose() throws Exception {
		open("https://example.com/a", "Notices");
		view("app_webview_close").performClick();
		assertTrue(screen.isFinishing());

		open("https://example.com/a", "Notices");
		// The first back key only warns with a toast; the second one finishes the screen.
		screen.onBackPressed();
		assertEquals("再按一次退出网页", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}
}
