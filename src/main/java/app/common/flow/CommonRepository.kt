package app.common.flow

import commonapi.CommonApiService

/**
 * Repository over the common API; app.di.SingletonModuleImpl builds one and sets its service.
 */
class CommonRepository {

    lateinit var commonApiService: CommonApiService
}
