/*
 * Watches the Firestore document configurations/android_app_version and exposes its latest
 * contents through versionLiveData. The constructor creates the LiveData before it registers a
 * DocumentListener. That listener reads the field from this object on each snapshot event and
 * posts either the document map or null.
 */
package app.repository;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pritarel.tma.base.data.local.database.dao.FirebaseAppversionDao;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Map;

import kotlin.LazyKt;

import app.location.RxSchedulers;

public final class AppVersionListener {


    public final TMAService service;
    public final FirebaseAppversionDao versionDao;


    /**
     * Holds the latest field map of the watched document. It becomes null after an event for a
     * missing document and is left unchanged after a listen error.
     */
    public final MutableLiveData<Map<String, Object>> versionLiveData;


    public AppVersionListener(
            TMAService service,
            FirebaseFirestore db,
            RxSchedulers schedulers,
            FirebaseAppversionDao versionDao,
            RemoteConfig remoteConfig) {

        this.service = service;
        this.versionDao = versionDao;

        versionLiveData = new MutableLiveData<>();
        LazyKt.lazy(CompositeDisposable::new);

        // Listens to the app version document configurations/android_app_version
        db.collection("configurations").document("android_app_version")
                .addSnapshotListener(new DocumentListener(this));
    }
}
