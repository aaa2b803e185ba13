// Stand-in for Flutter's FlutterActivity: hands the cached engine to configureFlutterEngine.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine(FlutterEngineCache.getInstance().get(getCachedEngineId()));
    }

    /**
     * Always null here; Flutter's version reads the id from the launch intent.
     */
    public String getCachedEngineId() {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}
