/*
 * Wraps one AndroidX activity-result registration so it can be launched repeatedly with a callback
 * that can be swapped between launches. The constructor registers the contract with the caller
 * immediately, and every result is routed through callOnActivityResult to whichever callback is
 * stored when the result arrives. launch and launchResult replace the stored callback before
 * launching, while setOnActivityResult replaces it directly. Because registration happens during
 * construction, the AndroidX rule applies: activities and fragments must create instances before
 * they reach the STARTED state.
 */
package com.ralrimex.android.flyone.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class MainActivityResult<Input, Result> private constructor(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Result>,
    onActivityResult: OnActivityResult<Result>?
) {
    private val launcher: ActivityResultLauncher<Input>
    /**
     * The callback receiving the next result; while null, results are dropped.
     */
    private var onActivityResult: OnActivityResult<Result>?

    companion object {
        fun registerActivityForResult(caller: ActivityResultCaller): MainActivityResult<Intent, ActivityResult> {
            // Covers plain Intent launches; the result carries the result code and data Intent.
            return registerForActivityResult(caller, ActivityResultContracts.StartActivityForResult());
        }

        fun <Input, Result> registerForActivityResult(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>
        ): MainActivityResult<Input, Result> {
            return registerForActivityResult(caller, contract, null)
        }

        fun <Input, Result> registerForActivityResult(
            caller: ActivityResultCaller, contract: ActivityResultContract<Input, Result>,
            resultCallback: OnActivityResult<Result>?
        ): MainActivityResult<Input, Result> {
            return MainActivityResult(caller, contract, resultCallback)
        }
    }

    init {
        this.onActivityResult = onActivityResult;
        launcher = caller.registerForActivityResult(contract) { callOnActivityResult(it) }
    }

    private fun callOnActivityResult(o: Result) {
        // With no stored callback the result is ignored.
        if (onActivityResult != null) onActivityResult!!.onActivityResult(o);
    }

    @JvmOverloads
    fun launch(input: Input, callback: OnActivityResult<Result>? = null) {
        // Passing null keeps the previous callback rather than clearing it; use
        // setOnActivityResult(null) to clear.
        if (callback != null) onActivityResult = callback;
        launcher.launch(input)
    }

    /**
     * Adapts a Kotlin function to the callback interface so Kotlin callers can pass a lambda.
     */
    fun launchResult(input: Input, activityResultListener: Function1<Result, Unit>) {
        launch(input, object : OnActivityResult<Result> {
            override fun onActivityResult(result: Result) {
                activityResultListener(result);
            }

        })
    }

    fun setOnActivityResult(onActivityResult: OnActivityResult<Result>?) {
        this.onActivityResult = onActivityResult
    }

    interface OnActivityResult<O> {
        fun onActivityResult(result: O)
    }
}
