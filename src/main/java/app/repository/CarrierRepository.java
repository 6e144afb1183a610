/*
 * Keeps an in-memory list of carriers whose names are localized through a LocalizationManager.
 * localizeCarriers renames each carrier of the given list in place. It then refills the
 * repository's carriers list with those same objects, but only when the list is non-empty.
 */
package app.repository;

import com.pritarel.tma.base.data.local.database.dao.CarrierDao;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;
import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.content.Carrier;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.location.RxSchedulers;

import kotlin.collections.CollectionsKt;

public final class CarrierRepository {



    public final TMAService service;
    public final CarrierDao carrierDao;
    public final LocalizationManager nameResolver;


    public final Lazy<CompositeDisposable> scope;

    public final RemoteConfig remoteConfig;

    /**
     * localizeCarriers clears and refills this same instance instead of assigning a new list.
     */
    public ArrayList<Carrier> carriers;




    public CarrierRepository(
            TMAService service,
            CarrierDao carrierDao,
            LocalizationManager nameResolver,
            RxSchedulers schedulers,
            RemoteConfig remoteConfig){

        this.service = service;
        this.carrierDao = carrierDao;
        this.nameResolver = nameResolver;
        this.remoteConfig = remoteConfig;

        scope = LazyKt.lazy(CompositeDisposable::new);

        carriers = new ArrayList<>();
    }

    // Replaces each carrier's name with its localized name, or with its fallback name
    public static final void localizeCarriers(CarrierRepository repository, ArrayList list){

        // collectionSizeOrDefault gives the list's size here, because an ArrayList is a
        // Collection.
        final Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

        // Every element must be a Carrier, or the cast throws ClassCastException. The items are
        // renamed in place, not copied.
        for (Carrier item: (ArrayList<Carrier>)list ) {

            final String localizedName = repository.nameResolver.getLocalized(item.getName());

            // getLocalized must not return null. For example, a localized "" with a fallback "Air"
            // sets the name to "Air". If both are empty, the original name stays.
            if(localizedName.length() > 0) {
                item.setName(localizedName);
            }
            else if(item.getFallbackName().length() > 0) {
                item.setName(item.getFallbackName());
            }

            destination.add(item);
        }


        Collection<Carrier> result = (Collection)CollectionsKt.toList(destination);

        // An empty input leaves the previous carriers untouched.
        if(!result.isEmpty()){
            repository.carriers.clear();
            repository.carriers.addAll(result);
            Resource.Companion.success(repository.carriers);
        }
    }
}
