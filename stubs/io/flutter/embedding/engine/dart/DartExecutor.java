// Stand-in for Flutter's DartExecutor; no Dart runs: dispatch plays a call from Dart.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class DartExecutor extends HashMap<String, MethodChannel.MethodCallHandler> implements BinaryMessenger {
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
    }

    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        put(channel, handler);
    }

    /**
     * Answers each call with notImplemented at once; Flutter's version passes it on to Dart.
     */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    public void dispatch(String channel, MethodCall call, MethodChannel.Result result) {
        get(channel).onMethodCall(call, result);
    }

    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
