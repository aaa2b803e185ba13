/*
 * Creates a Flutter engine, starts its default Dart entrypoint and stores it in the engine cache
 * under ENGINE_ID, where STMainActivity's getCachedEngineId finds it. A second call overwrites the
 * cached entry.
 */
package com.zalvidor.main.flutter;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterUtil {
    public static final String ENGINE_ID = "shentu_engine";

    public static void buildFlutterEngine(Context context) {
        FlutterEngine engine = new FlutterEngine(context);
        engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        FlutterEngineCache.getInstance().put(ENGINE_ID, engine);
    }
}
