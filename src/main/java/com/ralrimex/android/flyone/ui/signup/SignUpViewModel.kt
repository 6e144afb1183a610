/*
 * Holds the user being registered, sends it through UserCall on the IO scheduler and publishes the
 * outcome on the main scheduler. The UI fills currentUser before calling signUp, then watches
 * showLoadingDialog and registerResult. Every subscription is added to one composite, and clean
 * cancels any that are still running.
 */
package com.ralrimex.android.flyone.ui.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.location.PassengerTypeResolver
import app.location.RxSchedulers
import app.repository.UserCall
import app.repository.UserRepository
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.user.User
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import javax.inject.Inject

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private var userRepository: UserRepository,
    private var schedulersFacade: RxSchedulers
) : ViewModel() {

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Clearing cancels running calls but keeps the container usable, so a later signUp still runs.
     */
    fun clean() {
        disposables.clear()
    }

    var currentUser: User = User()

    var showLoadingDialog: MutableLiveData<Boolean> = MutableLiveData()

    var registerResult: MutableLiveData<Resource<User>> = MutableLiveData()

    /**
     * The minimum is 1 February 1930, because Calendar months start at 0, with the current time of
     * day. The maximum is now. They are passed in the order max, then min.
     */
    fun getMinMaxHelper(): PassengerTypeResolver {
        val helper = PassengerTypeResolver()
        val minBlankCalendar =
            Calendar.getInstance()
        minBlankCalendar[1930, 1] = 1
        val maxBlankCalendar =
            Calendar.getInstance()
        helper.computeBounds(maxBlankCalendar, minBlankCalendar)
        return helper
    }

    fun signUp() {
        // doOnSubscribe runs on the calling thread and sets LiveData.value, so signUp must be
        // called from the main thread.
        disposables.add(
            run {
                // When no user is logged in, the stored access token is overwritten with an empty
                // string before the call.
                if (userRepository.isLoggedIn().not())
                    userRepository.preferencesHelper.setAccessToken("")
                UserCall(
                    userRepository,
                    currentUser,
                    userRepository.remoteConfig,
                    0,
                ).asSingle()
                    .subscribeOn(schedulersFacade.ioScheduler)
                    .observeOn(schedulersFacade.mainScheduler)
                    .doOnSubscribe { showLoadingDialog.value = true }
                    .doAfterTerminate { showLoadingDialog.value = false }
                    .subscribe(
                        { resource ->
                            if (resource.isSuccessful())
                                // The id is copied only when the call succeeds and returns data.
                                // registerResult is set in every case, failures included.
                                resource.data?.let { currentUser.id = it.id }
                            registerResult.value = resource
                        },
                        { e: Throwable -> registerResult.value = Resource.error(e.localizedMessage) }
                    )
            }
        )
    }
}
