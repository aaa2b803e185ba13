/*
 * Robolectric tests for the handler that STMainActivity registers on the cached engine's executor.
 * Building the activity makes the FlutterActivity stub configure that engine. Calls from Dart are
 * then played through the DartExecutor stub's dispatch, which is synchronous, so each reply is
 * ready when call returns.
 */
package com.zalvidor.main.flutter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.zalvidor.shentu.STMainActivity;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidToFlutterMethodCallTest {
    private final STMainActivity activity = Robolectric.buildActivity(STMainActivity.class).setup().get();

    /**
     * This runs after the activity field is initialized, so configureFlutterEngine has already
     * registered on this same executor.
     */
    private final DartExecutor engine = FlutterEngineCache.getInstance().get(FlutterUtil.ENGINE_ID).getDartExecutor();

    private Object reply;

    private Object call(DartExecutor dart, String method, Object arguments) {
        // The reset makes a call answered by error or notImplemented, or not answered at all,
        // return "none" instead of an older reply.
        reply = "none";
        // With no handler under this channel name, the stub's get returns null and dispatch
        // throws.
        dart.dispatch("com.zalvidor.shentu/native.to.flutter", new MethodCall(method, arguments), new MethodChannel.Result() {
            public void success(Object result) {
                reply = result;
            }

            public void error(String errorCode, String errorMessage, Object errorDetails) {
            }

            public void notImplemented() {
            }
        });
        return reply;
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // Throws when nothing was broadcast, since the index is then -1.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void broadcastRelays() {
        // Each row is a method and its argument. The reply must be empty text, and the broadcast
        // must carry the method as its action and the argument as its data extra, limited to this
        // package.
        for (String[] c : new String[][] {{"umengOneKeyLogin", "t"}, {"initWechat", "w"}, {"initUmengOneKeyLogin", ""}}) {
            assertEquals("", call(engine, c[0], c[1]));
            assertEquals(c[0], lastBroadcast().getAction());
            assertEquals(c[1], lastBroadcast().getStringExtra("data"));
            assertEquals(activity.getPackageName(), lastBroadcast().getPackage());
        }
    }

    @Test
    public void gameLoginPassword() {
        // The second argument is expected to give an empty string rather than an error.
        assertEquals("abc123", call(engine, "getGameLoginPwd", "120a065f4646"));
        assertEquals("", call(engine, "getGameLoginPwd", "12zz"));
    }

    @Test
    public void wechat() {
        assertEquals(true, call(engine, "wechatLogin", null));
        assertEquals(false, call(engine, "wechatHasInstalled", null));
        // A fresh executor registered without setWechatDelegate shows that wechatLogin answers
        // false when no delegate is set.
        DartExecutor dart = new DartExecutor();
        AndroidToFlutterMethodCall.registerWith(activity, dart);
        assertEquals(false, call(dart, "wechatLogin", null));
    }

    @Test
    public void filesAndStorage() throws Exception {
        File file = new File(activity.getFilesDir(), "shot.png");
        assertTrue(file.createNewFile());
        assertEquals(true, call(engine, "notifyMediaToScanFiles", file.getPath()));
        // Intent has no value equality, so the two intents are compared by their URI text.
        assertEquals(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)).toUri(0), lastBroadcast().toUri(0));
        assertEquals(false, call(engine, "notifyMediaToScanFiles", file.getPath() + "x"));
        assertEquals(Environment.getExternalStorageDirectory().getPath(), call(engine, "getExternalStorageDirectory", null));
    }

    @Test
    public void invokeMethodReachesChannel() {
        AndroidToFlutterMethodCall.registerWith(activity, engine).invokeMethod("login", Collections.singletonMap("a", "b"));
        // LogUtil writes under the tag shentu, and singletonMap prints as {a=b}. The stub's send
        // answers notImplemented, which is expected to be logged under the tag flutter.
        assertTrue(ShadowLog.getLogsForTag("shentu").stream().anyMatch(log -> log.msg.equals("login|{a=b}")));
        assertEquals("invokeMethod: notImplemented", ShadowLog.getLogsForTag("flutter").get(0).msg);
    }
}
