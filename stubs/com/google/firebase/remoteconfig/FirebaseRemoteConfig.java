// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by any
// registry here). Its server is replaced by a key=value properties file on this machine, named by
// the system property remoteconfig.file; with no such file a fetch fails as it does when the server
// cannot be reached. The answers are real play-services Tasks, so listeners run as with the real one.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class FirebaseRemoteConfig {
    /**
     * The system property naming the file that stands in for the server.
     */
    private static final String CONFIG_FILE_PROPERTY = "remoteconfig.file";
    /**
     * The values Remote Config reads as true; every other value, and a missing key, is false.
     */
    private static final Set<String> TRUE_VALUES =
            new HashSet<>(Arrays.asList("1", "true", "t", "yes", "y", "on"));

    private static FirebaseRemoteConfig instance;

    /**
     * The activated values. Empty until the first successful fetchAndActivate.
     */
    private Map<String, String> activeValues = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The minimum fetch interval guards a server's quota; the file has none, so every fetch reads it
     * afresh.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Reads the file and activates its values. The task's result is true when that changed the
     * active values, false when they were already the same. The file is read at once; the task's
     * listeners still run later, on their executors.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            source.setException(new IOException("Remote config server unreachable: "
                    + CONFIG_FILE_PROPERTY + " is not set"));
            return source.getTask();
        }
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(path)),
                StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            source.setException(new IOException("Remote config server unreachable: " + path, e));
            return source.getTask();
        }
        Map<String, String> fetched = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            fetched.put(key, properties.getProperty(key));
        }
        synchronized (this) {
            boolean changed = !fetched.equals(activeValues);
            activeValues = fetched;
            source.setResult(changed);
        }
        return source.getTask();
    }

    public synchronized String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }

    public synchronized boolean getBoolean(String key) {
        String value = activeValues.get(key);
        return value != null && TRUE_VALUES.contains(value.trim().toLowerCase(Locale.ROOT));
    }
}
