/*
 * Keeps the active backend environment in sync between the React layer and local storage.
 * Switching sends an environment-change request and stores the environment name under
 * "Environment". The two region helpers look up a named entry in the environment list first.
 */
package com.elteto.data.interactor

import com.elteto.common.utils.EnvironmentUtils
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.data.model.Environment
import com.elteto.react.module.ReactEmitAction
import com.elteto.react.module.ReactTransferParams
import io.reactivex.Observable
import javax.inject.Inject

class EnvironmentInteractor @Inject constructor() : BaseInteractor() {

    @Inject
    lateinit var environmentUtils: EnvironmentUtils

    val environmentList: Observable<List<Environment>>
        get() = environmentUtils.getEnvironmentList()

    /**
     * Requires a non-null name, since the `!!` throws before anything is stored. The request is
     * sent before the name is persisted.
     */
    fun onEnvironmentChange(environment: Environment) {
        request(ReactEmitAction.Environment.valueKey, ReactTransferParams.environmentChangeParam(environment))
        SharedPreferencesUtils.set("Environment", environment.name!!)
    }
    fun setIndiaEnvironment() {
        // Blocks the calling thread until the list emits. If no entry is named "Prod-Ind", nothing
        // is sent or stored.
        val environments: List<Environment> = environmentUtils.getEnvironmentList().blockingFirst()

        environments.firstOrNull { it.name == "Prod-Ind" }?.let {
            onEnvironmentChange(it)
        }
    }

    fun setSingaporeEnvironment() {
        val environments: List<Environment> = environmentUtils.getEnvironmentList().blockingFirst()

        environments.firstOrNull { it.name == "Prod-Sing" }?.let {
            onEnvironmentChange(it)
        }
    }
}
