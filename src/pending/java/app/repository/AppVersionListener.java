package app.repository;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pritarel.tma.base.data.local.database.dao.FirebaseAppversionDao;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import firestoreapi.DocumentHandle;
import firestoreapi.SnapshotListenerAdapter;

import firestorecore.DocumentClient;
import firestorecore.ExecutorEventListener;
import firestorecore.ListenSettings;
import firestorecore.PathQuery;
import firestorecore.PathQueryListener;

import firestoremodel.BaseSegmentPath;
import firestoremodel.DocumentPathKey;
import firestoremodel.SegmentPath;

import firestoreutil.CallbackExecutors;
import firestoreutil.TaskQueue;

import helpers.AnrWatchdogHost;

import lazyinit.LazyValueKt;

import preconditions.Checks;

import runnables.TaggedRunnable;

import app.location.RxSchedulers;

public final class AppVersionListener {


    public final TMAService service;
    public final FirebaseAppversionDao versionDao;


    public final androidx.lifecycle.f0_2 versionLiveData;


    public AppVersionListener(
            TMAService service,
            FirebaseFirestore db,
            RxSchedulers schedulers,
            FirebaseAppversionDao versionDao,
            RemoteConfig remoteConfig) {

        this.service = service;
        this.versionDao = versionDao;

        versionLiveData = new androidx.lifecycle.f0_2();
        LazyValueKt.contains(ScopeInitializers.APP_VERSION_SCOPE);
        new ArrayList<>();

        // Create the Firestore client on first use
        if (db.i == null) {
            synchronized (db.b) {
                if (db.i == null) {
                    AnrWatchdogHost databaseInfo = new AnrWatchdogHost(10, db.b, db.c);
                    db.i = new DocumentClient(db.a, databaseInfo, db.h, db.d, db.e, db.f, db.j);
                }
            }
        }

        SegmentPath collectionPath = SegmentPath.parse("configurations");
        PathQuery collectionQuery = PathQuery.atPath(collectionPath);
        if (collectionPath.segments.size() % 2 != 1) {
            throw new IllegalArgumentException(
                    "Invalid collection reference. Collection references must have an odd number of segments, but "
                            + collectionPath.asString() + " has " + collectionPath.segments.size());
        }
        SegmentPath basePath = collectionQuery.path;
        BaseSegmentPath documentSegment = SegmentPath.parse("android_app_version");
        List baseSegments = basePath.segments;
        ArrayList segments = new ArrayList<>(baseSegments);
        segments.addAll(documentSegment.segments);
        SegmentPath docRef = (SegmentPath) basePath.withSegments(segments);

        if (docRef.segments.size() % 2 != 0) {
            throw new IllegalArgumentException(
                    "Invalid document reference. Document" + " references must have an even number of " + "segments, but " + docRef.asString() + " has " + docRef.segments.size());
        }

        DocumentPathKey documentKey = new DocumentPathKey(docRef);
        DocumentHandle documentHandle = new DocumentHandle(documentKey, db);
        DocumentListener listener = new DocumentListener(this);
        Executor executor = CallbackExecutors.DEFAULT;
        Checks.checkNotNull(executor, "Provided executor must not be null.");
        ListenSettings settings = new ListenSettings();
        settings.documentMetadataChanges = false;
        settings.queryMetadataChanges = false;
        SnapshotListenerAdapter adapter = new SnapshotListenerAdapter(documentHandle, listener);
        ExecutorEventListener eventListener = new ExecutorEventListener(executor, adapter);
        PathQuery documentQuery = PathQuery.atPath(documentKey.path);
        DocumentClient client = db.i;
        client.ensureActive();
        PathQueryListener queryListener = new PathQueryListener(documentQuery, settings, eventListener);
        ((TaskQueue) client.queue).enqueue(new TaggedRunnable(19, client, queryListener));
    }
}
