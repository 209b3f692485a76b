/*
 * setLink fetches the page on a new thread and posts the texts, or the exception, back through
 * mainHandler, so the views and the listener are only touched on the main thread. The view stays
 * GONE until a load succeeds.
 */
package io.github.ponnamkarthik.richlinkpreview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in (stubs/) for richlinkpreview's RichLinkView: loads the page behind a link on a
 * background thread, reads its title and description (Open Graph tags first, then the title tag
 * and the description meta tag) and shows them with the site's host; a tap opens the link.
 */
public class RichLinkView extends LinearLayout {
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView hostView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String link;

    public RichLinkView(Context context) {
        this(context, null);
    }

    public RichLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        hostView = new TextView(context);
        addView(titleView);
        addView(descriptionView);
        addView(hostView);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (link != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    public void setLink(final String url, final ViewListener listener) {
        link = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setInstanceFollowRedirects(true);
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    // The head of the page holds the tags; 256 KB is plenty.
                    while ((n = in.read(buffer)) > 0 && out.size() < 256 * 1024) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    String html = out.toString("UTF-8");
                    // The view shows text only: the library's view also loads and shows the page's
                    // og:image picture, which this stub never fetches.
                    String title = firstOf(meta(html, "og:title"), tag(html, "title"));
                    String description = firstOf(meta(html, "og:description"), meta(html, "description"));
                    final String host = Uri.parse(url).getHost();
                    final String shownTitle = title == null ? url : title;
                    final String shownDescription = description == null ? "" : description;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            titleView.setText(shownTitle);
                            descriptionView.setText(shownDescription);
                            hostView.setText(host);
                            setVisibility(VISIBLE);
                            listener.onSuccess(true);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static String firstOf(String a, String b) {
        return a != null ? a : b;
    }

    private static String meta(String html, String name) {
        Matcher m = Pattern.compile("<meta[^>]+(?:property|name)=[\"']" + Pattern.quote(name) + "[\"'][^>]*content=[\"']([^\"']*)[\"']",
                Pattern.CASE_INSENSITIVE).matcher(html);
        if (m.find()) return m.group(1).trim();
        m = Pattern.compile("<meta[^>]+content=[\"']([^\"']*)[\"'][^>]*(?:property|name)=[\"']" + Pattern.quote(name) + "[\"']",
                Pattern.CASE_INSENSITIVE).matcher(html);
        return m.find() ? m.group(1).trim() : null;
    }

    private static String tag(String html, String tag) {
        Matcher m = Pattern.compile("<" + tag + "[^>]*>([^<]*)</" + tag + ">", Pattern.CASE_INSENSITIVE).matcher(html);
        return m.find() ? m.group(1).trim() : null;
    }
}
