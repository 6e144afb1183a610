/*
 * ViewModel that runs the two password-reset requests: emailing a reset link, and setting a new
 * password with a token. Each request sends a JSON body plus the default headers through the
 * repository's service on the IO scheduler. It turns the HTTP response into a Resource and
 * switches to the main scheduler. It raises showLoadingDialog while the call runs and posts the
 * outcome to that request's event. All subscriptions share one CompositeDisposable, which clean()
 * ends.
 */
package com.ralrimex.android.flyone.ui.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.pritarel.tma.base.models.Resource
import app.location.RxSchedulers
import app.location.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.repository.UserRepository

@HiltViewModel
class PasswordViewModel @Inject constructor(private var userRepository: UserRepository, private var schedulersFacade: RxSchedulers) : ViewModel() {

  /**
   * Lazy, so it is created on the first request or on clean().
   */
  private val disposables: CompositeDisposable by lazy {
    CompositeDisposable()
  }
  var sendLinkResult = SingleLiveEvent<Resource<String>>()
  var resetPasswordResult = SingleLiveEvent<Resource<String>>()
  /**
   * Set to true on subscribe; doFinally sets it back to false after success, error or disposal.
   */
  var showLoadingDialog = MutableLiveData<Boolean>()

  /**
   * Once disposed, the composite disposes any subscription added later at once, so no request made
   * after this delivers a result.
   */
  fun clean() {
    disposables.clear()
    disposables.dispose()
  }

  fun sendResetPasswordEmail(userName: String, firstName: String, lastName: String) {
    val body = JsonObject()
    body.addProperty("username", userName)
    body.addProperty("firstname", firstName)
    body.addProperty("lastname", lastName)
    // A non-successful status becomes an error carrying the HTTP message, and a null body becomes
    // an empty string. Thrown exceptions reach the error callback, which falls back to a fixed
    // string when the exception has no message.
    disposables.add(userRepository.tmaService.sendEmailLink(body, userRepository.remoteConfig.defaultHeaderMap())
      // Converts the raw service response into a Resource
      .map { response ->
        if (response.isSuccessful) Resource.success(response.body().orEmpty()) else Resource.error(response.message())
      }
      .subscribeOn(schedulersFacade.ioScheduler)
      .observeOn(schedulersFacade.mainScheduler)
      .doOnSubscribe { showLoadingDialog.value = true }
      .doFinally { showLoadingDialog.value = false }
      .subscribe ({ t: Resource<String> ->
        sendLinkResult.value = t
      }, { e: Throwable ->
        sendLinkResult.value = Resource.error(e.localizedMessage ?: "P")
      })
    )
  }

  fun resetPasswordWithToken(token: String, password: String) {
    val body = JsonObject()
    body.addProperty("token", token)
    body.addProperty("password", password)
    // Same chain as sendResetPasswordEmail, but the error callback passes the exception's
    // localized message as it is.
    disposables.add(userRepository.tmaService.resetPassword(body, userRepository.remoteConfig.defaultHeaderMap())
      // Converts the raw service response into a Resource
      .map { response ->
        if (response.isSuccessful) Resource.success(response.body().orEmpty()) else Resource.error(response.message())
      }
      .subscribeOn(schedulersFacade.ioScheduler)
      .observeOn(schedulersFacade.mainScheduler)
      .doOnSubscribe { showLoadingDialog.value = true }
      .doFinally { showLoadingDialog.value = false }
      .subscribe ({ t: Resource<String> ->
        resetPasswordResult.value = t
      }, { e: Throwable ->
        resetPasswordResult.value = Resource.error(e.localizedMessage)
      })
    )
  }
}
