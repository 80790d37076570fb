/*
 * Dagger component that exposes ApiService, built from ApiServiceModule and the modules it
 * includes.
 */
package ir.tortarex.chabokdriver.dagger

import dagger.Component

import ir.tortarex.chabokdriver.repository.api.ApiService

@ChabokDriverApplicationScope
@Component(modules = [ApiServiceModule::class])
interface ChabokDriverApplicationComponent {

    fun getApiService(): ApiService
}
