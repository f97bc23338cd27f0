/*
 * Checks for a newer app version off the main thread. isUpdate starts a thread that downloads the
 * update XML from ApiConstants.Urls.UPDATE, takes version, name and url from it, and parses the
 * version as an int. The outcome is posted to the main looper through mHandler. There, a server
 * number above the installed versionCode opens the update dialog, and anything else shows the
 * up-to-date toast. Any exception along the way, from the network, the parser or the number, ends
 * in the failure toast instead.
 */
package traffic.china.com.traffic.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;
import android.widget.Toast;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import traffic.china.com.traffic.constants.ApiConstants;

/**
 * 检查更新：在子线程读取服务器上的 version.xml，
 * &lt;update&gt;&lt;version&gt;版本号&lt;/version&gt;&lt;name&gt;版本名&lt;/name&gt;&lt;url&gt;安装包地址&lt;/url&gt;&lt;/update&gt;，
 * 与本机的 versionCode 比较后告诉用户是否有新版本。
 */
public class UpdateManager {

    /**
     * Ten seconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 10 * 1000;

    private Context mContext;
    /**
     * Bound to the main looper so the toasts and the dialog are shown on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * 检查是否有新版本，结果在主线程提示
     */
    public void isUpdate() {
        new Thread() {
            @Override
            public void run() {
                try {
                    String xml = download(ApiConstants.Urls.UPDATE);
                    final String[] info = parseXml(xml);
                    // A missing version tag leaves info[0] null, and a non-numeric one fails
                    // parseInt; both throw into the catch below.
                    final int serverCode = Integer.parseInt(info[0].trim());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // For example, server 12 against installed 11 opens the dialog, while
                            // 11 or lower shows the up-to-date toast.
                            if (serverCode > getVersionCode()) {
                                showNoticeDialog(info[1], info[2]);
                            } else {
                                Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "检查更新失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 本机的版本号
     */
    private int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info the local code counts as 0, so any positive server version
            // offers an update.
            return 0;
        }
    }

    private String download(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        try {
            // Status 300 and above, redirects included, counts as failure; the finally block still
            // disconnects.
            if (conn.getResponseCode() >= 300) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // The whole body is buffered and then decoded as UTF-8 before parsing.
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /**
     * @return {version, name, url}
     */
    private String[] parseXml(String xml) throws Exception {
        String[] info = new String[3];
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                // Tags are matched by name wherever they appear. If one repeats, the last value
                // wins, and a missing one stays null.
                if ("version".equals(tag)) {
                    info[0] = parser.nextText();
                } else if ("name".equals(tag)) {
                    info[1] = parser.nextText();
                } else if ("url".equals(tag)) {
                    info[2] = parser.nextText();
                }
            }
            event = parser.next();
        }
        return info;
    }

    /**
     * 有新版本：提示用户，确定后交给浏览器下载安装包
     */
    private void showNoticeDialog(String name, final String url) {
        // The AlertDialog is built from mContext, which must be an activity context for show to
        // succeed.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("软件更新");
        builder.setMessage("发现新版本" + (name == null ? "" : name) + "，是否下载更新？");
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A null or blank url only closes the dialog; otherwise the trimmed url is opened
                // with ACTION_VIEW, for example in a browser.
                if (url != null && url.trim().length() > 0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
                    mContext.startActivity(intent);
                }
            }
        });
        builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
